/*
 * Binds the activity's six view fields by resource id and wires two of them to the activity's
 * click handler. For each field, bind looks the view up in the source, casts it to the field's
 * type and stores it on the target. The back row and the add button also get a debouncing listener
 * that forwards to target.onClick. unbind nulls the same six fields.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.deliveryaddress;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

import tools.MySwipeRefreshLayout;

public class PostageAddressActivity$$ViewBinder<T extends PostageAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field so a failed lookup or cast can say which binding
    // broke.
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = (TextView) finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = (ImageButton) finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    // The description mentions both the field and the method because this view also receives the
    // click listener below.
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = (LinearLayout) finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_postaddress_list, "field 'idPostaddressList'");
    target.idPostaddressList = (RecyclerView) finder.castView(view, R.id.id_postaddress_list, "field 'idPostaddressList'");
    view = finder.findRequiredView(source, R.id.id_postaddress_addBtn, "field 'idPostaddressAddBtn' and method 'onClick'");
    target.idPostaddressAddBtn = (Button) finder.castView(view, R.id.id_postaddress_addBtn, "field 'idPostaddressAddBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_postaddress_refresh, "field 'idPostaddressRefresh'");
    target.idPostaddressRefresh = (MySwipeRefreshLayout) finder.castView(view, R.id.id_postaddress_refresh, "field 'idPostaddressRefresh'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idPostaddressList = null;
    target.idPostaddressAddBtn = null;
    target.idPostaddressRefresh = null;
  }
}
