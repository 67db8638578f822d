/*
 * Binds the five view fields of MyRepairsList2Activity to their layout ids and clears them on
 * unbind. Each lookup is required, so a missing id fails binding with a message naming the field.
 * Clicks on the top-left container pass through a debouncing listener to the activity's
 * no-argument onClick.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.repair;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class MyRepairsList2Activity$$ViewBinder<T extends MyRepairsList2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // The clicked view is not passed on because the target's onClick takes no arguments.
    // Debouncing drops rapid repeat taps, so the screen is finished only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.id_myRepairs2_list, "field 'idMyRepairs2List'");
    target.idMyRepairs2List = finder.castView(view, R.id.id_myRepairs2_list, "field 'idMyRepairs2List'");
    view = finder.findRequiredView(source, R.id.id_myRepairs2_refresh, "field 'idMyRepairs2Refresh'");
    target.idMyRepairs2Refresh = finder.castView(view, R.id.id_myRepairs2_refresh, "field 'idMyRepairs2Refresh'");
  }

  /**
   * Nulling each field lets the activity drop its view references; the click listener set in bind
   * stays attached to the view itself.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idMyRepairs2List = null;
    target.idMyRepairs2Refresh = null;
  }
}
