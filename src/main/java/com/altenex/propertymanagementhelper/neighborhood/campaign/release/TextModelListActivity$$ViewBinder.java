/*
 * Connects the template list screen's header views and RecyclerView to the activity's fields. bind
 * finds each required view by id, casts it and stores it on the target. A tap on the back area
 * goes to the activity's no-argument onClick, which only finishes. unbind clears the four fields.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.release;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class TextModelListActivity$$ViewBinder<T extends com.altenex.propertymanagementhelper.neighborhood.campaign.release.TextModelListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // Unlike the detail screen, the tapped view is not passed on, because target.onClick takes no
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The list is bound without a listener; the activity sets its layout manager in initEvent and
    // its adapter once data arrives.
    view = finder.findRequiredView(source, R.id.id_textModelListActivity_list, "field 'idTextModelListActivityList'");
    target.idTextModelListActivityList = finder.castView(view, R.id.id_textModelListActivity_list, "field 'idTextModelListActivityList'");
  }

  @Override
  public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idTextModelListActivityList = null;
  }
}
