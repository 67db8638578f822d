/*
 * Finds the six views of an InfoListActivity by id, casts each to its field type and assigns it,
 * and gives the top-left layout a debounced listener that calls the activity's onClick.
 * findRequiredView throws if the layout lacks an id, naming the field from the description string.
 * unbind nulls all six fields.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.message;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class InfoListActivity$$ViewBinder<T extends InfoListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // The listener goes on the view just cast to idTopLeft, before the shared view variable is
    // reused for the next lookups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    // The list, refresh layout and empty-state text are read by the activity's scroll listener and
    // response handlers, so they must be bound before any request returns.
    view = finder.findRequiredView(source, R.id.id_infolist_list, "field 'idInfolistList'");
    target.idInfolistList = finder.castView(view, R.id.id_infolist_list, "field 'idInfolistList'");
    view = finder.findRequiredView(source, R.id.id_infolist_refresh, "field 'idInfolistRefresh'");
    target.idInfolistRefresh = finder.castView(view, R.id.id_infolist_refresh, "field 'idInfolistRefresh'");
    view = finder.findRequiredView(source, R.id.id_infolist_text, "field 'idInfolistText'");
    target.idInfolistText = finder.castView(view, R.id.id_infolist_text, "field 'idInfolistText'");
  }

  /**
   * Nulls every field that bind assigned.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idInfolistList = null;
    target.idInfolistRefresh = null;
    target.idInfolistText = null;
  }
}
