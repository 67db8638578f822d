/*
 * Connects a Campaign fragment to the views of its layout. bind looks up fifteen required views by
 * resource id in the source object, casts each one to the type of the matching target field and
 * stores it there. It also attaches a click listener to seven of those views, and each listener
 * forwards the click to the fragment's single onClick method. unbind later clears the same fifteen
 * fields. Binding must come after the layout with these ids exists, because a missing id makes the
 * lookup throw instead of leaving the field null.
 */
package com.altenex.propertymanagementhelper.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

/**
 * The type bound lets one binder fill Campaign or any subclass, since it touches only fields and
 * the onClick method declared on Campaign.
 */
public class Campaign$$ViewBinder<T extends Campaign> implements ViewBinder<T> {
  /**
   * The finder decides how views are searched for in source. The local view variable is reused for
   * each lookup, so each listener is attached to the view found just before it.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the member in the error raised when the id is missing from the
    // layout; a missing title view, for example, reports field 'idTopTitle'.
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_rightImg, "field 'idTopRightImg'");
    target.idTopRightImg = finder.castView(view, R.id.id_top_rightImg, "field 'idTopRightImg'");
    view = finder.findRequiredView(source, R.id.id_top_rightText, "field 'idTopRightText'");
    target.idTopRightText = finder.castView(view, R.id.id_top_rightText, "field 'idTopRightText'");
    // This description names both the field and onClick because the view is required for the click
    // binding too. The castView call gets the shorter text because the cast concerns only the
    // field.
    view = finder.findRequiredView(source, R.id.id_top_right, "field 'idTopRight' and method 'onClick'");
    target.idTopRight = finder.castView(view, R.id.id_top_right, "field 'idTopRight'");
    // The debouncing listener filters clicks that arrive in quick succession before calling
    // target.onClick, which then picks a destination by view id. The anonymous class captures
    // target, which is why the parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    // The points text view gets no listener; Campaign only writes the stored point total into it.
    view = finder.findRequiredView(source, R.id.id_campaign_point, "field 'idCampaignPoint'");
    target.idCampaignPoint = finder.castView(view, R.id.id_campaign_point, "field 'idCampaignPoint'");
    view = finder.findRequiredView(source, R.id.id_campaign_gift, "field 'idCampaignGift' and method 'onClick'");
    target.idCampaignGift = finder.castView(view, R.id.id_campaign_gift, "field 'idCampaignGift'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_campaign_pointdetail, "field 'idCampaignPointdetail' and method 'onClick'");
    target.idCampaignPointdetail = finder.castView(view, R.id.id_campaign_pointdetail, "field 'idCampaignPointdetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_campaign_game_img, "field 'idCampaignGameImg'");
    target.idCampaignGameImg = finder.castView(view, R.id.id_campaign_game_img, "field 'idCampaignGameImg'");
    view = finder.findRequiredView(source, R.id.id_campaign_invite_img, "field 'idCampaignInviteImg'");
    target.idCampaignInviteImg = finder.castView(view, R.id.id_campaign_invite_img, "field 'idCampaignInviteImg'");
    view = finder.findRequiredView(source, R.id.id_campaign_sign_img, "field 'idCampaignSignImg'");
    target.idCampaignSignImg = finder.castView(view, R.id.id_campaign_sign_img, "field 'idCampaignSignImg'");
    view = finder.findRequiredView(source, R.id.id_campaign_lottery_img, "field 'idCampaignLotteryImg'");
    target.idCampaignLotteryImg = finder.castView(view, R.id.id_campaign_lottery_img, "field 'idCampaignLotteryImg'");
    view = finder.findRequiredView(source, R.id.id_campaign_lottery_layout, "field 'idCampaignLotteryLayout' and method 'onClick'");
    target.idCampaignLotteryLayout = finder.castView(view, R.id.id_campaign_lottery_layout, "field 'idCampaignLotteryLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_campaign_sign_layout, "field 'idCampaignSignLayout' and method 'onClick'");
    target.idCampaignSignLayout = finder.castView(view, R.id.id_campaign_sign_layout, "field 'idCampaignSignLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_campaign_game_layout, "field 'idCampaignGameLayout' and method 'onClick'");
    target.idCampaignGameLayout = finder.castView(view, R.id.id_campaign_game_layout, "field 'idCampaignGameLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_campaign_invite_layout, "field 'idCampaignInviteLayout' and method 'onClick'");
    target.idCampaignInviteLayout = finder.castView(view, R.id.id_campaign_invite_layout, "field 'idCampaignInviteLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, so the fragment stops referencing the views. The click
   * listeners stay on the views themselves and are not removed here.
   */
  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopRightImg = null;
    target.idTopRightText = null;
    target.idTopRight = null;
    target.idCampaignPoint = null;
    target.idCampaignGift = null;
    target.idCampaignPointdetail = null;
    target.idCampaignGameImg = null;
    target.idCampaignInviteImg = null;
    target.idCampaignSignImg = null;
    target.idCampaignLotteryImg = null;
    target.idCampaignLotteryLayout = null;
    target.idCampaignSignLayout = null;
    target.idCampaignGameLayout = null;
    target.idCampaignInviteLayout = null;
  }
}
