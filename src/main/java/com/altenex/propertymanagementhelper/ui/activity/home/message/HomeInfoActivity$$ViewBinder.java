/*
 * Wires the views of a HomeInfoActivity to its fields and sends taps on the top-left layout to its
 * onClick; unbind later clears those fields. bind finds each id in source through the Finder,
 * casts the view to the field's type and stores it, and unbind nulls the same four fields so the
 * activity no longer holds view references.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.message;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class HomeInfoActivity$$ViewBinder<T extends HomeInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_homeinfo_web, "field 'idHomeInfoWeb'");
    target.idHomeInfoWeb = finder.castView(view, R.id.id_homeinfo_web, "field 'idHomeInfoWeb'");
    // The description names both the field and the method because this view is also given the
    // click listener below.
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // DebouncingOnClickListener ignores a second tap that arrives before the first click has
    // finished dispatching, so a quick double tap reaches onClick, and so finish, just once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idHomeInfoWeb = null;
    target.idTopLeft = null;
  }
}
