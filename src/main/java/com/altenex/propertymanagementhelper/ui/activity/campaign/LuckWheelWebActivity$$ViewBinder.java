/*
 * Connects LuckWheelWebActivity's title, back button, top-left container and WebView fields to
 * views found by resource id in its layout. It makes taps on the container call the activity's
 * onClick. bind fails with a message naming the field when a view is absent and casts each view to
 * its field type. unbind nulls the same four fields, so they are valid only between the two calls.
 */
package com.altenex.propertymanagementhelper.ui.activity.campaign;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class LuckWheelWebActivity$$ViewBinder<T extends LuckWheelWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap normally
    // finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.id_luckwheelwebactivity_web, "field 'idLuckwheelwebactivityWeb'");
    target.idLuckwheelwebactivityWeb = finder.castView(view, R.id.id_luckwheelwebactivity_web, "field 'idLuckwheelwebactivityWeb'");
  }

  /**
   * Clears only the fields; the listener set in bind remains on the view.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idLuckwheelwebactivityWeb = null;
  }
}
