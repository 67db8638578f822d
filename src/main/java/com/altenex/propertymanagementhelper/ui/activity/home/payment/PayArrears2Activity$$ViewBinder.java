/*
 * Binds the payment-details screen's views to the activity's fields, wires three of them to its
 * onClick handler, and clears those fields again on unbind. bind looks up each view by resource ID
 * in the given source, casts it to the field's type and assigns it. It attaches debounced click
 * listeners to the top-left area, the house-choice row and the pay button. unbind nulls every
 * field that bind set, so the activity stops holding its views.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.payment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class PayArrears2Activity$$ViewBinder<T extends com.altenex.propertymanagementhelper.ui.activity.home.payment.PayArrears2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the ID is missing, so
    // every one of these views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled. It then passes the view to the activity's shared onClick, which switches on the
    // view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_payarrears2activity_houseName, "field 'idPayarrears2activityHouseName'");
    target.idPayarrears2activityHouseName = finder.castView(view, R.id.id_payarrears2activity_houseName, "field 'idPayarrears2activityHouseName'");
    view = finder.findRequiredView(source, R.id.id_payarrears2activity_houseNumber, "field 'idPayarrears2activityHouseNumber'");
    target.idPayarrears2activityHouseNumber = finder.castView(view, R.id.id_payarrears2activity_houseNumber, "field 'idPayarrears2activityHouseNumber'");
    view = finder.findRequiredView(source, R.id.id_payarrears2activity_houseChoice, "field 'idPayarrears2activityHouseChoice' and method 'onClick'");
    target.idPayarrears2activityHouseChoice = finder.castView(view, R.id.id_payarrears2activity_houseChoice, "field 'idPayarrears2activityHouseChoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_payarrears2activity_list, "field 'idPayarrears2activityList'");
    target.idPayarrears2activityList = finder.castView(view, R.id.id_payarrears2activity_list, "field 'idPayarrears2activityList'");
    view = finder.findRequiredView(source, R.id.id_payarrears2activity_totalFee, "field 'idPayarrears2activityTotalFee'");
    target.idPayarrears2activityTotalFee = finder.castView(view, R.id.id_payarrears2activity_totalFee, "field 'idPayarrears2activityTotalFee'");
    // The pay button goes through the same onClick as the other two clickable views; the activity
    // tells them apart only by view ID.
    view = finder.findRequiredView(source, R.id.id_payarrears2activity_payBtn, "field 'idPayarrears2activityPayBtn' and method 'onClick'");
    target.idPayarrears2activityPayBtn = finder.castView(view, R.id.id_payarrears2activity_payBtn, "field 'idPayarrears2activityPayBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Each of the nine fields assigned in bind is cleared here, and a field added to bind needs a
   * matching line. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idPayarrears2activityHouseName = null;
    target.idPayarrears2activityHouseNumber = null;
    target.idPayarrears2activityHouseChoice = null;
    target.idPayarrears2activityList = null;
    target.idPayarrears2activityTotalFee = null;
    target.idPayarrears2activityPayBtn = null;
  }
}
