/*
 * Attaches OpenVillageSuccessActivity's title-bar and invite-button views to its fields and sends
 * clicks on three of them to its onClick method. bind finds each required view by ID, casts it and
 * stores it on target. The top-left area, the invite button and the top-right area get listeners
 * that forward clicks. The title, the back button and the right image are bound without listeners.
 * unbind nulls all six fields.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.house;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

/**
 * T is bounded by OpenVillageSuccessActivity so the package-private fields and onClick can be
 * reached.
 */
public class OpenVillageSuccessActivity$$ViewBinder<T extends OpenVillageSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_openvillagesuccess_btn, "field 'idOpenvillagesuccessBtn' and method 'onClick'");
    target.idOpenvillagesuccessBtn = finder.castView(view, R.id.id_openvillagesuccess_btn, "field 'idOpenvillagesuccessBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_top_rightImg, "field 'idTopRightImg'");
    target.idTopRightImg = finder.castView(view, R.id.id_top_rightImg, "field 'idTopRightImg'");
    // The click listener goes on the top-right container, not on the image inside it; the image
    // field is only used to show the close icon.
    view = finder.findRequiredView(source, R.id.id_top_right, "field 'idTopRight' and method 'onClick'");
    target.idTopRight = finder.castView(view, R.id.id_top_right, "field 'idTopRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Nulls the six fields set in bind and leaves the listeners on the views.
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idOpenvillagesuccessBtn = null;
    target.idTopRightImg = null;
    target.idTopRight = null;
  }
}
