/*
 * Connects the payments list screen's fields to views found by resource id, and removes that link
 * again. bind looks up each required view in the source, casts it to the field's declared type and
 * stores it on the target. The top-left view also gets a debouncing click listener that passes the
 * clicked view to the target's onClick. unbind sets the same five fields back to null, so the
 * target no longer holds the views.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.payment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class MyPaymentsListActivity$$ViewBinder<T extends MyPaymentsListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when the id is missing, so the layout being
   * bound must contain all five ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_mypayment_list, "field 'idMypaymentList'");
    target.idMypaymentList = finder.castView(view, R.id.id_mypayment_list, "field 'idMypaymentList'");
    view = finder.findRequiredView(source, R.id.id_mypayment_refresh, "field 'idMypaymentRefresh'");
    target.idMypaymentRefresh = finder.castView(view, R.id.id_mypayment_refresh, "field 'idMypaymentRefresh'");
  }

  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idMypaymentList = null;
    target.idMypaymentRefresh = null;
  }
}
