/*
 * Links the views of the activity_home_banner_web layout to HomeBannerWebActivity's fields, and
 * removes them again. bind finds each required view by id, casts it to its field's type and
 * assigns it. The tap handler that closes the screen is attached to the idTopLeft container, not
 * to the idTopBack button, so a tap anywhere in that container calls target.onClick(). unbind
 * nulls the same four fields.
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

public class HomeBannerWebActivity$$ViewBinder<T extends com.altenex.propertymanagementhelper.ui.activity.HomeBannerWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    // The listener must be set while view still holds the idTopLeft container, because the next
    // lookup reassigns view.
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.id_homeBannerWebActivity_web, "field 'idHomeBannerWebActivityWeb'");
    target.idHomeBannerWebActivityWeb = finder.castView(view, R.id.id_homeBannerWebActivity_web, "field 'idHomeBannerWebActivityWeb'");
  }

  /**
   * Clearing the fields lets the activity drop its view references; keep this list in step with
   * bind.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idHomeBannerWebActivityWeb = null;
  }
}
