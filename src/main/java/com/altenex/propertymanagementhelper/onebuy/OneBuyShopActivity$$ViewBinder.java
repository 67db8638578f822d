/*
 * Binds each annotated view field of the shop screen to its view in the inflated layout, and
 * clears those fields again on unbind. bind looks up every id with findRequiredView and casts the
 * view to the field's declared type. It also gives the top-left container a debounced click
 * listener that calls the screen's onClick. unbind nulls the same thirteen fields that bind fills,
 * so the screen no longer holds its views afterwards.
 */
package com.altenex.propertymanagementhelper.onebuy;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class OneBuyShopActivity$$ViewBinder<T extends OneBuyShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source; the description string only names
    // the field in that error message.
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    // This view is both a field and the click source, which is why its description names both the
    // field and the method.
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // DebouncingOnClickListener ignores taps that arrive before the previous click has been
    // dispatched, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.id_top_lefttext, "field 'idTopLefttext'");
    target.idTopLefttext = finder.castView(view, R.id.id_top_lefttext, "field 'idTopLefttext'");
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
    view = finder.findRequiredView(source, R.id.id_one_buy_recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.id_one_buy_recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.activity_one_buy_shop, "field 'activityOneBuyShop'");
    target.activityOneBuyShop = finder.castView(view, R.id.activity_one_buy_shop, "field 'activityOneBuyShop'");
    view = finder.findRequiredView(source, R.id.id_one_buy_announce, "field 'idOneBuyAnnounce'");
    target.idOneBuyAnnounce = finder.castView(view, R.id.id_one_buy_announce, "field 'idOneBuyAnnounce'");
  }

  /**
   * Must stay in step with bind: any field bound above but not nulled here keeps a reference to
   * its view after unbind.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idTopLefttext = null;
    target.idTopRightImg = null;
    target.idTopRightText = null;
    target.idTopRight = null;
    target.idTopTitltImg = null;
    target.idTopRlayout = null;
    target.recycleview = null;
    target.swipeRefreshLayout = null;
    target.activityOneBuyShop = null;
    target.idOneBuyAnnounce = null;
  }
}
