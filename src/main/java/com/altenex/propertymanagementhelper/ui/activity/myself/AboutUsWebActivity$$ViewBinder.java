/*
 * Binds the web about screen's title, back icon, WebView and top-left container into the
 * activity's fields, and wires taps on that container to onClick. ButterKnife.bind(this) in
 * onCreate runs it after the layout is inflated. unbind clears the same four fields.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class AboutUsWebActivity$$ViewBinder<T extends AboutUsWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    // Throws if the layout has no view with this id, naming the field in the message.
    view = finder.findRequiredView(source, R.id.id_aboutus_web, "field 'idAboutusWeb'");
    target.idAboutusWeb = finder.castView(view, R.id.id_aboutus_web, "field 'idAboutusWeb'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // The debouncing listener drops rapid repeat taps, so finish is triggered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Nulls every field bound above so that they no longer point at the destroyed views.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idAboutusWeb = null;
    target.idTopLeft = null;
  }
}
