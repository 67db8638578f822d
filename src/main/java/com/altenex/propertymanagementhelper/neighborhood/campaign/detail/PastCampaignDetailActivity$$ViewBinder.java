/*
 * Connects the past-campaign detail layout to its activity. bind looks up each required view by
 * resource id, casts it to the declared type of its field, and stores it on the target. For six of
 * these views, bind also installs a debouncing click listener that forwards to the target's single
 * onClick handler. unbind sets every field that bind assigned back to null. The description
 * strings passed to the finder name the field, and the method where there is one, so a missing or
 * mistyped view fails with a message pointing at that member.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.detail;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

import de.hdodenhof.circleimageview.CircleImageView;

import tools.MyGridView;
import tools.MyRecycleView;

/**
 * The type parameter lets one binder fill the activity or any subclass of it, because it only
 * touches the fields and the onClick method that the activity declares.
 */
public class PastCampaignDetailActivity$$ViewBinder<T extends com.altenex.propertymanagementhelper.neighborhood.campaign.detail.PastCampaignDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is handled in two steps. findRequiredView resolves the id inside source and fails if
   * nothing is found. castView then checks the result against the field's type. The local view
   * variable is reused for every pair, and target is final because the anonymous listeners capture
   * it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Top bar title, a plain field with no listener; the activity sets its text in initView.
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    // The description mentions both a field and a method because this view also gets a click
    // listener just below. The text only appears in the error raised when the id is absent from
    // the layout.
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // DebouncingOnClickListener ignores repeat clicks until a re-enable posted to the main thread
    // has run, so a burst of taps reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same target.onClick, which switches on the clicked view's id
        // to choose the action.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_top_rightImg, "field 'idTopRightImg'");
    target.idTopRightImg = finder.castView(view, R.id.id_top_rightImg, "field 'idTopRightImg'");
    // The click listener goes on this right-hand container, not on the idTopRightImg view bound
    // just above it, which only shows the share icon.
    view = finder.findRequiredView(source, R.id.id_top_right, "field 'idTopRight' and method 'onClick'");
    target.idTopRight = finder.castView(view, R.id.id_top_right, "field 'idTopRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Header text views from here down are plain fields; showDetailInfo fills them from the server
    // reply.
    view = finder.findRequiredView(source, R.id.id_pastCampaiginDetailActivity_title, "field 'idCampaiginDetailActivityTitle'");
    target.idCampaiginDetailActivityTitle = finder.castView(view, R.id.id_pastCampaiginDetailActivity_title, "field 'idCampaiginDetailActivityTitle'");
    // The campaign type label is clickable. In the activity, a click on it returns the type to the
    // calling screen.
    view = finder.findRequiredView(source, R.id.id_pastCampaiginDetailActivity_type, "field 'idCampaiginDetailActivityType' and method 'onClick'");
    target.idCampaiginDetailActivityType = finder.castView(view, R.id.id_pastCampaiginDetailActivity_type, "field 'idCampaiginDetailActivityType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_pastCampaiginDetailActivity_ReleaseTime, "field 'idCampaiginDetailActivityReleaseTime'");
    target.idCampaiginDetailActivityReleaseTime = finder.castView(view, R.id.id_pastCampaiginDetailActivity_ReleaseTime, "field 'idCampaiginDetailActivityReleaseTime'");
    view = finder.findRequiredView(source, R.id.id_pastCampaiginDetailActivity_content, "field 'idCampaiginDetailActivityContent'");
    target.idCampaiginDetailActivityContent = finder.castView(view, R.id.id_pastCampaiginDetailActivity_content, "field 'idCampaiginDetailActivityContent'");
    view = finder.findRequiredView(source, R.id.id_pastCampaiginDetailActivity_CampaignEndTime, "field 'idCampaiginDetailActivityCampaignEndTime'");
    target.idCampaiginDetailActivityCampaignEndTime = finder.castView(view, R.id.id_pastCampaiginDetailActivity_CampaignEndTime, "field 'idCampaiginDetailActivityCampaignEndTime'");
    view = finder.findRequiredView(source, R.id.id_pastCampaiginDetailActivity_CampaignTime, "field 'idCampaiginDetailActivityCampaignTime'");
    target.idCampaiginDetailActivityCampaignTime = finder.castView(view, R.id.id_pastCampaiginDetailActivity_CampaignTime, "field 'idCampaiginDetailActivityCampaignTime'");
    view = finder.findRequiredView(source, R.id.id_pastCampaiginDetailActivity_location, "field 'idCampaiginDetailActivityLocation'");
    target.idCampaiginDetailActivityLocation = finder.castView(view, R.id.id_pastCampaiginDetailActivity_location, "field 'idCampaiginDetailActivityLocation'");
    view = finder.findRequiredView(source, R.id.id_pastCampaiginDetailActivity_money, "field 'idCampaiginDetailActivityMoney'");
    target.idCampaiginDetailActivityMoney = finder.castView(view, R.id.id_pastCampaiginDetailActivity_money, "field 'idCampaiginDetailActivityMoney'");
    // Bound as MyGridView, so castView fails if the layout declares this id with a different view
    // class.
    view = finder.findRequiredView(source, R.id.id_pastCampaiginDetailActivity_campaignImg_grid, "field 'idCampaiginDetailActivityCampaignImgGrid'");
    target.idCampaiginDetailActivityCampaignImgGrid = finder.castView(view, R.id.id_pastCampaiginDetailActivity_campaignImg_grid, "field 'idCampaiginDetailActivityCampaignImgGrid'");
    // The promoter avatar is a CircleImageView and is clickable; the activity opens the promoter's
    // profile from it.
    view = finder.findRequiredView(source, R.id.id_pastCampaiginDetailActivity_ReleaseUser_img, "field 'idCampaiginDetailActivityReleaseUserImg' and method 'onClick'");
    target.idCampaiginDetailActivityReleaseUserImg = finder.castView(view, R.id.id_pastCampaiginDetailActivity_ReleaseUser_img, "field 'idCampaiginDetailActivityReleaseUserImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_pastCampaiginDetailActivity_campaignJoinUsersCount, "field 'idCampaiginDetailActivityCampaignJoinUsersCount'");
    target.idCampaiginDetailActivityCampaignJoinUsersCount = finder.castView(view, R.id.id_pastCampaiginDetailActivity_campaignJoinUsersCount, "field 'idCampaiginDetailActivityCampaignJoinUsersCount'");
    view = finder.findRequiredView(source, R.id.id_pastCampaiginDetailActivity_ReleaseUser_name, "field 'idCampaiginDetailActivityReleaseUserName'");
    target.idCampaiginDetailActivityReleaseUserName = finder.castView(view, R.id.id_pastCampaiginDetailActivity_ReleaseUser_name, "field 'idCampaiginDetailActivityReleaseUserName'");
    // Participant avatar grid. The activity attaches its adapter and item-click handler after the
    // first detail reply.
    view = finder.findRequiredView(source, R.id.id_pastCampaiginDetailActivity_campaignJoinUserImg_grid, "field 'idCampaiginDetailActivityCampaignJoinUserImgGrid'");
    target.idCampaiginDetailActivityCampaignJoinUserImgGrid = finder.castView(view, R.id.id_pastCampaiginDetailActivity_campaignJoinUserImg_grid, "field 'idCampaiginDetailActivityCampaignJoinUserImgGrid'");
    view = finder.findRequiredView(source, R.id.id_pastCampaiginDetailActivity_campaignJoin_layout, "field 'idCampaiginDetailActivityCampaignJoinLayout'");
    target.idCampaiginDetailActivityCampaignJoinLayout = finder.castView(view, R.id.id_pastCampaiginDetailActivity_campaignJoin_layout, "field 'idCampaiginDetailActivityCampaignJoinLayout'");
    // The bottom action button is clickable. Its text and enabled state are set by the activity
    // depending on the user's role.
    view = finder.findRequiredView(source, R.id.id_pastCampaiginDetailActivity_campaignJoin_btn, "field 'idCampaiginDetailActivityCampaignJoinBtn' and method 'onClick'");
    target.idCampaiginDetailActivityCampaignJoinBtn = finder.castView(view, R.id.id_pastCampaiginDetailActivity_campaignJoin_btn, "field 'idCampaiginDetailActivityCampaignJoinBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The evaluation list is bound as MyRecycleView. The activity later adds its scroll listener,
    // layout manager and adapter to it.
    view = finder.findRequiredView(source, R.id.id_pastCampaiginDetailActivity_campaignEva_list, "field 'idCampaiginDetailActivityCampaignEvaList'");
    target.idCampaiginDetailActivityCampaignEvaList = finder.castView(view, R.id.id_pastCampaiginDetailActivity_campaignEva_list, "field 'idCampaiginDetailActivityCampaignEvaList'");
    // Chat icon with a click listener. Its field name carries a Past prefix that the other detail
    // fields lack, so it must be referenced exactly as written.
    view = finder.findRequiredView(source, R.id.id_pastCampaiginDetailActivity_campaignJoin_chat, "field 'idPastCampaiginDetailActivityCampaignJoinChat' and method 'onClick'");
    target.idPastCampaiginDetailActivityCampaignJoinChat = finder.castView(view, R.id.id_pastCampaiginDetailActivity_campaignJoin_chat, "field 'idPastCampaiginDetailActivityCampaignJoinChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Swipe-to-refresh container, bound last. The activity checks this field for null before
    // stopping the spinner.
    view = finder.findRequiredView(source, R.id.id_pastCampaiginDetailActivity_refresh, "field 'idRefresh'");
    target.idRefresh = finder.castView(view, R.id.id_pastCampaiginDetailActivity_refresh, "field 'idRefresh'");
  }

  /**
   * Sets to null every field assigned in bind, in the same order, so the activity stops holding
   * the views. The click listeners were set on the views themselves and are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idTopRightImg = null;
    target.idTopRight = null;
    target.idCampaiginDetailActivityTitle = null;
    target.idCampaiginDetailActivityType = null;
    target.idCampaiginDetailActivityReleaseTime = null;
    target.idCampaiginDetailActivityContent = null;
    target.idCampaiginDetailActivityCampaignEndTime = null;
    target.idCampaiginDetailActivityCampaignTime = null;
    target.idCampaiginDetailActivityLocation = null;
    target.idCampaiginDetailActivityMoney = null;
    target.idCampaiginDetailActivityCampaignImgGrid = null;
    target.idCampaiginDetailActivityReleaseUserImg = null;
    target.idCampaiginDetailActivityCampaignJoinUsersCount = null;
    target.idCampaiginDetailActivityReleaseUserName = null;
    target.idCampaiginDetailActivityCampaignJoinUserImgGrid = null;
    target.idCampaiginDetailActivityCampaignJoinLayout = null;
    target.idCampaiginDetailActivityCampaignJoinBtn = null;
    target.idCampaiginDetailActivityCampaignEvaList = null;
    target.idPastCampaiginDetailActivityCampaignJoinChat = null;
    target.idRefresh = null;
  }
}
