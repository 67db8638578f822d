/*
 * Binds PointHelpWebActivity's title, back icon, left container and WebView fields to their layout
 * views, each looked up as required in the given source and cast to the field's type. The left
 * container also gets a debouncing click listener that filters taps in quick succession and calls
 * the activity's onClick. unbind clears all four fields.
 */
package com.altenex.propertymanagementhelper.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class PointHelpWebActivity$$ViewBinder<T extends com.altenex.propertymanagementhelper.ui.activity.PointHelpWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = (TextView) finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = (ImageButton) finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = (LinearLayout) finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // The listener keeps the target and calls its onClick, which finishes the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.id_pointhelpactivity_web, "field 'idPointhelpactivityWeb'");
    target.idPointhelpactivityWeb = (WebView) finder.castView(view, R.id.id_pointhelpactivity_web, "field 'idPointhelpactivityWeb'");
  }

  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idPointhelpactivityWeb = null;
  }
}
