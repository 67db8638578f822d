/*
 * Connects PhoneLoginActivity's annotated fields to the views in its layout and sends clicks on
 * four of those views to its onClick. bind looks up each id through the Finder, casts the view to
 * the field's type and stores it on the target, attaching a debouncing listener to the protocols
 * link, the code button, the login button and the top-left container. unbind sets all twelve
 * fields back to null so the activity stops holding views once it is torn down.
 */
package com.altenex.propertymanagementhelper.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

/**
 * The type bound keeps target typed as PhoneLoginActivity or a subclass, so its package-visible
 * view fields and onClick(View) can be reached directly.
 */
public class PhoneLoginActivity$$ViewBinder<T extends PhoneLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is missing from the layout,
    // and the quoted description names the field in that failure message.
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    // castView checks that the found view really is an ImageButton and reports the same field
    // description if the layout holds another widget type under this id.
    target.idTopBack = (ImageButton) finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_rightImg, "field 'idTopRightImg'");
    target.idTopRightImg = (ImageView) finder.castView(view, R.id.id_top_rightImg, "field 'idTopRightImg'");
    view = finder.findRequiredView(source, R.id.id_top_rightText, "field 'idTopRightText'");
    target.idTopRightText = (TextView) finder.castView(view, R.id.id_top_rightText, "field 'idTopRightText'");
    view = finder.findRequiredView(source, R.id.id_top_right, "field 'idTopRight'");
    target.idTopRight = (LinearLayout) finder.castView(view, R.id.id_top_right, "field 'idTopRight'");
    view = finder.findRequiredView(source, R.id.id_top_Rlayout, "field 'idTopRlayout'");
    target.idTopRlayout = (RelativeLayout) finder.castView(view, R.id.id_top_Rlayout, "field 'idTopRlayout'");
    view = finder.findRequiredView(source, R.id.id_login_phone, "field 'idLoginPhone'");
    target.idLoginPhone = (EditText) finder.castView(view, R.id.id_login_phone, "field 'idLoginPhone'");
    view = finder.findRequiredView(source, R.id.id_login_protocols, "field 'idLoginProtocols' and method 'onClick'");
    target.idLoginProtocols = (TextView) finder.castView(view, R.id.id_login_protocols, "field 'idLoginProtocols'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The clicked view itself is passed on, because the activity's single onClick chooses what
        // to do by switching on the view's id.
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.id_login_codeBtn, "field 'idLoginCodeBtn' and method 'onClick'");
    target.idLoginCodeBtn = (TextView) finder.castView(view, R.id.id_login_codeBtn, "field 'idLoginCodeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.id_login_code, "field 'idLoginCode'");
    target.idLoginCode = (EditText) finder.castView(view, R.id.id_login_code, "field 'idLoginCode'");
    view = finder.findRequiredView(source, R.id.id_login_btn, "field 'idLoginBtn' and method 'onClick'");
    target.idLoginBtn = (Button) finder.castView(view, R.id.id_login_btn, "field 'idLoginBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = (TextView) finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = (LinearLayout) finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the references in unbind lets the views be released with the activity, and any use
    // of these fields after this point sees null.
    target.idTopBack = null;
    target.idTopRightImg = null;
    target.idTopRightText = null;
    target.idTopRight = null;
    target.idTopRlayout = null;
    target.idLoginPhone = null;
    target.idLoginProtocols = null;
    target.idLoginCodeBtn = null;
    target.idLoginCode = null;
    target.idLoginBtn = null;
    target.idTopTitle = null;
    target.idTopLeft = null;
  }
}
