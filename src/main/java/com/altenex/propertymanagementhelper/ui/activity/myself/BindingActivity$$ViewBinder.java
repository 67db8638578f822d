/*
 * Connects BindingActivity's six annotated fields to views in the given layout, and sends clicks
 * on the back area and the three account buttons to the activity's onClick. bind must run once the
 * views exist. For each id it looks the view up in source, casts it to the field's type and stores
 * it. It adds a click listener only where a method is named. unbind clears the same six fields.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class BindingActivity$$ViewBinder<T extends BindingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only used in the error raised when the id is missing or the cast
    // fails, so binding stops here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // Each clickable view gets its own debouncing listener. They all call the same target.onClick,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.id_bindingactivity_weixin, "field 'idBindingactivityWeixin' and method 'onClick'");
    target.idBindingactivityWeixin = finder.castView(view, R.id.id_bindingactivity_weixin, "field 'idBindingactivityWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.id_bindingactivity_QQ, "field 'idBindingactivityQQ' and method 'onClick'");
    target.idBindingactivityQQ = finder.castView(view, R.id.id_bindingactivity_QQ, "field 'idBindingactivityQQ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.id_bindingactivity_sina, "field 'idBindingactivitySina' and method 'onClick'");
    target.idBindingactivitySina = finder.castView(view, R.id.id_bindingactivity_sina, "field 'idBindingactivitySina'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idBindingactivityWeixin = null;
    target.idBindingactivityQQ = null;
    target.idBindingactivitySina = null;
  }
}
