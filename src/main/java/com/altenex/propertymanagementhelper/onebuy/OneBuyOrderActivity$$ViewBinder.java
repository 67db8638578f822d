/*
 * Looks up each view the order screen needs from a source hierarchy by resource id, casts it to
 * the type of the matching field on an OneBuyOrderActivity and stores it there, and attaches click
 * listeners to five of those views. bind must run before the activity touches any of these fields.
 * Every click on the five clickable views (the back button, the address row, the two payment
 * checkmarks and the pay button) goes to the single target.onClick, which tells them apart by view
 * id. unbind reverses the field assignments by setting each one back to null.
 */
package com.altenex.propertymanagementhelper.onebuy;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

/**
 * Generic over T so a subclass of the activity can be bound by the same code; the fields are
 * written directly on target, so the activity's fields must not be private.
 */
public class OneBuyOrderActivity$$ViewBinder<T extends com.altenex.propertymanagementhelper.onebuy.OneBuyOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how source is searched for each id. Views are looked up one after another
   * in this order, and the first id absent from the layout makes findRequiredView throw, so every
   * field after it stays unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two calls. findRequiredView fails when the id is missing and uses the
    // description string to name the field in its error. castView converts the View to the field's
    // declared type, here TextView, and fails with the same description if the layout holds a
    // different widget class.
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    // The description also names 'onClick' because this view is both stored and given a click
    // handler. The local view still holds the back button when setOnClickListener runs, so the
    // listener must be attached before view is reassigned to the next lookup.
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack' and method 'onClick'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    // DebouncingOnClickListener lets the first click through and drops further clicks until it
    // re-enables on the next frame, so a quick double tap on back does not call onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // p0 is the clicked view, passed on unchanged so the activity's switch on getId can pick
          // back, pay, address or a payment choice.
          target.onClick(p0);
        }
      });
    // Plain fields with no listener: only the lookup and the cast happen for these.
    view = finder.findRequiredView(source, R.id.id_top_lefttext, "field 'idTopLefttext'");
    target.idTopLefttext = finder.castView(view, R.id.id_top_lefttext, "field 'idTopLefttext'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    view = finder.findRequiredView(source, R.id.id_top_rightImg, "field 'idTopRightImg'");
    target.idTopRightImg = finder.castView(view, R.id.id_top_rightImg, "field 'idTopRightImg'");
    view = finder.findRequiredView(source, R.id.id_top_rightText, "field 'idTopRightText'");
    target.idTopRightText = finder.castView(view, R.id.id_top_rightText, "field 'idTopRightText'");
    view = finder.findRequiredView(source, R.id.id_top_right, "field 'idTopRight'");
    target.idTopRight = finder.castView(view, R.id.id_top_right, "field 'idTopRight'");
    view = finder.findRequiredView(source, R.id.id_top_titlt_img, "field 'idTopTitltImg'");
    target.idTopTitltImg = finder.castView(view, R.id.id_top_titlt_img, "field 'idTopTitltImg'");
    view = finder.findRequiredView(source, R.id.id_top_Rlayout, "field 'idTopRlayout'");
    target.idTopRlayout = finder.castView(view, R.id.id_top_Rlayout, "field 'idTopRlayout'");
    view = finder.findRequiredView(source, R.id.one_order_tv_name, "field 'oneOrderTvName'");
    target.oneOrderTvName = finder.castView(view, R.id.one_order_tv_name, "field 'oneOrderTvName'");
    view = finder.findRequiredView(source, R.id.one_order_tv_price1, "field 'oneOrderTvPrice1'");
    target.oneOrderTvPrice1 = finder.castView(view, R.id.one_order_tv_price1, "field 'oneOrderTvPrice1'");
    // From here on the fields cover the delivery address block; its name, phone and address text
    // views are later filled from the default-address reply or from the address picker's result.
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_postage_select_isdefault, "field 'idRechangegoodsactivityPostageSelectIsdefault'");
    target.idRechangegoodsactivityPostageSelectIsdefault = finder.castView(view, R.id.id_rechangegoodsactivity_postage_select_isdefault, "field 'idRechangegoodsactivityPostageSelectIsdefault'");
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_postage_select, "field 'idRechangegoodsactivityPostageSelect'");
    target.idRechangegoodsactivityPostageSelect = finder.castView(view, R.id.id_rechangegoodsactivity_postage_select, "field 'idRechangegoodsactivityPostageSelect'");
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_postage_select_more, "field 'idRechangegoodsactivityPostageSelectMore'");
    target.idRechangegoodsactivityPostageSelectMore = finder.castView(view, R.id.id_rechangegoodsactivity_postage_select_more, "field 'idRechangegoodsactivityPostageSelectMore'");
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_goods_text5, "field 'idRechangegoodsactivityGoodsText5'");
    target.idRechangegoodsactivityGoodsText5 = finder.castView(view, R.id.id_rechangegoodsactivity_goods_text5, "field 'idRechangegoodsactivityGoodsText5'");
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_goods_text6, "field 'idRechangegoodsactivityGoodsText6'");
    target.idRechangegoodsactivityGoodsText6 = finder.castView(view, R.id.id_rechangegoodsactivity_goods_text6, "field 'idRechangegoodsactivityGoodsText6'");
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_goods_text7, "field 'idRechangegoodsactivityGoodsText7'");
    target.idRechangegoodsactivityGoodsText7 = finder.castView(view, R.id.id_rechangegoodsactivity_goods_text7, "field 'idRechangegoodsactivityGoodsText7'");
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_postage_name, "field 'idRechangegoodsactivityPostageName'");
    target.idRechangegoodsactivityPostageName = finder.castView(view, R.id.id_rechangegoodsactivity_postage_name, "field 'idRechangegoodsactivityPostageName'");
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_postage_phone, "field 'idRechangegoodsactivityPostagePhone'");
    target.idRechangegoodsactivityPostagePhone = finder.castView(view, R.id.id_rechangegoodsactivity_postage_phone, "field 'idRechangegoodsactivityPostagePhone'");
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_postage_address, "field 'idRechangegoodsactivityPostageAddress'");
    target.idRechangegoodsactivityPostageAddress = finder.castView(view, R.id.id_rechangegoodsactivity_postage_address, "field 'idRechangegoodsactivityPostageAddress'");
    // The address row's click reaches onClick, which opens the address list screen so the user can
    // replace the default address.
    view = finder.findRequiredView(source, R.id.id_address_select_layout, "field 'idAddressSelectLayout' and method 'onClick'");
    target.idAddressSelectLayout = finder.castView(view, R.id.id_address_select_layout, "field 'idAddressSelectLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_iv_alipay, "field 'idRechangegoodsactivityIvAlipay'");
    target.idRechangegoodsactivityIvAlipay = finder.castView(view, R.id.id_rechangegoodsactivity_iv_alipay, "field 'idRechangegoodsactivityIvAlipay'");
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_text_alipay, "field 'idRechangegoodsactivityTextAlipay'");
    target.idRechangegoodsactivityTextAlipay = finder.castView(view, R.id.id_rechangegoodsactivity_text_alipay, "field 'idRechangegoodsactivityTextAlipay'");
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_text_alipaySmall, "field 'idRechangegoodsactivityTextAlipaySmall'");
    target.idRechangegoodsactivityTextAlipaySmall = finder.castView(view, R.id.id_rechangegoodsactivity_text_alipaySmall, "field 'idRechangegoodsactivityTextAlipaySmall'");
    // Tapping the Alipay checkmark goes through onClick, which sets PayType to 0 and swaps the
    // check and nocheck images on both marks.
    view = finder.findRequiredView(source, R.id.id_alipay_select, "field 'idAlipaySelect' and method 'onClick'");
    target.idAlipaySelect = finder.castView(view, R.id.id_alipay_select, "field 'idAlipaySelect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_rl_alipay, "field 'idRechangegoodsactivityRlAlipay'");
    target.idRechangegoodsactivityRlAlipay = finder.castView(view, R.id.id_rechangegoodsactivity_rl_alipay, "field 'idRechangegoodsactivityRlAlipay'");
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_iv_unionpay, "field 'idRechangegoodsactivityIvUnionpay'");
    target.idRechangegoodsactivityIvUnionpay = finder.castView(view, R.id.id_rechangegoodsactivity_iv_unionpay, "field 'idRechangegoodsactivityIvUnionpay'");
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_text_unionpay, "field 'idRechangegoodsactivityTextUnionpay'");
    target.idRechangegoodsactivityTextUnionpay = finder.castView(view, R.id.id_rechangegoodsactivity_text_unionpay, "field 'idRechangegoodsactivityTextUnionpay'");
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_text_unionpaySmall, "field 'idRechangegoodsactivityTextUnionpaySmall'");
    target.idRechangegoodsactivityTextUnionpaySmall = finder.castView(view, R.id.id_rechangegoodsactivity_text_unionpaySmall, "field 'idRechangegoodsactivityTextUnionpaySmall'");
    // The UnionPay checkmark's click sets PayType to 2 in onClick; the two marks behave as a radio
    // pair handled in the activity rather than by a view group.
    view = finder.findRequiredView(source, R.id.id_unionpay_select, "field 'idUnionpaySelect' and method 'onClick'");
    target.idUnionpaySelect = finder.castView(view, R.id.id_unionpay_select, "field 'idUnionpaySelect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_rl_unionpay, "field 'idRechangegoodsactivityRlUnionpay'");
    target.idRechangegoodsactivityRlUnionpay = finder.castView(view, R.id.id_rechangegoodsactivity_rl_unionpay, "field 'idRechangegoodsactivityRlUnionpay'");
    view = finder.findRequiredView(source, R.id.one_order_price2, "field 'oneOrderPrice2'");
    target.oneOrderPrice2 = finder.castView(view, R.id.one_order_price2, "field 'oneOrderPrice2'");
    // The pay button field is typed TextView and the cast follows that type. Its click creates the
    // order only when an address id is already known.
    view = finder.findRequiredView(source, R.id.one_order_btn_pay, "field 'oneOrderBtnPay' and method 'onClick'");
    target.oneOrderBtnPay = finder.castView(view, R.id.one_order_btn_pay, "field 'oneOrderBtnPay'");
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
   * Clears the same fields that bind assigned, so the activity no longer holds these views. Only
   * the fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLefttext = null;
    target.idTopLeft = null;
    target.idTopRightImg = null;
    target.idTopRightText = null;
    target.idTopRight = null;
    target.idTopTitltImg = null;
    target.idTopRlayout = null;
    target.oneOrderTvName = null;
    target.oneOrderTvPrice1 = null;
    target.idRechangegoodsactivityPostageSelectIsdefault = null;
    target.idRechangegoodsactivityPostageSelect = null;
    target.idRechangegoodsactivityPostageSelectMore = null;
    target.idRechangegoodsactivityGoodsText5 = null;
    target.idRechangegoodsactivityGoodsText6 = null;
    target.idRechangegoodsactivityGoodsText7 = null;
    target.idRechangegoodsactivityPostageName = null;
    target.idRechangegoodsactivityPostagePhone = null;
    target.idRechangegoodsactivityPostageAddress = null;
    target.idAddressSelectLayout = null;
    target.idRechangegoodsactivityIvAlipay = null;
    target.idRechangegoodsactivityTextAlipay = null;
    target.idRechangegoodsactivityTextAlipaySmall = null;
    target.idAlipaySelect = null;
    target.idRechangegoodsactivityRlAlipay = null;
    target.idRechangegoodsactivityIvUnionpay = null;
    target.idRechangegoodsactivityTextUnionpay = null;
    target.idRechangegoodsactivityTextUnionpaySmall = null;
    target.idUnionpaySelect = null;
    target.idRechangegoodsactivityRlUnionpay = null;
    target.oneOrderPrice2 = null;
    target.oneOrderBtnPay = null;
  }
}
