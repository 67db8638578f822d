/*
 * Connects the payment screen's layout to the activity. bind looks up each required view by
 * resource id, casts it to the type of the matching field on the target, and stores it there. For
 * eleven of those views it also attaches a click listener that forwards to the target's one
 * onClick method. unbind clears the same twenty-two fields. bind needs the layout already present
 * in source, because every lookup is required.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.payment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

/**
 * The type bound lets bind assign the activity's package-visible view fields directly, so no
 * reflection is needed.
 */
public class ToPaymentActivity$$ViewBinder<T extends ToPaymentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One view variable is reused for every lookup. Each listener is attached right after its own
   * lookup and before view is reassigned, so it lands on the right widget. The final target is
   * captured by every listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not found in source, so a
    // missing widget stops binding there and later fields stay unset. castView fails the same way
    // if the widget's class does not match the field type.
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // DebouncingOnClickListener drops a repeat click that arrives before the earlier one has been
    // handled, then calls onClick with the clicked view. Because of this, the activity tells its
    // widgets apart only by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_topayment_fee_wuye, "field 'idTopaymentFeeWuye'");
    target.idTopaymentFeeWuye = finder.castView(view, R.id.id_topayment_fee_wuye, "field 'idTopaymentFeeWuye'");
    view = finder.findRequiredView(source, R.id.id_topayment_fee_getPoint, "field 'idTopaymentFeeGetPoint'");
    target.idTopaymentFeeGetPoint = finder.castView(view, R.id.id_topayment_fee_getPoint, "field 'idTopaymentFeeGetPoint'");
    view = finder.findRequiredView(source, R.id.id_topayment_pointToMoney_tv1, "field 'idTopaymentPointToMoneyTv1'");
    target.idTopaymentPointToMoneyTv1 = finder.castView(view, R.id.id_topayment_pointToMoney_tv1, "field 'idTopaymentPointToMoneyTv1'");
    view = finder.findRequiredView(source, R.id.id_topayment_pointToMoney_tv2, "field 'idTopaymentPointToMoneyTv2'");
    target.idTopaymentPointToMoneyTv2 = finder.castView(view, R.id.id_topayment_pointToMoney_tv2, "field 'idTopaymentPointToMoneyTv2'");
    view = finder.findRequiredView(source, R.id.id_topayment_pointToMoney_tv3, "field 'idTopaymentPointToMoneyTv3'");
    target.idTopaymentPointToMoneyTv3 = finder.castView(view, R.id.id_topayment_pointToMoney_tv3, "field 'idTopaymentPointToMoneyTv3'");
    view = finder.findRequiredView(source, R.id.id_topayment_pointToMoney_money, "field 'idTopaymentPointToMoneymoney'");
    target.idTopaymentPointToMoneymoney = finder.castView(view, R.id.id_topayment_pointToMoney_money, "field 'idTopaymentPointToMoneymoney'");
    view = finder.findRequiredView(source, R.id.id_topayment_pointToMoney_point, "field 'idTopaymentPointToMoneypoint'");
    target.idTopaymentPointToMoneypoint = finder.castView(view, R.id.id_topayment_pointToMoney_point, "field 'idTopaymentPointToMoneypoint'");
    // The points checkbox is wired the same way. The activity disables it for arrears payments,
    // and a disabled view does not deliver clicks to this listener.
    view = finder.findRequiredView(source, R.id.id_topayment_pointToMoney_select, "field 'idTopaymentPointToMoneySelect' and method 'onClick'");
    target.idTopaymentPointToMoneySelect = finder.castView(view, R.id.id_topayment_pointToMoney_select, "field 'idTopaymentPointToMoneySelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_topayment_fee_money, "field 'idTopaymentFeeMoney'");
    target.idTopaymentFeeMoney = finder.castView(view, R.id.id_topayment_fee_money, "field 'idTopaymentFeeMoney'");
    // For each payment method, both the check icon and its surrounding row get a listener, and
    // both route to the same onClick.
    view = finder.findRequiredView(source, R.id.id_topayment_iv_alipay_select, "field 'idTopaymentIvAlipaySelect' and method 'onClick'");
    target.idTopaymentIvAlipaySelect = finder.castView(view, R.id.id_topayment_iv_alipay_select, "field 'idTopaymentIvAlipaySelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_topayment_rl_alipay, "field 'idTopaymentRlAlipay' and method 'onClick'");
    target.idTopaymentRlAlipay = finder.castView(view, R.id.id_topayment_rl_alipay, "field 'idTopaymentRlAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_topayment_iv_weixin_select, "field 'idTopaymentIvWeixinSelect' and method 'onClick'");
    target.idTopaymentIvWeixinSelect = finder.castView(view, R.id.id_topayment_iv_weixin_select, "field 'idTopaymentIvWeixinSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_topayment_rl_weixin, "field 'idTopaymentRlWeixin' and method 'onClick'");
    target.idTopaymentRlWeixin = finder.castView(view, R.id.id_topayment_rl_weixin, "field 'idTopaymentRlWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_topayment_iv_weixinD_select, "field 'idTopaymentIvWeixinDSelect' and method 'onClick'");
    target.idTopaymentIvWeixinDSelect = finder.castView(view, R.id.id_topayment_iv_weixinD_select, "field 'idTopaymentIvWeixinDSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_topayment_rl_weixinD, "field 'idTopaymentRlWeixinD' and method 'onClick'");
    target.idTopaymentRlWeixinD = finder.castView(view, R.id.id_topayment_rl_weixinD, "field 'idTopaymentRlWeixinD'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_topayment_iv_unionpay_select, "field 'idTopaymentIvUnionpaySelect' and method 'onClick'");
    target.idTopaymentIvUnionpaySelect = finder.castView(view, R.id.id_topayment_iv_unionpay_select, "field 'idTopaymentIvUnionpaySelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The earned-points row is bound without a listener; the activity only fills it in or hides
    // it.
    view = finder.findRequiredView(source, R.id.id_topayment_ll_getPoint, "field 'idTopaymentllGetPoint'");
    target.idTopaymentllGetPoint = finder.castView(view, R.id.id_topayment_ll_getPoint, "field 'idTopaymentllGetPoint'");
    view = finder.findRequiredView(source, R.id.id_topayment_rl_unionpay, "field 'idTopaymentRlUnionpay' and method 'onClick'");
    target.idTopaymentRlUnionpay = finder.castView(view, R.id.id_topayment_rl_unionpay, "field 'idTopaymentRlUnionpay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button's click is the one that starts the order request in the activity.
    view = finder.findRequiredView(source, R.id.id_topayment_submit, "field 'idTopaymentSubmit' and method 'onClick'");
    target.idTopaymentSubmit = finder.castView(view, R.id.id_topayment_submit, "field 'idTopaymentSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets every bound field back to null, in the same order as bind. The click listeners remain on
   * the views, and each still holds the target.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idTopaymentFeeWuye = null;
    target.idTopaymentFeeGetPoint = null;
    target.idTopaymentPointToMoneyTv1 = null;
    target.idTopaymentPointToMoneyTv2 = null;
    target.idTopaymentPointToMoneyTv3 = null;
    target.idTopaymentPointToMoneymoney = null;
    target.idTopaymentPointToMoneypoint = null;
    target.idTopaymentPointToMoneySelect = null;
    target.idTopaymentFeeMoney = null;
    target.idTopaymentIvAlipaySelect = null;
    target.idTopaymentRlAlipay = null;
    target.idTopaymentIvWeixinSelect = null;
    target.idTopaymentRlWeixin = null;
    target.idTopaymentIvWeixinDSelect = null;
    target.idTopaymentRlWeixinD = null;
    target.idTopaymentIvUnionpaySelect = null;
    target.idTopaymentllGetPoint = null;
    target.idTopaymentRlUnionpay = null;
    target.idTopaymentSubmit = null;
  }
}
