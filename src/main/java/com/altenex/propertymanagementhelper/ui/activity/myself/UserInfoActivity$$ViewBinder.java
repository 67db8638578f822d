/*
 * Binds the user-info screen's views into the fields of a UserInfoActivity and routes its
 * clickable rows to one handler. bind() looks up each view by resource id, casts it and stores it
 * in the matching target field, attaching a click listener to six of them. unbind() clears those
 * same fields.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The description strings passed to the Finder name the field, and the method where one applies,
 * so a failed lookup or cast reports which binding broke.
 */
public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required: ButterKnife's findRequiredView throws when the id is absent from
   * source, so the layout must contain all eleven ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    // All six clickable views forward to the same target.onClick, which tells them apart by view
    // id, so a new clickable row also needs a case there.
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick, so one quick
    // double tap does not, for example, open two name dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_myself_info_img, "field 'idMyselfInfoImg' and method 'onClick'");
    target.idMyselfInfoImg = finder.castView(view, R.id.id_myself_info_img, "field 'idMyselfInfoImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_myself_info_name, "field 'idMyselfInfoName'");
    target.idMyselfInfoName = finder.castView(view, R.id.id_myself_info_name, "field 'idMyselfInfoName'");
    view = finder.findRequiredView(source, R.id.id_myself_info_name_change, "field 'idMyselfInfoNameChange' and method 'onClick'");
    target.idMyselfInfoNameChange = finder.castView(view, R.id.id_myself_info_name_change, "field 'idMyselfInfoNameChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_myself_info_sex, "field 'idMyselfInfoSex'");
    target.idMyselfInfoSex = finder.castView(view, R.id.id_myself_info_sex, "field 'idMyselfInfoSex'");
    view = finder.findRequiredView(source, R.id.id_myself_info_sex_change, "field 'idMyselfInfoSexChange' and method 'onClick'");
    target.idMyselfInfoSexChange = finder.castView(view, R.id.id_myself_info_sex_change, "field 'idMyselfInfoSexChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_myself_info_login_out, "field 'idMyselfLoginOut' and method 'onClick'");
    target.idMyselfLoginOut = finder.castView(view, R.id.id_myself_info_login_out, "field 'idMyselfLoginOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_myself_info_binding, "field 'idMyselfInfoBinding' and method 'onClick'");
    target.idMyselfInfoBinding = finder.castView(view, R.id.id_myself_info_binding, "field 'idMyselfInfoBinding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_myself_info_phone, "field 'idMyselfInfoPhone'");
    target.idMyselfInfoPhone = finder.castView(view, R.id.id_myself_info_phone, "field 'idMyselfInfoPhone'");
  }

  /**
   * Clears every field bind() set, so the activity no longer holds its views; any use of these
   * fields after unbind gets null.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idMyselfInfoImg = null;
    target.idMyselfInfoName = null;
    target.idMyselfInfoNameChange = null;
    target.idMyselfInfoSex = null;
    target.idMyselfInfoSexChange = null;
    target.idMyselfLoginOut = null;
    target.idMyselfInfoBinding = null;
    target.idMyselfInfoPhone = null;
  }
}
