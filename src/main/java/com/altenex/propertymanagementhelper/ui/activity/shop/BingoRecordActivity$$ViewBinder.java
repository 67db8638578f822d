/*
 * Connects a BingoRecordActivity to its views. bind looks up each required view by resource id in
 * source, casts it and stores it in the matching field. It also sends clicks on the top-left view
 * to the activity's no-argument onClick through a debouncing listener. unbind nulls the same eight
 * fields, so they hold views only between a bind call and the next unbind.
 */
package com.altenex.propertymanagementhelper.ui.activity.shop;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class BingoRecordActivity$$ViewBinder<T extends BingoRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted field when the id is absent, so a layout
    // missing any of these views fails inside bind rather than at first use.
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    // This view is both stored in a field and used for clicks, so the description names the field
    // and the method.
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // The clicked view is ignored and target.onClick is called. Clicks are dropped until the
    // listener re-enables itself on the next main-thread pass, so a quick double tap calls onClick
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(
          );
        }
      });
    // The header's right-hand text and container are bound as required fields too, even though no
    // click handler is attached here.
    view = finder.findRequiredView(source, R.id.id_top_rightText, "field 'idTopRightText'");
    target.idTopRightText = finder.castView(view, R.id.id_top_rightText, "field 'idTopRightText'");
    view = finder.findRequiredView(source, R.id.id_top_right, "field 'idTopRight'");
    target.idTopRight = finder.castView(view, R.id.id_top_right, "field 'idTopRight'");
    view = finder.findRequiredView(source, R.id.id_bingo_record_list, "field 'idBingoRecordList'");
    target.idBingoRecordList = finder.castView(view, R.id.id_bingo_record_list, "field 'idBingoRecordList'");
    view = finder.findRequiredView(source, R.id.id_bingo_record_refresh, "field 'idBingoRecordRefresh'");
    target.idBingoRecordRefresh = finder.castView(view, R.id.id_bingo_record_refresh, "field 'idBingoRecordRefresh'");
    view = finder.findRequiredView(source, R.id.activity_bingo_record, "field 'activityBingoRecord'");
    target.activityBingoRecord = finder.castView(view, R.id.activity_bingo_record, "field 'activityBingoRecord'");
  }

  /**
   * Nulls every field that bind set, while the click listener remains on its view.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idTopRightText = null;
    target.idTopRight = null;
    target.idBingoRecordList = null;
    target.idBingoRecordRefresh = null;
    target.activityBingoRecord = null;
  }
}
