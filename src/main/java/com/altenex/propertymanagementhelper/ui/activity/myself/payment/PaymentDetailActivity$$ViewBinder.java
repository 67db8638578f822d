/*
 * Links the payment detail screen's fields to views looked up by resource id, and clears them
 * again. bind finds each of the fifteen required views in the source, casts it to the field's
 * declared type and stores it on the target. The top-left view also gets a debouncing click
 * listener that calls the target's onClick, which takes no arguments. unbind sets the same fifteen
 * fields back to null, so the target stops referencing the views.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.payment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

import tools.MyRecycleView;

public class PaymentDetailActivity$$ViewBinder<T extends PaymentDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the bound
    // layout must contain every one of these ids.
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    // The description names both a field and a method because this view is stored on the target
    // and also receives clicks.
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a fast
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.id_paymentdetail_time, "field 'idPaymentdetailTime'");
    target.idPaymentdetailTime = finder.castView(view, R.id.id_paymentdetail_time, "field 'idPaymentdetailTime'");
    // The cast uses the resource id and the field type. The quoted string only labels the error
    // when something is missing.
    view = finder.findRequiredView(source, R.id.id_paymentdetail_Payname, "field 'idPaymentdetailPayName'");
    target.idPaymentdetailPayName = finder.castView(view, R.id.id_paymentdetail_Payname, "field 'idPaymentdetailPayName'");
    view = finder.findRequiredView(source, R.id.id_paymentdetail_orderid, "field 'idPaymentdetailOrderid'");
    target.idPaymentdetailOrderid = finder.castView(view, R.id.id_paymentdetail_orderid, "field 'idPaymentdetailOrderid'");
    view = finder.findRequiredView(source, R.id.id_paymentdetail_houseAddress, "field 'idPaymentdetailHouseAddress'");
    target.idPaymentdetailHouseAddress = finder.castView(view, R.id.id_paymentdetail_houseAddress, "field 'idPaymentdetailHouseAddress'");
    view = finder.findRequiredView(source, R.id.id_paymentdetail_houseName, "field 'idPaymentdetailHouseName'");
    target.idPaymentdetailHouseName = finder.castView(view, R.id.id_paymentdetail_houseName, "field 'idPaymentdetailHouseName'");
    view = finder.findRequiredView(source, R.id.id_paymentdetail_type, "field 'idPaymentdetailType'");
    target.idPaymentdetailType = finder.castView(view, R.id.id_paymentdetail_type, "field 'idPaymentdetailType'");
    view = finder.findRequiredView(source, R.id.id_paymentdetail_shouldPay, "field 'idPaymentdetailShouldPay'");
    target.idPaymentdetailShouldPay = finder.castView(view, R.id.id_paymentdetail_shouldPay, "field 'idPaymentdetailShouldPay'");
    view = finder.findRequiredView(source, R.id.id_paymentdetail_RealPay, "field 'idPaymentdetailRealPay'");
    target.idPaymentdetailRealPay = finder.castView(view, R.id.id_paymentdetail_RealPay, "field 'idPaymentdetailRealPay'");
    view = finder.findRequiredView(source, R.id.id_paymentdetail_usePointCount_toFee, "field 'idPaymentdetailUsePointCountToFee'");
    target.idPaymentdetailUsePointCountToFee = finder.castView(view, R.id.id_paymentdetail_usePointCount_toFee, "field 'idPaymentdetailUsePointCountToFee'");
    view = finder.findRequiredView(source, R.id.id_paymentdetail_usePointCount, "field 'idPaymentdetailUsePointCount'");
    target.idPaymentdetailUsePointCount = finder.castView(view, R.id.id_paymentdetail_usePointCount, "field 'idPaymentdetailUsePointCount'");
    // Cast to MyRecycleView, the type of the matching field on the target.
    view = finder.findRequiredView(source, R.id.id_paymentdetail_detailList, "field 'idPaymentdetailDetailList'");
    target.idPaymentdetailDetailList = finder.castView(view, R.id.id_paymentdetail_detailList, "field 'idPaymentdetailDetailList'");
    view = finder.findRequiredView(source, R.id.id_paymentdetail_getPointCount, "field 'idPaymentdetailGetPointCount'");
    target.idPaymentdetailGetPointCount = finder.castView(view, R.id.id_paymentdetail_getPointCount, "field 'idPaymentdetailGetPointCount'");
  }

  /**
   * Clears exactly the fields that bind assigned, so none of the views stay reachable from the
   * target.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idPaymentdetailTime = null;
    target.idPaymentdetailPayName = null;
    target.idPaymentdetailOrderid = null;
    target.idPaymentdetailHouseAddress = null;
    target.idPaymentdetailHouseName = null;
    target.idPaymentdetailType = null;
    target.idPaymentdetailShouldPay = null;
    target.idPaymentdetailRealPay = null;
    target.idPaymentdetailUsePointCountToFee = null;
    target.idPaymentdetailUsePointCount = null;
    target.idPaymentdetailDetailList = null;
    target.idPaymentdetailGetPointCount = null;
  }
}
