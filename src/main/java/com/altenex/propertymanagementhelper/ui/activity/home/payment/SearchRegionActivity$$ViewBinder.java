/*
 * Connects the views of a SearchRegionActivity to its fields. bind finds each required view by id
 * in source, casts it into the matching field and routes clicks on the top-left view to the
 * activity's onClick. unbind clears the same five fields.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.payment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class SearchRegionActivity$$ViewBinder<T extends SearchRegionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the id is missing, so all five views
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so quick repeated taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.id_searchregionactivity_name, "field 'idSearchregionactivityName'");
    target.idSearchregionactivityName = finder.castView(view, R.id.id_searchregionactivity_name, "field 'idSearchregionactivityName'");
    view = finder.findRequiredView(source, R.id.id_searchregionactivity_list, "field 'idSearchregionactivityList'");
    target.idSearchregionactivityList = finder.castView(view, R.id.id_searchregionactivity_list, "field 'idSearchregionactivityList'");
  }

  /**
   * Clears the view fields so the activity stops referring to them; the click listener set in bind
   * stays on the view.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idSearchregionactivityName = null;
    target.idSearchregionactivityList = null;
  }
}
