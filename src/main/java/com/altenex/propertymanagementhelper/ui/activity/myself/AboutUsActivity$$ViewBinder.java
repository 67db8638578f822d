/*
 * Binds the about screen's five views into the activity's fields and routes taps on the top-left
 * container to onClick. The activity reaches bind through ButterKnife.bind(this), which it calls
 * only after setContentView, so every required id can be found. unbind nulls the same five fields
 * so the views are no longer referenced through the activity.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the inflated layout; the quoted
    // description names the field in that error.
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    // This id also carries the click handler, so the description mentions both the field and the
    // method.
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap on the
    // back area calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.id_aboutus2activity_img, "field 'idAboutus2activityImg'");
    target.idAboutus2activityImg = finder.castView(view, R.id.id_aboutus2activity_img, "field 'idAboutus2activityImg'");
    view = finder.findRequiredView(source, R.id.id_aboutus2activity_text, "field 'idAboutus2activityText'");
    target.idAboutus2activityText = finder.castView(view, R.id.id_aboutus2activity_text, "field 'idAboutus2activityText'");
  }

  /**
   * Clears exactly the fields assigned in bind, in the same order.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idAboutus2activityImg = null;
    target.idAboutus2activityText = null;
  }
}
