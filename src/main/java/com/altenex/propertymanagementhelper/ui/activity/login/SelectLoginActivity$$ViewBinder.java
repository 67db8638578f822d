/*
 * Binds the views of a SelectLoginActivity to its fields and routes clicks on seven of them to the
 * activity's onClick, following ButterKnife's generated ViewBinder pattern. bind runs once after
 * the layout is inflated. It looks up each id in source, casts the view into the matching field,
 * and for the clickable ones installs a debouncing listener. unbind later clears all eleven
 * fields. The quoted strings only describe the field or method for error messages when a lookup or
 * cast fails.
 */
package com.altenex.propertymanagementhelper.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class SelectLoginActivity$$ViewBinder<T extends SelectLoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the quoted field when the id is absent
   * from source, so every one of these ids must exist in the layout. castView then checks the view
   * against the field's declared type, such as ImageView or EditText.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_selectlogin_btn_weixin, "field 'idSelectloginBtnWeixin' and method 'onClick'");
    target.idSelectloginBtnWeixin = finder.castView(view, R.id.id_selectlogin_btn_weixin, "field 'idSelectloginBtnWeixin'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // double tap on a button calls onClick once. The clicked view is passed on, and the activity
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_selectlogin_protocols, "field 'idSelectLoginProtocols' and method 'onClick'");
    target.idSelectLoginProtocols = finder.castView(view, R.id.id_selectlogin_protocols, "field 'idSelectLoginProtocols'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title, back button, phone field and code field are bound as fields only, with no click
    // handling.
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_selectlogin_phoneNumber, "field 'idSelectloginPhoneNumber'");
    target.idSelectloginPhoneNumber = finder.castView(view, R.id.id_selectlogin_phoneNumber, "field 'idSelectloginPhoneNumber'");
    view = finder.findRequiredView(source, R.id.id_selectlogin_code, "field 'idSelectloginCode'");
    target.idSelectloginCode = finder.castView(view, R.id.id_selectlogin_code, "field 'idSelectloginCode'");
    view = finder.findRequiredView(source, R.id.id_selectlogin_codeBtn, "field 'idSelectloginCodeBtn' and method 'onClick'");
    target.idSelectloginCodeBtn = finder.castView(view, R.id.id_selectlogin_codeBtn, "field 'idSelectloginCodeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_selectlogin_loginBtn, "field 'idSelectloginLoginBtn' and method 'onClick'");
    target.idSelectloginLoginBtn = finder.castView(view, R.id.id_selectlogin_loginBtn, "field 'idSelectloginLoginBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_selectlogin_btn_qq, "field 'idSelectloginBtnQQ' and method 'onClick'");
    target.idSelectloginBtnQQ = finder.castView(view, R.id.id_selectlogin_btn_qq, "field 'idSelectloginBtnQQ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_selectlogin_btn_sina, "field 'idSelectloginBtnSina' and method 'onClick'");
    target.idSelectloginBtnSina = finder.castView(view, R.id.id_selectlogin_btn_sina, "field 'idSelectloginBtnSina'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are nulled. The click listeners set in bind stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.idSelectloginBtnWeixin = null;
    target.idSelectLoginProtocols = null;
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idSelectloginPhoneNumber = null;
    target.idSelectloginCode = null;
    target.idSelectloginCodeBtn = null;
    target.idSelectloginLoginBtn = null;
    target.idSelectloginBtnQQ = null;
    target.idSelectloginBtnSina = null;
  }
}
