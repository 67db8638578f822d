/*
 * Connects the views of ImgModelDetailActivity's layout to its fields and sends taps on the
 * top-left and top-right bars to the activity's onClick(View). bind looks up each view by id in
 * source, casts it to the field's type and stores it on target. unbind clears the same six fields
 * so the activity no longer holds the views.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.release;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class ImgModelDetailActivity$$ViewBinder<T extends ImgModelDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is not in source, so every
    // listed view must exist in the layout.
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // The debouncing listener turns a burst of quick taps into one doClick. Both bars share
    // target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_imgModelDetailActivity_gridview, "field 'idImgModelDetailActivityGridview'");
    target.idImgModelDetailActivityGridview = finder.castView(view, R.id.id_imgModelDetailActivity_gridview, "field 'idImgModelDetailActivityGridview'");
    view = finder.findRequiredView(source, R.id.id_top_rightText, "field 'idTopRightText'");
    target.idTopRightText = finder.castView(view, R.id.id_top_rightText, "field 'idTopRightText'");
    view = finder.findRequiredView(source, R.id.id_top_right, "field 'idTopRight' and method 'onClick'");
    target.idTopRight = finder.castView(view, R.id.id_top_right, "field 'idTopRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idImgModelDetailActivityGridview = null;
    target.idTopRightText = null;
    target.idTopRight = null;
  }
}
