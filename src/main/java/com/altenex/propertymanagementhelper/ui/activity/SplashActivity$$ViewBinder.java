/*
 * Binds SplashActivity's idSplashActivityImg field to the view R.id.id_splashActivity_img.
 * ButterKnife throws, naming the field, if the view is missing or has another type. unbind clears
 * the field again.
 */
package com.altenex.propertymanagementhelper.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.altenex.propertymanagementhelper.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_splashActivity_img, "field 'idSplashActivityImg'");
    target.idSplashActivityImg = finder.castView(view, R.id.id_splashActivity_img, "field 'idSplashActivityImg'");
  }

  @Override public void unbind(T target) {
    target.idSplashActivityImg = null;
  }
}
