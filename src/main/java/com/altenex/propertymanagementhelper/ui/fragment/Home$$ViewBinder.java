/*
 * Copies the views of a Home fragment's layout into its fields and attaches click handling to
 * three of them. bind must run before any of those fields is used, and unbind clears them again.
 * findRequiredView fails at once when an id is missing from the layout. Its description string
 * names the field or method in that failure message.
 */
package com.altenex.propertymanagementhelper.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class Home$$ViewBinder<T extends Home> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step finds the view by resource id under source, casts it to the field's declared type
   * and assigns it. The local view variable is reused, so each setOnClickListener applies to the
   * view found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title, the left container and the right container are the three views that receive click
    // listeners. All three forward to the same target.onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle' and method 'onClick'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the next screen
    // once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without "and method" in their description only get the field assignment and no
    // listener.
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_rightImg, "field 'idTopRightImg'");
    target.idTopRightImg = finder.castView(view, R.id.id_top_rightImg, "field 'idTopRightImg'");
    view = finder.findRequiredView(source, R.id.id_top_rightText, "field 'idTopRightText'");
    target.idTopRightText = finder.castView(view, R.id.id_top_rightText, "field 'idTopRightText'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_top_right, "field 'idTopRight' and method 'onClick'");
    target.idTopRight = finder.castView(view, R.id.id_top_right, "field 'idTopRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_top_Rlayout, "field 'idTopRlayout'");
    target.idTopRlayout = finder.castView(view, R.id.id_top_Rlayout, "field 'idTopRlayout'");
    view = finder.findRequiredView(source, R.id.id_top_lefttext, "field 'idTopLeftText'");
    target.idTopLeftText = finder.castView(view, R.id.id_top_lefttext, "field 'idTopLeftText'");
    view = finder.findRequiredView(source, R.id.id_top_titlt_img, "field 'idTopTitleImg'");
    target.idTopTitleImg = finder.castView(view, R.id.id_top_titlt_img, "field 'idTopTitleImg'");
    view = finder.findRequiredView(source, R.id.id_home_pull_refresh_scrollview, "field 'mPullRefreshScrollView'");
    target.mPullRefreshScrollView = finder.castView(view, R.id.id_home_pull_refresh_scrollview, "field 'mPullRefreshScrollView'");
  }

  /**
   * Nulls the same ten fields that bind filled, so the fragment holds no references to views after
   * its view is torn down. Listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopRightImg = null;
    target.idTopRightText = null;
    target.idTopLeft = null;
    target.idTopRight = null;
    target.idTopRlayout = null;
    target.idTopLeftText = null;
    target.idTopTitleImg = null;
    target.mPullRefreshScrollView = null;
  }
}
