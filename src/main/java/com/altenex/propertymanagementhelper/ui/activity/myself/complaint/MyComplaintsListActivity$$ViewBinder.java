/*
 * Fills the view fields of a MyComplaintsListActivity and clears them again. bind finds each
 * required view by id, casts it into its field and sends top-left clicks to target.onClick. unbind
 * sets the same five fields back to null.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.complaint;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class MyComplaintsListActivity$$ViewBinder<T extends com.altenex.propertymanagementhelper.ui.activity.myself.complaint.MyComplaintsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // The debounced listener drops a second click that arrives before the first has been
    // dispatched, so onClick and the finish it calls run once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.id_myComplaints_list, "field 'idMyComplaintsList'");
    target.idMyComplaintsList = finder.castView(view, R.id.id_myComplaints_list, "field 'idMyComplaintsList'");
    view = finder.findRequiredView(source, R.id.id_myComplaints_refresh, "field 'idMyComplaintsRefresh'");
    target.idMyComplaintsRefresh = finder.castView(view, R.id.id_myComplaints_refresh, "field 'idMyComplaintsRefresh'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be released; the click listener stays attached to its
    // view.
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idMyComplaintsList = null;
    target.idMyComplaintsRefresh = null;
  }
}
