/*
 * Binds the four annotated views of the detail list screen by id, casting each to its field's
 * type, and gives the back button a debounced listener that calls the screen's onClick. unbind
 * nulls the same four fields.
 */
package com.altenex.propertymanagementhelper.onebuy;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class OneBuyUserListActivity$$ViewBinder<T extends OneBuyUserListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Here the back button itself carries the click handler, so its description names both the
    // field and the method.
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack' and method 'onClick'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
  }

  /**
   * Clears exactly the fields set in bind, so the screen no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.idTopBack = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.idTopTitle = null;
  }
}
