/*
 * Fills the view fields of a MyHouseActivity from a layout and empties them again. For each of the
 * nine fields, bind looks up the view id in source, casts it to the field's type and assigns it to
 * target. Three of those views (idTopRight, idMyhouseAddBtn and idTopLeft) also get a click
 * listener, and each listener calls the same target.onClick, which tells the views apart by id.
 * unbind sets the same nine fields back to null.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.house;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class MyHouseActivity$$ViewBinder<T extends com.altenex.propertymanagementhelper.ui.activity.myself.house.MyHouseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field (and method) in the error ButterKnife raises when the
    // id is not in the layout, so every view listed here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = (TextView) finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = (ImageButton) finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_rightText, "field 'idTopRightText'");
    target.idTopRightText = (TextView) finder.castView(view, R.id.id_top_rightText, "field 'idTopRightText'");
    view = finder.findRequiredView(source, R.id.id_top_right, "field 'idTopRight' and method 'onClick'");
    target.idTopRight = (LinearLayout) finder.castView(view, R.id.id_top_right, "field 'idTopRight'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before passing
    // the view on to target.onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_myhouse_refresh, "field 'idMyhouseRefresh'");
    target.idMyhouseRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.id_myhouse_refresh, "field 'idMyhouseRefresh'");
    view = finder.findRequiredView(source, R.id.id_myhouse_list, "field 'idMyhouseList'");
    target.idMyhouseList = (RecyclerView) finder.castView(view, R.id.id_myhouse_list, "field 'idMyhouseList'");
    view = finder.findRequiredView(source, R.id.id_myhouse_addBtn, "field 'idMyhouseAddBtn' and method 'onClick'");
    target.idMyhouseAddBtn = (TextView) finder.castView(view, R.id.id_myhouse_addBtn, "field 'idMyhouseAddBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = (LinearLayout) finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_top_rightImg, "field 'idTopRightImg'");
    target.idTopRightImg = (ImageView) finder.castView(view, R.id.id_top_rightImg, "field 'idTopRightImg'");
  }

  @Override
  public void unbind(T target) {
    // Clears every reference assigned in bind, so the activity no longer holds views after
    // unbinding.
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopRightText = null;
    target.idTopRight = null;
    target.idMyhouseRefresh = null;
    target.idMyhouseList = null;
    target.idMyhouseAddBtn = null;
    target.idTopLeft = null;
    target.idTopRightImg = null;
  }
}
