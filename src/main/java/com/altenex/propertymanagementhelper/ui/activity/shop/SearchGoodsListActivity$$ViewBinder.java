/*
 * Connects the annotated fields of SearchGoodsListActivity to views found by id in its layout, and
 * routes clicks on the search-text area, the clear icon and the back arrow to the activity's
 * single onClick method; bind fills the fields and unbind clears them.
 */
package com.altenex.propertymanagementhelper.ui.activity.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class SearchGoodsListActivity$$ViewBinder<T extends SearchGoodsListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is missing, so each of
        // these five ids must exist in the layout.
        view = (View) finder.findRequiredView(source, R.id.rl_search_txt, "field 'rlSearchTxt' and method 'onClick'");
        target.rlSearchTxt = (RelativeLayout) finder.castView(view, R.id.rl_search_txt, "field 'rlSearchTxt'");
        // DebouncingOnClickListener ignores further clicks until the current one has been
        // dispatched, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_search_clear, "field 'ivSearchClear' and method 'onClick'");
        target.ivSearchClear = (ImageView) finder.castView(view, R.id.iv_search_clear, "field 'ivSearchClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The edit text and the recycler view get only field bindings here; no listener is
        // attached to them.
        view = (View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = (EditText) finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = (View) finder.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'onClick'");
        target.searchBack = (ImageView) finder.castView(view, R.id.search_back, "field 'searchBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.id_searchgoodslistactivity_list, "field 'idSearchgoodslistactivityList'");
        target.idSearchgoodslistactivityList = (RecyclerView) finder.castView(view, R.id.id_searchgoodslistactivity_list, "field 'idSearchgoodslistactivityList'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each bound field lets the views be released once the activity no longer needs
        // them.
        target.rlSearchTxt = null;
        target.ivSearchClear = null;
        target.etSearch = null;
        target.searchBack = null;
        target.idSearchgoodslistactivityList = null;
    }
}
