/*
 * Binds LikeActivity's annotated fields for ButterKnife. bind looks up each required view by id in
 * the source and casts it into the matching field. For the four top-bar views it also adds a click
 * listener that forwards to target.onClick. unbind clears the same seven fields, so bind must run
 * after the layout exists and unbind when the views are released.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.like;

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

public class LikeActivity$$ViewBinder<T extends LikeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings name the field, and the method where there is one, so the error raised
   * for a missing view says which binding failed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack' and method 'onClick'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    // DebouncingOnClickListener drops repeat clicks that come too close together before forwarding
    // to onClick, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_top_rightImg, "field 'idTopRightImg' and method 'onClick'");
    target.idTopRightImg = finder.castView(view, R.id.id_top_rightImg, "field 'idTopRightImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_top_right, "field 'idTopRight' and method 'onClick'");
    target.idTopRight = finder.castView(view, R.id.id_top_right, "field 'idTopRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and the refresh layout are only bound to fields; they get no click handler.
    view = finder.findRequiredView(source, R.id.id_likeactivity_list, "field 'idLikeactivityList'");
    target.idLikeactivityList = finder.castView(view, R.id.id_likeactivity_list, "field 'idLikeactivityList'");
    view = finder.findRequiredView(source, R.id.id_likeactivity_refresh, "field 'idLikeactivityRefresh'");
    target.idLikeactivityRefresh = finder.castView(view, R.id.id_likeactivity_refresh, "field 'idLikeactivityRefresh'");
  }

  /**
   * Sets every field bound above back to null, so the activity no longer holds its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idTopRightImg = null;
    target.idTopRight = null;
    target.idLikeactivityList = null;
    target.idLikeactivityRefresh = null;
  }
}
