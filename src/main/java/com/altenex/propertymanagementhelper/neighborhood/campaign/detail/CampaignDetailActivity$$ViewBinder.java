/*
 * Connects CampaignDetailActivity's view fields and its click handler to the inflated layout. bind
 * runs once per layout: for each of the 23 fields it looks up the required view by resource id,
 * casts it to the field's type and stores it on the target. For the 8 clickable views it also
 * installs a listener that forwards to the target's single onClick method. unbind later clears
 * every one of those fields, so the two calls belong in bind-then-unbind order on the same target.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.detail;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

import de.hdodenhof.circleimageview.CircleImageView;

import tools.MyGridView;

/**
 * The type bound T lets this binder serve CampaignDetailActivity and any subclass. The fields it
 * writes must stay non-private, because they are assigned directly here rather than through
 * setters.
 */
public class CampaignDetailActivity$$ViewBinder<T extends com.altenex.propertymanagementhelper.neighborhood.campaign.detail.CampaignDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = (TextView) finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = (ImageButton) finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    // The description names both the field and onClick because this one view serves both. The same
    // lookup result is used for the cast and for the listener below.
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = (LinearLayout) finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // DebouncingOnClickListener filters a rapid second tap so onClick does not run twice for one
    // gesture. Every clickable view here forwards to the same target.onClick, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_top_rightImg, "field 'idTopRightImg'");
    target.idTopRightImg = (ImageView) finder.castView(view, R.id.id_top_rightImg, "field 'idTopRightImg'");
    view = finder.findRequiredView(source, R.id.id_top_right, "field 'idTopRight' and method 'onClick'");
    target.idTopRight = (LinearLayout) finder.castView(view, R.id.id_top_right, "field 'idTopRight'");
    // Same forwarding as above. The activity's onClick switch needs a case for this id, or the tap
    // does nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_campaiginDetailActivity_title, "field 'idCampaiginDetailActivityTitle'");
    target.idCampaiginDetailActivityTitle = (TextView) finder.castView(view, R.id.id_campaiginDetailActivity_title, "field 'idCampaiginDetailActivityTitle'");
    // Unlike the text fields around it, the campaign type label is clickable.
    view = finder.findRequiredView(source, R.id.id_campaiginDetailActivity_type, "field 'idCampaiginDetailActivityType' and method 'onClick'");
    target.idCampaiginDetailActivityType = (TextView) finder.castView(view, R.id.id_campaiginDetailActivity_type, "field 'idCampaiginDetailActivityType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_campaiginDetailActivity_ReleaseTime, "field 'idCampaiginDetailActivityReleaseTime'");
    target.idCampaiginDetailActivityReleaseTime = (TextView) finder.castView(view, R.id.id_campaiginDetailActivity_ReleaseTime, "field 'idCampaiginDetailActivityReleaseTime'");
    view = finder.findRequiredView(source, R.id.id_campaiginDetailActivity_content, "field 'idCampaiginDetailActivityContent'");
    target.idCampaiginDetailActivityContent = (TextView) finder.castView(view, R.id.id_campaiginDetailActivity_content, "field 'idCampaiginDetailActivityContent'");
    view = finder.findRequiredView(source, R.id.id_campaiginDetailActivity_CampaignEndTime, "field 'idCampaiginDetailActivityCampaignEndTime'");
    target.idCampaiginDetailActivityCampaignEndTime = (TextView) finder.castView(view, R.id.id_campaiginDetailActivity_CampaignEndTime, "field 'idCampaiginDetailActivityCampaignEndTime'");
    view = finder.findRequiredView(source, R.id.id_campaiginDetailActivity_CampaignTime, "field 'idCampaiginDetailActivityCampaignTime'");
    target.idCampaiginDetailActivityCampaignTime = (TextView) finder.castView(view, R.id.id_campaiginDetailActivity_CampaignTime, "field 'idCampaiginDetailActivityCampaignTime'");
    view = finder.findRequiredView(source, R.id.id_campaiginDetailActivity_location, "field 'idCampaiginDetailActivityLocation'");
    target.idCampaiginDetailActivityLocation = (TextView) finder.castView(view, R.id.id_campaiginDetailActivity_location, "field 'idCampaiginDetailActivityLocation'");
    view = finder.findRequiredView(source, R.id.id_campaiginDetailActivity_money, "field 'idCampaiginDetailActivityMoney'");
    target.idCampaiginDetailActivityMoney = (TextView) finder.castView(view, R.id.id_campaiginDetailActivity_money, "field 'idCampaiginDetailActivityMoney'");
    view = finder.findRequiredView(source, R.id.id_campaiginDetailActivity_campaignImg_grid, "field 'idCampaiginDetailActivityCampaignImgGrid'");
    target.idCampaiginDetailActivityCampaignImgGrid = (MyGridView) finder.castView(view, R.id.id_campaiginDetailActivity_campaignImg_grid, "field 'idCampaiginDetailActivityCampaignImgGrid'");
    // The promoter avatar is cast to CircleImageView, so the layout must declare that class at
    // this id.
    view = finder.findRequiredView(source, R.id.id_campaiginDetailActivity_ReleaseUser_img, "field 'idCampaiginDetailActivityReleaseUserImg' and method 'onClick'");
    target.idCampaiginDetailActivityReleaseUserImg = (CircleImageView) finder.castView(view, R.id.id_campaiginDetailActivity_ReleaseUser_img, "field 'idCampaiginDetailActivityReleaseUserImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_campaiginDetailActivity_campaignJoinUsersCount, "field 'idCampaiginDetailActivityCampaignJoinUsersCount'");
    target.idCampaiginDetailActivityCampaignJoinUsersCount = (TextView) finder.castView(view, R.id.id_campaiginDetailActivity_campaignJoinUsersCount, "field 'idCampaiginDetailActivityCampaignJoinUsersCount'");
    view = finder.findRequiredView(source, R.id.id_campaiginDetailActivity_ReleaseUser_name, "field 'idCampaiginDetailActivityReleaseUserName'");
    target.idCampaiginDetailActivityReleaseUserName = (TextView) finder.castView(view, R.id.id_campaiginDetailActivity_ReleaseUser_name, "field 'idCampaiginDetailActivityReleaseUserName'");
    view = finder.findRequiredView(source, R.id.id_campaiginDetailActivity_campaignJoinUserImg_grid, "field 'idCampaiginDetailActivityCampaignJoinUserImgGrid'");
    target.idCampaiginDetailActivityCampaignJoinUserImgGrid = (MyGridView) finder.castView(view, R.id.id_campaiginDetailActivity_campaignJoinUserImg_grid, "field 'idCampaiginDetailActivityCampaignJoinUserImgGrid'");
    // The join button and the chat, delete and edit icons below all route to onClick. Their
    // visibility and labels are decided by the activity, not here.
    view = finder.findRequiredView(source, R.id.id_campaiginDetailActivity_campaignJoin_btn, "field 'idCampaiginDetailActivityCampaignJoinBtn' and method 'onClick'");
    target.idCampaiginDetailActivityCampaignJoinBtn = (Button) finder.castView(view, R.id.id_campaiginDetailActivity_campaignJoin_btn, "field 'idCampaiginDetailActivityCampaignJoinBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_campaiginDetailActivity_campaignJoin_chat, "field 'idCampaiginDetailActivityCampaignJoinChat' and method 'onClick'");
    target.idCampaiginDetailActivityCampaignJoinChat = (ImageView) finder.castView(view, R.id.id_campaiginDetailActivity_campaignJoin_chat, "field 'idCampaiginDetailActivityCampaignJoinChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_campaiginDetailActivity_campaignJoin_del, "field 'idCampaiginDetailActivityCampaignJoinDel' and method 'onClick'");
    target.idCampaiginDetailActivityCampaignJoinDel = (ImageView) finder.castView(view, R.id.id_campaiginDetailActivity_campaignJoin_del, "field 'idCampaiginDetailActivityCampaignJoinDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_campaiginDetailActivity_campaignJoin_edit, "field 'idCampaiginDetailActivityCampaignJoinEdit' and method 'onClick'");
    target.idCampaiginDetailActivityCampaignJoinEdit = (ImageView) finder.castView(view, R.id.id_campaiginDetailActivity_campaignJoin_edit, "field 'idCampaiginDetailActivityCampaignJoinEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh layout is bound last. The activity checks this field for null before touching
    // the swipe indicator.
    view = finder.findRequiredView(source, R.id.id_campaiginDetailActivity_refresh, "field 'idRefresh'");
    target.idRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.id_campaiginDetailActivity_refresh, "field 'idRefresh'");
  }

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
    target.idCampaiginDetailActivityCampaignJoinBtn = null;
    target.idCampaiginDetailActivityCampaignJoinChat = null;
    target.idCampaiginDetailActivityCampaignJoinDel = null;
    target.idCampaiginDetailActivityCampaignJoinEdit = null;
    target.idRefresh = null;
  }
}
