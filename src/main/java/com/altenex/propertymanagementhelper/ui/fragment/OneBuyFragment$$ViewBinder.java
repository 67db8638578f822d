/*
 * Fills the view fields of a OneBuyFragment from its inflated layout and clears them again. bind
 * looks up each of the thirteen ids in source through the finder and casts each view to its
 * field's declared type. unbind sets the same thirteen fields back to null. bind has to run before
 * the fragment touches any of these fields, and after unbind they stay null until the next bind.
 */
package com.altenex.propertymanagementhelper.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.altenex.propertymanagementhelper.R;

public class OneBuyFragment$$ViewBinder<T extends OneBuyFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every view here is required: if an id is missing from source, findRequiredView fails with
     * the quoted field description. castView fails the same way if the view is not of the field's
     * type. One local variable is reused for every lookup.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
        target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
        view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
        target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
        view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft'");
        target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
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
        // The recycler view and refresh layout bound here are the two views that the fragment's
        // paging and pull-to-refresh code reads on every scroll and refresh.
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
     * Dropping every reference lets the views be released along with the layout. Any fragment code
     * that runs after this sees null fields.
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
