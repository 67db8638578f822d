/*
 * Fills the view fields of a MyComplainsList2Activity and clears them again. bind looks up each
 * view by id in the source and casts it into the matching field. A required view that is missing
 * fails with the quoted field description. The top-left view's click is routed to target.onClick.
 * unbind nulls the same five fields, so the activity no longer holds its views after teardown.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.complaint;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class MyComplainsList2Activity$$ViewBinder<T extends com.altenex.propertymanagementhelper.ui.activity.myself.complaint.MyComplainsList2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap calls onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.id_myRepairs2_list, "field 'idMyRepairs2List'");
    target.idMyRepairs2List = finder.castView(view, R.id.id_myRepairs2_list, "field 'idMyRepairs2List'");
    view = finder.findRequiredView(source, R.id.id_myRepairs2_refresh, "field 'idMyRepairs2Refresh'");
    target.idMyRepairs2Refresh = finder.castView(view, R.id.id_myRepairs2_refresh, "field 'idMyRepairs2Refresh'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listener set in bind stays attached to the view
    // itself.
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idMyRepairs2List = null;
    target.idMyRepairs2Refresh = null;
  }
}
