/*
 * Connects the views of the activity_one_buy_web layout to the matching fields of a
 * OneBuyWebActivity, and releases them again. bind looks up each view by resource id from the
 * source, casts it to the field's type and stores it on the target. The back button also gets a
 * click listener that calls target.onClick(). unbind clears the same ten fields, so it belongs
 * after bind, once the views are no longer needed.
 */
package com.altenex.propertymanagementhelper.onebuy;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class OneBuyWebActivity$$ViewBinder<T extends com.altenex.propertymanagementhelper.onebuy.OneBuyWebActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step reuses the single view variable: find by id, then cast into the field. For the back
   * button, the listener is attached before view is reassigned, because attaching it after the
   * next lookup would put it on the wrong view. The description strings are what ButterKnife
   * reports when a required id is missing from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack' and method 'onClick'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    // DebouncingOnClickListener ignores taps that arrive while a previous tap is still being
    // handled, so a fast double tap on back calls onClick, which finishes the activity, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.id_top_lefttext, "field 'idTopLefttext'");
    target.idTopLefttext = finder.castView(view, R.id.id_top_lefttext, "field 'idTopLefttext'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    view = finder.findRequiredView(source, R.id.id_top_rightImg, "field 'idTopRightImg'");
    target.idTopRightImg = finder.castView(view, R.id.id_top_rightImg, "field 'idTopRightImg'");
    view = finder.findRequiredView(source, R.id.id_top_rightText, "field 'idTopRightText'");
    target.idTopRightText = finder.castView(view, R.id.id_top_rightText, "field 'idTopRightText'");
    view = finder.findRequiredView(source, R.id.id_top_right, "field 'idTopRight'");
    target.idTopRight = finder.castView(view, R.id.id_top_right, "field 'idTopRight'");
    view = finder.findRequiredView(source, R.id.id_top_titlt_img, "field 'idTopTitltImg'");
    target.idTopTitltImg = finder.castView(view, R.id.id_top_titlt_img, "field 'idTopTitltImg'");
    view = finder.findRequiredView(source, R.id.id_top_Rlayout, "field 'idTopRlayout'");
    target.idTopRlayout = finder.castView(view, R.id.id_top_Rlayout, "field 'idTopRlayout'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
  }

  /**
   * Sets every bound field to null so the activity no longer holds its views; this list must stay
   * in step with the fields assigned in bind.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLefttext = null;
    target.idTopLeft = null;
    target.idTopRightImg = null;
    target.idTopRightText = null;
    target.idTopRight = null;
    target.idTopTitltImg = null;
    target.idTopRlayout = null;
    target.webView = null;
  }
}
