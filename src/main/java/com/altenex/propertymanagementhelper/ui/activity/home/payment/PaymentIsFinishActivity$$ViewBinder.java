/*
 * Connects PaymentIsFinishActivity's six view fields to the views with matching ids in its layout.
 * Clicks on the top-left area are routed to its onClick method. bind must run before the activity
 * touches those fields, and unbind sets the same six back to null.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.payment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class PaymentIsFinishActivity$$ViewBinder<T extends PaymentIsFinishActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // The debouncing listener drops a click that follows another too quickly, so onClick, which
    // finishes the activity, runs once for a burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.id_paymentIsFinish_houseName, "field 'idPaymentIsFinishHouseName'");
    target.idPaymentIsFinishHouseName = finder.castView(view, R.id.id_paymentIsFinish_houseName, "field 'idPaymentIsFinishHouseName'");
    view = finder.findRequiredView(source, R.id.id_paymentIsFinish_houseNumber, "field 'idPaymentIsFinishHouseNumber'");
    target.idPaymentIsFinishHouseNumber = finder.castView(view, R.id.id_paymentIsFinish_houseNumber, "field 'idPaymentIsFinishHouseNumber'");
    view = finder.findRequiredView(source, R.id.id_paymentIsFinish_time, "field 'idPaymentIsFinishTime'");
    target.idPaymentIsFinishTime = finder.castView(view, R.id.id_paymentIsFinish_time, "field 'idPaymentIsFinishTime'");
  }

  @Override
  public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idPaymentIsFinishHouseName = null;
    target.idPaymentIsFinishHouseNumber = null;
    target.idPaymentIsFinishTime = null;
  }
}
