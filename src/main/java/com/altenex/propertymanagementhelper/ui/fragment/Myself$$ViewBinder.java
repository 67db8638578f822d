/*
 * Wires the Myself fragment's views. bind looks up each needed view in the inflated layout by
 * resource id, casts it to the type of the matching Myself field and stores it there. It also
 * attaches a debouncing click listener to the thirteen views that should react to taps, and each
 * listener forwards to the single target.onClick. unbind sets all twenty-four fields back to null.
 * Myself.onCreateView reaches bind through ButterKnife.bind(this, rootView), and
 * Myself.onDestroyView reaches unbind through ButterKnife.unbind, so the fields hold views only
 * between those two calls.
 */
package com.altenex.propertymanagementhelper.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is bounded by Myself so the binder can assign the fragment's package-private fields directly.
 */
public class Myself$$ViewBinder<T extends Myself> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view given to ButterKnife.bind, and finder resolves every id against it.
   * Each lookup uses findRequiredView, so a layout lacking any of these ids makes bind throw
   * rather than leave a field null; the quoted description is what that error reports. castView
   * likewise fails if a view does not match the field's declared type, for example if id_top_right
   * were a TextView instead of a LinearLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener below captures target, not view, so
    // reassigning view does not change which object handles a click.
    View view;
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_rightImg, "field 'idTopRightImg'");
    target.idTopRightImg = finder.castView(view, R.id.id_top_rightImg, "field 'idTopRightImg'");
    view = finder.findRequiredView(source, R.id.id_top_rightText, "field 'idTopRightText'");
    target.idTopRightText = finder.castView(view, R.id.id_top_rightText, "field 'idTopRightText'");
    view = finder.findRequiredView(source, R.id.id_top_right, "field 'idTopRight'");
    target.idTopRight = finder.castView(view, R.id.id_top_right, "field 'idTopRight'");
    view = finder.findRequiredView(source, R.id.id_top_Rlayout, "field 'idTopRlayout'");
    target.idTopRlayout = finder.castView(view, R.id.id_top_Rlayout, "field 'idTopRlayout'");
    // The avatar is both stored and made clickable, and its description names the method as well,
    // so a missing view reports both uses.
    view = finder.findRequiredView(source, R.id.id_myself_img, "field 'idMyselfImg' and method 'onClick'");
    target.idMyselfImg = finder.castView(view, R.id.id_myself_img, "field 'idMyselfImg'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before it has posted
    // its re-enable to the main thread, so a quick double tap runs onClick once and does not start
    // the same screen twice. The flag it checks is shared by all such listeners, so this also
    // holds across two different rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // p0 is the tapped view. Myself.onClick switches on its id, which lets every listener here
      // forward to the same method.
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_myself_myPaymentCount, "field 'idMyselfMyPaymentCount'");
    target.idMyselfMyPaymentCount = finder.castView(view, R.id.id_myself_myPaymentCount, "field 'idMyselfMyPaymentCount'");
    view = finder.findRequiredView(source, R.id.id_myself_userName, "field 'idMyselfUserName'");
    target.idMyselfUserName = finder.castView(view, R.id.id_myself_userName, "field 'idMyselfUserName'");
    // The listener goes on the points row; the points number at id_myself_myPoint is bound only
    // for display.
    view = finder.findRequiredView(source, R.id.id_myself_myPoint_layout, "field 'idMyselfMyPointLayout' and method 'onClick'");
    target.idMyselfMyPointLayout = finder.castView(view, R.id.id_myself_myPoint_layout, "field 'idMyselfMyPointLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_myself_myPoint, "field 'idMyselfMyPoint'");
    target.idMyselfMyPoint = finder.castView(view, R.id.id_myself_myPoint, "field 'idMyselfMyPoint'");
    view = finder.findRequiredView(source, R.id.id_myself_myPayment, "field 'idMyselfMyPayment' and method 'onClick'");
    target.idMyselfMyPayment = finder.castView(view, R.id.id_myself_myPayment, "field 'idMyselfMyPayment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_myself_houseLayout, "field 'idMyselfHouseLayout' and method 'onClick'");
    target.idMyselfHouseLayout = finder.castView(view, R.id.id_myself_houseLayout, "field 'idMyselfHouseLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_myself_complaintsLayout, "field 'idMyselfComplaintsLayout' and method 'onClick'");
    target.idMyselfComplaintsLayout = finder.castView(view, R.id.id_myself_complaintsLayout, "field 'idMyselfComplaintsLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_myself_repairsLayout, "field 'idMyselfRepairsLayout' and method 'onClick'");
    target.idMyselfRepairsLayout = finder.castView(view, R.id.id_myself_repairsLayout, "field 'idMyselfRepairsLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_myself_ordersLayout, "field 'idMyselfOrdersLayout' and method 'onClick'");
    target.idMyselfOrdersLayout = finder.castView(view, R.id.id_myself_ordersLayout, "field 'idMyselfOrdersLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_myself_postAddressLayout, "field 'idMyselfPostAddressLayout' and method 'onClick'");
    target.idMyselfPostAddressLayout = finder.castView(view, R.id.id_myself_postAddressLayout, "field 'idMyselfPostAddressLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_myself_inviteLayout, "field 'idMyselfInviteLayout' and method 'onClick'");
    target.idMyselfInviteLayout = finder.castView(view, R.id.id_myself_inviteLayout, "field 'idMyselfInviteLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_myself_feedbackLayout, "field 'idMyselfFeedbackLayout' and method 'onClick'");
    target.idMyselfFeedbackLayout = finder.castView(view, R.id.id_myself_feedbackLayout, "field 'idMyselfFeedbackLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_myself_aboutLayout, "field 'idMyselfAboutLayout' and method 'onClick'");
    target.idMyselfAboutLayout = finder.castView(view, R.id.id_myself_aboutLayout, "field 'idMyselfAboutLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The login text is clickable too; Myself makes it visible only when no token is stored.
    view = finder.findRequiredView(source, R.id.id_myself_login, "field 'idMyselfLogin' and method 'onClick'");
    target.idMyselfLogin = finder.castView(view, R.id.id_myself_login, "field 'idMyselfLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // idMyselfUserInfo, idMyselfTvRecord and idMyselfFeedback are bound for display or visibility
    // only, with no listener. Taps on the record and feedback entries come through
    // id_myself_ll_record and id_myself_feedbackLayout.
    view = finder.findRequiredView(source, R.id.id_myself_userInfo, "field 'idMyselfUserInfo'");
    target.idMyselfUserInfo = finder.castView(view, R.id.id_myself_userInfo, "field 'idMyselfUserInfo'");
    view = finder.findRequiredView(source, R.id.id_myself_tv_record, "field 'idMyselfTvRecord'");
    target.idMyselfTvRecord = finder.castView(view, R.id.id_myself_tv_record, "field 'idMyselfTvRecord'");
    view = finder.findRequiredView(source, R.id.id_myself_ll_record, "field 'idMyselfLlRecord' and method 'onClick'");
    target.idMyselfLlRecord = finder.castView(view, R.id.id_myself_ll_record, "field 'idMyselfLlRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_myself_feedback, "field 'idMyselfFeedback'");
    target.idMyselfFeedback = finder.castView(view, R.id.id_myself_feedback, "field 'idMyselfFeedback'");
  }

  /**
   * Clears every field that bind set, in the same order, so the fragment stops referencing views
   * of a destroyed hierarchy. Until bind runs again, any Myself code that touches these fields,
   * such as showInfo, would throw a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopRightImg = null;
    target.idTopRightText = null;
    target.idTopRight = null;
    target.idTopRlayout = null;
    target.idMyselfImg = null;
    target.idMyselfMyPaymentCount = null;
    target.idMyselfUserName = null;
    target.idMyselfMyPointLayout = null;
    target.idMyselfMyPoint = null;
    target.idMyselfMyPayment = null;
    target.idMyselfHouseLayout = null;
    target.idMyselfComplaintsLayout = null;
    target.idMyselfRepairsLayout = null;
    target.idMyselfOrdersLayout = null;
    target.idMyselfPostAddressLayout = null;
    target.idMyselfInviteLayout = null;
    target.idMyselfFeedbackLayout = null;
    target.idMyselfAboutLayout = null;
    target.idMyselfLogin = null;
    target.idMyselfUserInfo = null;
    target.idMyselfTvRecord = null;
    target.idMyselfLlRecord = null;
    target.idMyselfFeedback = null;
  }
}
