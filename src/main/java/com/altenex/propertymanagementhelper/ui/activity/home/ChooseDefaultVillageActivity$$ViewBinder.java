/*
 * Connects ChooseDefaultVillageActivity to its layout. bind looks up six views in the source,
 * casts each one to its field type and stores it on the target. It also sends clicks on the add
 * button and on the top-left bar to the target's onClick(View), and unbind clears the same fields
 * again. Every lookup is required, so bind fails if the layout lacks any of these ids.
 */
package com.altenex.propertymanagementhelper.ui.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class ChooseDefaultVillageActivity$$ViewBinder<T extends ChooseDefaultVillageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.<TextView>castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.<ImageButton>castView(view, R.id.id_top_back, "field 'idTopBack'");
    // The local view variable is reused for each lookup, so a click listener must be set right
    // after its own lookup, before the next lookup reassigns it. The quoted text names the field
    // and method in the failure message when the id is absent or has another type.
    view = finder.findRequiredView(source, R.id.id_choosedefaultVillage_addBtn, "field 'idChoosedefaultVillageAddBtn' and method 'onClick'");
    target.idChoosedefaultVillageAddBtn = finder.<Button>castView(view, R.id.id_choosedefaultVillage_addBtn, "field 'idChoosedefaultVillageAddBtn'");
    // The debouncing listener ignores further clicks until the next frame, so a quick double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.<LinearLayout>castView(view, R.id.id_top_left, "field 'idTopLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_choosedefaultVillage_list, "field 'idChoosedefaultVillageList'");
    target.idChoosedefaultVillageList = finder.<RecyclerView>castView(view, R.id.id_choosedefaultVillage_list, "field 'idChoosedefaultVillageList'");
    view = finder.findRequiredView(source, R.id.id_choosedefaultVillage_refresh, "field 'idChoosedefaultVillageRefresh'");
    target.idChoosedefaultVillageRefresh = finder.<SwipeRefreshLayout>castView(view, R.id.id_choosedefaultVillage_refresh, "field 'idChoosedefaultVillageRefresh'");
  }

  /**
   * Drops every reference that bind stored, so the target no longer holds its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idChoosedefaultVillageAddBtn = null;
    target.idTopLeft = null;
    target.idChoosedefaultVillageList = null;
    target.idChoosedefaultVillageRefresh = null;
  }
}
