/*
 * Binds the views of a SearchVillageActivity to its fields. bind finds each view by id in source,
 * casts it into its field and attaches a click handler to the top-left view that calls the
 * activity's onClick. unbind sets those five fields back to null.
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

public class SearchVillageActivity$$ViewBinder<T extends SearchVillageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A view missing from the layout makes findRequiredView throw with the quoted field
    // description.
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so onClick runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.id_searchvillageactivity_name, "field 'idSearchvillageactivityName'");
    target.idSearchvillageactivityName = finder.castView(view, R.id.id_searchvillageactivity_name, "field 'idSearchvillageactivityName'");
    view = finder.findRequiredView(source, R.id.id_searchvillageactivity_list, "field 'idSearchvillageactivityList'");
    target.idSearchvillageactivityList = finder.castView(view, R.id.id_searchvillageactivity_list, "field 'idSearchvillageactivityList'");
  }

  /**
   * Only the fields are cleared; the listener attached in bind remains on the top-left view.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idSearchvillageactivityName = null;
    target.idSearchvillageactivityList = null;
  }
}
