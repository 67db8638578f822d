/*
 * Connects an AnnounceActivity to its views. bind finds each required view by resource id in
 * source, casts it to the field's type and stores it on the target. It also routes clicks on the
 * top-left view to the activity's no-argument onClick. unbind sets the same six fields back to
 * null, so they hold views only between a bind call and the next unbind.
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

public class AnnounceActivity$$ViewBinder<T extends AnnounceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error when the id is missing from source, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // The clicked view is ignored and onClick takes no arguments. DebouncingOnClickListener drops
    // further clicks until it re-enables itself on the next main-thread pass, so a fast double tap
    // calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(
          );
        }
      });
    view = finder.findRequiredView(source, R.id.id_announce_list, "field 'idAnnounceList'");
    target.idAnnounceList = finder.castView(view, R.id.id_announce_list, "field 'idAnnounceList'");
    view = finder.findRequiredView(source, R.id.id_announce_refresh, "field 'idAnnounceRefresh'");
    target.idAnnounceRefresh = finder.castView(view, R.id.id_announce_refresh, "field 'idAnnounceRefresh'");
    view = finder.findRequiredView(source, R.id.activity_announce, "field 'activityAnnounce'");
    target.activityAnnounce = finder.castView(view, R.id.activity_announce, "field 'activityAnnounce'");
  }

  /**
   * Clears the fields that bind filled, but the click listener stays attached to the view.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idAnnounceList = null;
    target.idAnnounceRefresh = null;
    target.activityAnnounce = null;
  }
}
