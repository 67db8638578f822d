/*
 * Connects a Shop fragment to its layout. bind finds nine required views, casts them into the
 * fragment's fields, and attaches a click listener to five of them, all of which forward to the
 * fragment's single onClick method. unbind sets the nine fields back to null. The five clickable
 * ids are the same ones the fragment's onClick switch handles, so a view only reacts to taps if it
 * has both a listener here and a case there.
 */
package com.altenex.propertymanagementhelper.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class Shop$$ViewBinder<T extends Shop> implements ButterKnife.ViewBinder<T> {
    /**
     * A missing view fails with the quoted description, which names the field and, for clickable
     * views, also the onClick method that depends on it. castView fails the same way when the
     * view's type does not match the field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_shop_top_title_layout, "field 'idShopTopTitleLayout' and method 'onClick'");
        target.idShopTopTitleLayout = finder.castView(view, R.id.id_shop_top_title_layout, "field 'idShopTopTitleLayout'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The title, back button, refresh layout and goods list are bound without click handling;
        // the fragment wires the refresh layout and the list itself.
        view = finder.findRequiredView(source, R.id.id_shop_top_title, "field 'idShopTopTitle'");
        target.idShopTopTitle = finder.castView(view, R.id.id_shop_top_title, "field 'idShopTopTitle'");
        view = finder.findRequiredView(source, R.id.id_shop_top_back, "field 'idShopTopBack'");
        target.idShopTopBack = finder.castView(view, R.id.id_shop_top_back, "field 'idShopTopBack'");
        view = finder.findRequiredView(source, R.id.id_shop_top_left, "field 'idShopTopLeft' and method 'onClick'");
        target.idShopTopLeft = finder.castView(view, R.id.id_shop_top_left, "field 'idShopTopLeft'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_shopfragment_banner1, "field 'idShopfragmentBanner1' and method 'onClick'");
        target.idShopfragmentBanner1 = finder.castView(view, R.id.id_shopfragment_banner1, "field 'idShopfragmentBanner1'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_shopfragment_life, "field 'idShopfragmentLife' and method 'onClick'");
        target.idShopfragmentLife = finder.castView(view, R.id.id_shopfragment_life, "field 'idShopfragmentLife'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_shopfragment_phonebill, "field 'idShopfragmentPhonebill' and method 'onClick'");
        target.idShopfragmentPhonebill = finder.castView(view, R.id.id_shopfragment_phonebill, "field 'idShopfragmentPhonebill'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_shopfragment_refresh, "field 'idShopfragmentRefresh'");
        target.idShopfragmentRefresh = finder.castView(view, R.id.id_shopfragment_refresh, "field 'idShopfragmentRefresh'");
        view = finder.findRequiredView(source, R.id.id_shopfragment_goodslist, "field 'idShopfragmentGoodslist'");
        target.idShopfragmentGoodslist = finder.castView(view, R.id.id_shopfragment_goodslist, "field 'idShopfragmentGoodslist'");
    }

    /**
     * Click listeners set in bind stay on the views; only the fragment's references to the views
     * are cleared.
     */
    @Override public void unbind(T target) {
        target.idShopTopTitleLayout = null;
        target.idShopTopTitle = null;
        target.idShopTopBack = null;
        target.idShopTopLeft = null;
        target.idShopfragmentBanner1 = null;
        target.idShopfragmentLife = null;
        target.idShopfragmentPhonebill = null;
        target.idShopfragmentRefresh = null;
        target.idShopfragmentGoodslist = null;
    }
}
