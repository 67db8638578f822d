/*
 * Connects MyPointsListActivity's annotated fields to the views of its inflated layout and
 * releases them again. bind looks up each required id through the ButterKnife finder, casts the
 * view to the field's declared type and stores it on the target. unbind sets the same seven fields
 * back to null. The only click handler, on the top-left container, is routed to the activity's
 * onClick(View). bind must run after the layout exists, and the fields must not be used after
 * unbind.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.points;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyPointsListActivity$$ViewBinder<T extends MyPointsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with an exception naming the quoted field when the id is absent, so
    // a layout missing any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // on the back area reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_mypoints, "field 'idMypoints'");
    target.idMypoints = finder.castView(view, R.id.id_mypoints, "field 'idMypoints'");
    view = finder.findRequiredView(source, R.id.id_mypoints_list, "field 'idMypointsList'");
    target.idMypointsList = finder.castView(view, R.id.id_mypoints_list, "field 'idMypointsList'");
    view = finder.findRequiredView(source, R.id.id_mypoints_img, "field 'idMypointsImg'");
    target.idMypointsImg = finder.castView(view, R.id.id_mypoints_img, "field 'idMypointsImg'");
    view = finder.findRequiredView(source, R.id.id_mypoints_refresh, "field 'idMypointsRefresh'");
    target.idMypointsRefresh = finder.castView(view, R.id.id_mypoints_refresh, "field 'idMypointsRefresh'");
  }

  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idMypoints = null;
    target.idMypointsList = null;
    target.idMypointsImg = null;
    target.idMypointsRefresh = null;
  }
}
