/*
 * Connects the goods detail screen's views to the activity's fields. bind looks up each required
 * view in source by resource id, casts it to the field's type and stores it on target. The back
 * area and the submit button also get debounced click listeners that both forward to
 * target.onClick. unbind clears the same fourteen fields to null, so bind must run on a source
 * whose layout already holds every listed id.
 */
package com.altenex.propertymanagementhelper.ui.activity.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

/**
 * Typed on T so that any subclass of GoodsDetailActivity can use the same field assignments.
 */
public class GoodsDetailActivity$$ViewBinder<T extends com.altenex.propertymanagementhelper.ui.activity.shop.GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for every lookup, so each listener must be attached
    // right after its own view is found, before the next lookup overwrites view.
    View view;
    // The third argument is the text ButterKnife reports when the id is absent from source, so a
    // layout that lacks a view fails here at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    // castView checks the found view against the field's declared type before the assignment.
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    // The description names the method as well because this view also receives a click listener
    // below.
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // A debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Both listeners call the same onClick, which tells the views apart by their id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_goodsdetailactivity_img, "field 'idGoodsdetailactivityImg'");
    target.idGoodsdetailactivityImg = finder.castView(view, R.id.id_goodsdetailactivity_img, "field 'idGoodsdetailactivityImg'");
    view = finder.findRequiredView(source, R.id.id_goodsdetailactivity_title, "field 'idGoodsdetailactivityTitle'");
    target.idGoodsdetailactivityTitle = finder.castView(view, R.id.id_goodsdetailactivity_title, "field 'idGoodsdetailactivityTitle'");
    view = finder.findRequiredView(source, R.id.id_goodsdetailactivity_point, "field 'idGoodsdetailactivityPoint'");
    target.idGoodsdetailactivityPoint = finder.castView(view, R.id.id_goodsdetailactivity_point, "field 'idGoodsdetailactivityPoint'");
    view = finder.findRequiredView(source, R.id.id_goodsdetailactivity_referenceprice, "field 'idGoodsdetailactivityReferenceprice'");
    target.idGoodsdetailactivityReferenceprice = finder.castView(view, R.id.id_goodsdetailactivity_referenceprice, "field 'idGoodsdetailactivityReferenceprice'");
    view = finder.findRequiredView(source, R.id.id_goodsdetailactivity_redemptionamount, "field 'idGoodsdetailactivityRedemptionamount'");
    target.idGoodsdetailactivityRedemptionamount = finder.castView(view, R.id.id_goodsdetailactivity_redemptionamount, "field 'idGoodsdetailactivityRedemptionamount'");
    view = finder.findRequiredView(source, R.id.id_goodsdetailactivity_name, "field 'idGoodsdetailactivityName'");
    target.idGoodsdetailactivityName = finder.castView(view, R.id.id_goodsdetailactivity_name, "field 'idGoodsdetailactivityName'");
    view = finder.findRequiredView(source, R.id.id_goodsdetailactivity_brand, "field 'idGoodsdetailactivityBrand'");
    target.idGoodsdetailactivityBrand = finder.castView(view, R.id.id_goodsdetailactivity_brand, "field 'idGoodsdetailactivityBrand'");
    view = finder.findRequiredView(source, R.id.id_goodsdetailactivity_color, "field 'idGoodsdetailactivityColor'");
    target.idGoodsdetailactivityColor = finder.castView(view, R.id.id_goodsdetailactivity_color, "field 'idGoodsdetailactivityColor'");
    view = finder.findRequiredView(source, R.id.id_goodsdetailactivity_material, "field 'idGoodsdetailactivityMaterial'");
    target.idGoodsdetailactivityMaterial = finder.castView(view, R.id.id_goodsdetailactivity_material, "field 'idGoodsdetailactivityMaterial'");
    view = finder.findRequiredView(source, R.id.id_goodsdetailactivity_norm, "field 'idGoodsdetailactivityNorm'");
    target.idGoodsdetailactivityNorm = finder.castView(view, R.id.id_goodsdetailactivity_norm, "field 'idGoodsdetailactivityNorm'");
    // The submit button is the second view that gets a listener, for the redeem action.
    view = finder.findRequiredView(source, R.id.id_goodsdetailactivity_submit, "field 'idGoodsdetailactivitySubmit' and method 'onClick'");
    target.idGoodsdetailactivitySubmit = finder.castView(view, R.id.id_goodsdetailactivity_submit, "field 'idGoodsdetailactivitySubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay attached to the views
    // themselves.
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idGoodsdetailactivityImg = null;
    target.idGoodsdetailactivityTitle = null;
    target.idGoodsdetailactivityPoint = null;
    target.idGoodsdetailactivityReferenceprice = null;
    target.idGoodsdetailactivityRedemptionamount = null;
    target.idGoodsdetailactivityName = null;
    target.idGoodsdetailactivityBrand = null;
    target.idGoodsdetailactivityColor = null;
    target.idGoodsdetailactivityMaterial = null;
    target.idGoodsdetailactivityNorm = null;
    target.idGoodsdetailactivitySubmit = null;
  }
}
