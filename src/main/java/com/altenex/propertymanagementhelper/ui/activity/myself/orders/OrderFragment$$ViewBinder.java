/*
 * Wires the order list fragment to its layout: bind finds the list and its pull-to-refresh
 * container by id in the source and stores them, cast, in the fragment's fields, while unbind
 * clears both.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.orders;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.altenex.propertymanagementhelper.R;

public class OrderFragment$$ViewBinder<T extends com.altenex.propertymanagementhelper.ui.activity.myself.orders.OrderFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Both views are required: a missing id or a view of another type makes the finder throw, naming
   * the field from the description string.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_orderfragment_list, "field 'idOrderfragmentList'");
    target.idOrderfragmentList = (RecyclerView) finder.castView(view, R.id.id_orderfragment_list, "field 'idOrderfragmentList'");
    view = finder.findRequiredView(source, R.id.id_orderfragment_refresh, "field 'idOrderfragmentRefresh'");
    target.idOrderfragmentRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.id_orderfragment_refresh, "field 'idOrderfragmentRefresh'");
  }

  @Override public void unbind(T target) {
    target.idOrderfragmentList = null;
    target.idOrderfragmentRefresh = null;
  }
}
