/*
 * Connects the annotated view fields of PayFeeHouse2Activity to the views in its layout and sends
 * clicks on two of them to the activity's onClick. bind looks up each view by resource id, casts
 * it to the field's declared type and stores it on the target. unbind clears the same sixteen
 * fields.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.payment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

import tools.MyListView;

/**
 * T is bounded by PayFeeHouse2Activity, so this binder works for the activity or any subclass that
 * has these fields.
 */
public class PayFeeHouse2Activity$$ViewBinder<T extends com.altenex.propertymanagementhelper.ui.activity.home.payment.PayFeeHouse2Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with its quoted description if the id is not found under source.
   * Every one of these ids must therefore exist in the layout being bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for every lookup. Each listener below must be attached before view
    // is reassigned, or it would land on the wrong view.
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    // The description also names method onClick because this view gets a click listener as well as
    // a field.
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // DebouncingOnClickListener drops clicks that arrive before it re-enables after a click, then
    // calls doClick. doClick passes the clicked view to target.onClick, which tells the two
    // clickable views apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_payfeehouse2activity_houseName, "field 'idPayfeehouse2activityHouseName'");
    target.idPayfeehouse2activityHouseName = finder.castView(view, R.id.id_payfeehouse2activity_houseName, "field 'idPayfeehouse2activityHouseName'");
    view = finder.findRequiredView(source, R.id.id_payfeehouse2activity_houseNumber, "field 'idPayfeehouse2activityHouseNumber'");
    target.idPayfeehouse2activityHouseNumber = finder.castView(view, R.id.id_payfeehouse2activity_houseNumber, "field 'idPayfeehouse2activityHouseNumber'");
    view = finder.findRequiredView(source, R.id.id_payfeehouse2activity_houseChoice, "field 'idPayfeehouse2activityHouseChoice'");
    target.idPayfeehouse2activityHouseChoice = finder.castView(view, R.id.id_payfeehouse2activity_houseChoice, "field 'idPayfeehouse2activityHouseChoice'");
    view = finder.findRequiredView(source, R.id.id_payfeehouse2activity_thisYear, "field 'idPayfeehouse2activityThisYear'");
    target.idPayfeehouse2activityThisYear = finder.castView(view, R.id.id_payfeehouse2activity_thisYear, "field 'idPayfeehouse2activityThisYear'");
    view = finder.findRequiredView(source, R.id.id_payfeehouse2activity_thisYear_time, "field 'idPayfeehouse2activityThisYearTime'");
    target.idPayfeehouse2activityThisYearTime = finder.castView(view, R.id.id_payfeehouse2activity_thisYear_time, "field 'idPayfeehouse2activityThisYearTime'");
    view = finder.findRequiredView(source, R.id.id_payfeehouse2activity_thisYear_month, "field 'idPayfeehouse2activityThisYearMonth'");
    target.idPayfeehouse2activityThisYearMonth = finder.castView(view, R.id.id_payfeehouse2activity_thisYear_month, "field 'idPayfeehouse2activityThisYearMonth'");
    // castView casts to the declared field type. The four list ids must be MyListView views in the
    // layout, or the cast fails with this description.
    view = finder.findRequiredView(source, R.id.id_payfeehouse2activity_feetypemonthlist, "field 'idPayfeehouse2activityFeetypeMonthlist'");
    target.idPayfeehouse2activityFeetypeMonthlist = finder.castView(view, R.id.id_payfeehouse2activity_feetypemonthlist, "field 'idPayfeehouse2activityFeetypeMonthlist'");
    view = finder.findRequiredView(source, R.id.id_payfeehouse2activity_feetypeyearlist, "field 'idPayfeehouse2activityFeetypeYearlist'");
    target.idPayfeehouse2activityFeetypeYearlist = finder.castView(view, R.id.id_payfeehouse2activity_feetypeyearlist, "field 'idPayfeehouse2activityFeetypeYearlist'");
    view = finder.findRequiredView(source, R.id.id_payfeehouse2activity_monthcountlist, "field 'idPayfeehouse2activityMonthcountlist'");
    target.idPayfeehouse2activityMonthcountlist = finder.castView(view, R.id.id_payfeehouse2activity_monthcountlist, "field 'idPayfeehouse2activityMonthcountlist'");
    view = finder.findRequiredView(source, R.id.id_payfeehouse2activity_nextfeetypelist, "field 'idPayfeehouse2activityNextfeetypelist'");
    target.idPayfeehouse2activityNextfeetypelist = finder.castView(view, R.id.id_payfeehouse2activity_nextfeetypelist, "field 'idPayfeehouse2activityNextfeetypelist'");
    view = finder.findRequiredView(source, R.id.id_payfeehouse2activity_totalFee, "field 'idPayfeehouse2activityTotalFee'");
    target.idPayfeehouse2activityTotalFee = finder.castView(view, R.id.id_payfeehouse2activity_totalFee, "field 'idPayfeehouse2activityTotalFee'");
    view = finder.findRequiredView(source, R.id.id_payfeehouse2activity_thisYear_layout, "field 'idPayfeehouse2activityThisYearLayout'");
    target.idPayfeehouse2activityThisYearLayout = finder.castView(view, R.id.id_payfeehouse2activity_thisYear_layout, "field 'idPayfeehouse2activityThisYearLayout'");
    // This is the second clickable view. It is forwarded the same way as idTopLeft, and onClick
    // handles both ids in one switch.
    view = finder.findRequiredView(source, R.id.id_payfeehouse2activity_payBtn, "field 'idPayfeehouse2activityPayBtn' and method 'onClick'");
    target.idPayfeehouse2activityPayBtn = finder.castView(view, R.id.id_payfeehouse2activity_payBtn, "field 'idPayfeehouse2activityPayBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds these views. The click
   * listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idPayfeehouse2activityHouseName = null;
    target.idPayfeehouse2activityHouseNumber = null;
    target.idPayfeehouse2activityHouseChoice = null;
    target.idPayfeehouse2activityThisYear = null;
    target.idPayfeehouse2activityThisYearTime = null;
    target.idPayfeehouse2activityThisYearMonth = null;
    target.idPayfeehouse2activityFeetypeMonthlist = null;
    target.idPayfeehouse2activityFeetypeYearlist = null;
    target.idPayfeehouse2activityMonthcountlist = null;
    target.idPayfeehouse2activityNextfeetypelist = null;
    target.idPayfeehouse2activityTotalFee = null;
    target.idPayfeehouse2activityThisYearLayout = null;
    target.idPayfeehouse2activityPayBtn = null;
  }
}
