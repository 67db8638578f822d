/*
 * Connects the single image view of the activity_adsplash layout to
 * ADSplashActivity.idADSplashActivityImg in bind, and clears that field again in unbind. The
 * lookup fails with the given field description if the layout lacks that id.
 */
package com.altenex.propertymanagementhelper.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.altenex.propertymanagementhelper.R;

public class ADSplashActivity$$ViewBinder<T extends com.altenex.propertymanagementhelper.ui.activity.ADSplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_ADSplashActivity_img, "field 'idADSplashActivityImg'");
    target.idADSplashActivityImg = finder.castView(view, R.id.id_ADSplashActivity_img, "field 'idADSplashActivityImg'");
  }

  @Override public void unbind(T target) {
    target.idADSplashActivityImg = null;
  }
}
