/*
 * Connects VicinityVillageListActivity to its layout. bind looks up five views, casts them and
 * stores them on the target, and it makes the top-left bar call the target's no-argument onClick.
 * unbind clears the same fields, and because every lookup is required, bind fails if any id is
 * missing from the layout.
 */
package com.altenex.propertymanagementhelper.ui.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class VicinityVillageListActivity$$ViewBinder<T extends VicinityVillageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.<TextView>castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.<ImageButton>castView(view, R.id.id_top_back, "field 'idTopBack'");
    // The shared view variable holds the top-left bar only until the next lookup, so its listener
    // must be set right here.
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.<LinearLayout>castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // Debounced, so a burst of taps within one frame triggers a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.id_vicinityVillageListActivity_list, "field 'idVicinityVillageListActivityList'");
    target.idVicinityVillageListActivityList = finder.<RecyclerView>castView(view, R.id.id_vicinityVillageListActivity_list, "field 'idVicinityVillageListActivityList'");
    view = finder.findRequiredView(source, R.id.id_vicinityVillageListActivity_refresh, "field 'idVicinityVillageListActivityRefresh'");
    target.idVicinityVillageListActivityRefresh = finder.<SwipeRefreshLayout>castView(view, R.id.id_vicinityVillageListActivity_refresh, "field 'idVicinityVillageListActivityRefresh'");
  }

  /**
   * Nulls each field that bind filled, releasing the views.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idVicinityVillageListActivityList = null;
    target.idVicinityVillageListActivityRefresh = null;
  }
}
