/*
 * Binds GoodsListActivity's layout views to its fields through ButterKnife. bind looks up each
 * required view by resource id in source, casts it to the field's type and stores it on the
 * target. unbind clears the same four fields.
 */
package com.altenex.propertymanagementhelper.ui.activity.shop;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;
import com.yyydjk.library.DropDownMenu;

public class GoodsListActivity$$ViewBinder<T extends GoodsListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when the id is not found in source, so
   * every id here must exist in the activity's layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    // The top-left container is both stored and given a debouncing click listener that forwards to
    // target.onClick, which finishes the activity.
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.id_goodslistactivity_dropmenu, "field 'mDropDownMenu'");
    target.mDropDownMenu = finder.castView(view, R.id.id_goodslistactivity_dropmenu, "field 'mDropDownMenu'");
  }

  /**
   * Nulls exactly the four fields bind assigned; the listener set on the top-left view stays on
   * that view.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.mDropDownMenu = null;
  }
}
