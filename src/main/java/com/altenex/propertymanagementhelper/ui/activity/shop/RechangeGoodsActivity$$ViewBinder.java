/*
 * Connects RechangeGoodsActivity's view fields to the views in its layout and sends their clicks
 * to its onClick. bind looks up each view id in source through finder, casts the view to the
 * field's type and stores it on target. For the clickable views it then adds a debounced listener
 * that passes the clicked view to target.onClick(View), which tells the views apart by id. unbind
 * sets each field bind filled back to null, so the fields are only usable between a bind and the
 * following unbind.
 */
package com.altenex.propertymanagementhelper.ui.activity.shop;

import android.view.View;

import com.altenex.propertymanagementhelper.R;

/**
 * T is bounded by the activity type so bind can assign its fields directly; they have no access
 * modifier and share this package.
 */
public class RechangeGoodsActivity$$ViewBinder<T extends com.altenex.propertymanagementhelper.ui.activity.shop.RechangeGoodsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, using the given description in its message, when the id is not under
   * source, and castView fails the same way when the view is not the field's type. Binding
   * therefore stops at the first bad id, and the fields after it are never set.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // The one view variable is reused for every lookup, and each listener goes on whichever view
    // was looked up just before it, so a lookup and its setOnClickListener call must stay next to
    // each other.
    View view;
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    // The description names both the field and onClick because this view also gets a listener
    // below; the text only appears in the error message.
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // DebouncingOnClickListener calls doClick but drops a click that arrives before an earlier one
    // has been handled. The library keeps this gate static, so taps on two of these views at the
    // same moment cannot both get through.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // Every listener calls the same target.onClick, which switches on p0.getId(). A new
        // clickable view needs a case there as well as a listener here.
        target.onClick(p0);
      }
    });
    // Image, name and point views are display-only and get no listener; the activity fills them
    // in.
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_goods_img, "field 'idRechangegoodsactivityGoodsImg'");
    target.idRechangegoodsactivityGoodsImg = finder.castView(view, R.id.id_rechangegoodsactivity_goods_img, "field 'idRechangegoodsactivityGoodsImg'");
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_goods_name, "field 'idRechangegoodsactivityGoodsName'");
    target.idRechangegoodsactivityGoodsName = finder.castView(view, R.id.id_rechangegoodsactivity_goods_name, "field 'idRechangegoodsactivityGoodsName'");
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_goods_point, "field 'idRechangegoodsactivityGoodsPoint'");
    target.idRechangegoodsactivityGoodsPoint = finder.castView(view, R.id.id_rechangegoodsactivity_goods_point, "field 'idRechangegoodsactivityGoodsPoint'");
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_user_point, "field 'idRechangegoodsactivityUserPoint'");
    target.idRechangegoodsactivityUserPoint = finder.castView(view, R.id.id_rechangegoodsactivity_user_point, "field 'idRechangegoodsactivityUserPoint'");
    // Tapping the points check image makes onClick switch between the total with points and the
    // total without.
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_point_select, "field 'idRechangegoodsactivityPointSelect' and method 'onClick'");
    target.idRechangegoodsactivityPointSelect = finder.castView(view, R.id.id_rechangegoodsactivity_point_select, "field 'idRechangegoodsactivityPointSelect'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_goods_count, "field 'idRechangegoodsactivityGoodsCount'");
    target.idRechangegoodsactivityGoodsCount = finder.castView(view, R.id.id_rechangegoodsactivity_goods_count, "field 'idRechangegoodsactivityGoodsCount'");
    // Minus and plus buttons change the item count; onClick recalculates the fee after each tap.
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_goods_sub, "field 'idRechangegoodsactivityGoodsSub' and method 'onClick'");
    target.idRechangegoodsactivityGoodsSub = finder.castView(view, R.id.id_rechangegoodsactivity_goods_sub, "field 'idRechangegoodsactivityGoodsSub'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_goods_add, "field 'idRechangegoodsactivityGoodsAdd' and method 'onClick'");
    target.idRechangegoodsactivityGoodsAdd = finder.castView(view, R.id.id_rechangegoodsactivity_goods_add, "field 'idRechangegoodsactivityGoodsAdd'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_goods_fee, "field 'idRechangegoodsactivityGoodsFee'");
    target.idRechangegoodsactivityGoodsFee = finder.castView(view, R.id.id_rechangegoodsactivity_goods_fee, "field 'idRechangegoodsactivityGoodsFee'");
    // The activity shows or hides this label depending on whether the chosen address is marked
    // default.
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_postage_select_isdefault, "field 'idRechangegoodsactivityPostageSelectIsDefault'");
    target.idRechangegoodsactivityPostageSelectIsDefault = finder.castView(view, R.id.id_rechangegoodsactivity_postage_select_isdefault, "field 'idRechangegoodsactivityPostageSelectIsDefault'");
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_postage_select, "field 'idRechangegoodsactivityPostageSelect'");
    target.idRechangegoodsactivityPostageSelect = finder.castView(view, R.id.id_rechangegoodsactivity_postage_select, "field 'idRechangegoodsactivityPostageSelect'");
    // This row is the tappable address area; its click opens the address picker.
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_postage_select_layout, "field 'idRechangegoodsactivityPostageAddressLayout' and method 'onClick'");
    target.idRechangegoodsactivityPostageAddressLayout = finder.castView(view, R.id.id_rechangegoodsactivity_postage_select_layout, "field 'idRechangegoodsactivityPostageAddressLayout'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_postage_name, "field 'idRechangegoodsactivityPostageName'");
    target.idRechangegoodsactivityPostageName = finder.castView(view, R.id.id_rechangegoodsactivity_postage_name, "field 'idRechangegoodsactivityPostageName'");
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_postage_phone, "field 'idRechangegoodsactivityPostagePhone'");
    target.idRechangegoodsactivityPostagePhone = finder.castView(view, R.id.id_rechangegoodsactivity_postage_phone, "field 'idRechangegoodsactivityPostagePhone'");
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_postage_address, "field 'idRechangegoodsactivityPostageAddress'");
    target.idRechangegoodsactivityPostageAddress = finder.castView(view, R.id.id_rechangegoodsactivity_postage_address, "field 'idRechangegoodsactivityPostageAddress'");
    // Each of the four payment icons forwards its click to onClick, which decides whether the
    // choice is accepted.
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_iv_alipay_select, "field 'idRechangegoodsactivityIvAlipaySelect' and method 'onClick'");
    target.idRechangegoodsactivityIvAlipaySelect = finder.castView(view, R.id.id_rechangegoodsactivity_iv_alipay_select, "field 'idRechangegoodsactivityIvAlipaySelect'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_iv_weixin_select, "field 'idRechangegoodsactivityIvWeixinSelect' and method 'onClick'");
    target.idRechangegoodsactivityIvWeixinSelect = finder.castView(view, R.id.id_rechangegoodsactivity_iv_weixin_select, "field 'idRechangegoodsactivityIvWeixinSelect'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_iv_weixinD_select, "field 'idRechangegoodsactivityIvWeixinDSelect' and method 'onClick'");
    target.idRechangegoodsactivityIvWeixinDSelect = finder.castView(view, R.id.id_rechangegoodsactivity_iv_weixinD_select, "field 'idRechangegoodsactivityIvWeixinDSelect'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_iv_unionpay_select, "field 'idRechangegoodsactivityIvUnionpaySelect' and method 'onClick'");
    target.idRechangegoodsactivityIvUnionpaySelect = finder.castView(view, R.id.id_rechangegoodsactivity_iv_unionpay_select, "field 'idRechangegoodsactivityIvUnionpaySelect'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The submit button is bound last; its click places the order after onClick's checks.
    view = finder.findRequiredView(source, R.id.id_rechangegoodsactivity_submit, "field 'idRechangegoodsactivitySubmit' and method 'onClick'");
    target.idRechangegoodsactivitySubmit = finder.castView(view, R.id.id_rechangegoodsactivity_submit, "field 'idRechangegoodsactivitySubmit'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field bind assigned, in the same order, so the activity keeps no references to
   * views. The listeners set on the views are not removed here.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idRechangegoodsactivityGoodsImg = null;
    target.idRechangegoodsactivityGoodsName = null;
    target.idRechangegoodsactivityGoodsPoint = null;
    target.idRechangegoodsactivityUserPoint = null;
    target.idRechangegoodsactivityPointSelect = null;
    target.idRechangegoodsactivityGoodsCount = null;
    target.idRechangegoodsactivityGoodsSub = null;
    target.idRechangegoodsactivityGoodsAdd = null;
    target.idRechangegoodsactivityGoodsFee = null;
    target.idRechangegoodsactivityPostageSelectIsDefault = null;
    target.idRechangegoodsactivityPostageSelect = null;
    target.idRechangegoodsactivityPostageAddressLayout = null;
    target.idRechangegoodsactivityPostageName = null;
    target.idRechangegoodsactivityPostagePhone = null;
    target.idRechangegoodsactivityPostageAddress = null;
    target.idRechangegoodsactivityIvAlipaySelect = null;
    target.idRechangegoodsactivityIvWeixinSelect = null;
    target.idRechangegoodsactivityIvWeixinDSelect = null;
    target.idRechangegoodsactivityIvUnionpaySelect = null;
    target.idRechangegoodsactivitySubmit = null;
  }
}
