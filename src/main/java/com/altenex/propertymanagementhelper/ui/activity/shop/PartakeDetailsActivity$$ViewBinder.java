/*
 * Binds PartakeDetailsActivity's layout views to its fields through ButterKnife: bind finds each
 * required view by id in source, casts it and stores it on the target, wiring the top-left
 * container to onClick, and unbind nulls all ten fields.
 */
package com.altenex.propertymanagementhelper.ui.activity.shop;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class PartakeDetailsActivity$$ViewBinder<T extends PartakeDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with its quoted description if the id is missing, so the layout must contain
   * all ten ids, including the root container and the shared title bar ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.partake_details_title, "field 'partakeDetailsTitle'");
    target.partakeDetailsTitle = finder.castView(view, R.id.partake_details_title, "field 'partakeDetailsTitle'");
    view = finder.findRequiredView(source, R.id.partake_details_bingo_time, "field 'partakeDetailsBingoTime'");
    target.partakeDetailsBingoTime = finder.castView(view, R.id.partake_details_bingo_time, "field 'partakeDetailsBingoTime'");
    view = finder.findRequiredView(source, R.id.partake_details_bingo_number, "field 'partakeDetailsBingoNumber'");
    target.partakeDetailsBingoNumber = finder.castView(view, R.id.partake_details_bingo_number, "field 'partakeDetailsBingoNumber'");
    view = finder.findRequiredView(source, R.id.partake_details_time, "field 'partakeDetailsTime'");
    target.partakeDetailsTime = finder.castView(view, R.id.partake_details_time, "field 'partakeDetailsTime'");
    view = finder.findRequiredView(source, R.id.partake_details_times, "field 'partakeDetailsTimes'");
    target.partakeDetailsTimes = finder.castView(view, R.id.partake_details_times, "field 'partakeDetailsTimes'");
    view = finder.findRequiredView(source, R.id.partake_details_my_numbers, "field 'partakeDetailsMyNumbers'");
    target.partakeDetailsMyNumbers = finder.castView(view, R.id.partake_details_my_numbers, "field 'partakeDetailsMyNumbers'");
    // The root container is bound like the text fields even though only the text views and title
    // bar are used by the activity's shown methods.
    view = finder.findRequiredView(source, R.id.activity_partake_details, "field 'activityPartakeDetails'");
    target.activityPartakeDetails = finder.castView(view, R.id.activity_partake_details, "field 'activityPartakeDetails'");
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    // The top-left view gets a debouncing listener that calls target.onClick, which finishes the
    // activity; repeated fast taps are collapsed into one.
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Clears the same ten fields bind set, leaving the click listener on the top-left view itself.
   */
  @Override public void unbind(T target) {
    target.partakeDetailsTitle = null;
    target.partakeDetailsBingoTime = null;
    target.partakeDetailsBingoNumber = null;
    target.partakeDetailsTime = null;
    target.partakeDetailsTimes = null;
    target.partakeDetailsMyNumbers = null;
    target.activityPartakeDetails = null;
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
  }
}
