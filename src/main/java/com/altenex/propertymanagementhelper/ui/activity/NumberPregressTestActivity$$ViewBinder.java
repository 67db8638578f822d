/*
 * Connects NumberPregressTestActivity's monthProgressBar field to the month_progress_bar view.
 * bind looks up the view as required in the given source, casts it to MonthProgressBar and stores
 * it; unbind sets the field back to null.
 */
package com.altenex.propertymanagementhelper.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.daimajia.numberprogressbar.MonthProgressBar;
import com.altenex.propertymanagementhelper.R;

public class NumberPregressTestActivity$$ViewBinder<T extends com.altenex.propertymanagementhelper.ui.activity.NumberPregressTestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.month_progress_bar, "field 'monthProgressBar'");
    target.monthProgressBar = (MonthProgressBar) finder.castView(view, R.id.month_progress_bar, "field 'monthProgressBar'");
  }

  @Override public void unbind(T target) {
    target.monthProgressBar = null;
  }
}
