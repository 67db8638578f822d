/*
 * Binds the invite screen's views for the activity: each view is looked up in the inflated layout
 * by its resource id, cast to the field's type and stored in the matching field of the target. The
 * back area, the two image share buttons and the right-hand title button also get click listeners
 * that all forward to the target's single onClick, which tells them apart by view id. unbind
 * undoes the field assignments when the screen is torn down.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class InviteActivity$$ViewBinder<T extends InviteActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent from the layout, and the quoted string names the
   * field in that error message; every field here is required, so a layout missing any of these
   * ids fails at bind time rather than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not finish the screen or open the share panel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_inviteactivity_img, "field 'idInviteactivityImg1'");
    target.idInviteactivityImg1 = finder.castView(view, R.id.id_inviteactivity_img, "field 'idInviteactivityImg1'");
    view = finder.findRequiredView(source, R.id.id_inviteactivity_wechat, "field 'idInviteactivityWechat' and method 'onClick'");
    target.idInviteactivityWechat = finder.castView(view, R.id.id_inviteactivity_wechat, "field 'idInviteactivityWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_inviteactivity_wxcircle, "field 'idInviteactivityWxcircle' and method 'onClick'");
    target.idInviteactivityWxcircle = finder.castView(view, R.id.id_inviteactivity_wxcircle, "field 'idInviteactivityWxcircle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_inviteactivity_text1, "field 'idInviteactivityText1'");
    target.idInviteactivityText1 = finder.castView(view, R.id.id_inviteactivity_text1, "field 'idInviteactivityText1'");
    view = finder.findRequiredView(source, R.id.id_top_rightText, "field 'idTopRightText'");
    target.idTopRightText = finder.castView(view, R.id.id_top_rightText, "field 'idTopRightText'");
    view = finder.findRequiredView(source, R.id.id_top_right, "field 'idTopRight' and method 'onClick'");
    target.idTopRight = finder.castView(view, R.id.id_top_right, "field 'idTopRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here, so the activity no longer holds the views; code
   * that reads these fields after unbind will see null.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idInviteactivityImg1 = null;
    target.idInviteactivityWechat = null;
    target.idInviteactivityWxcircle = null;
    target.idInviteactivityText1 = null;
    target.idTopRightText = null;
    target.idTopRight = null;
  }
}
