/*
 * Connects the campaign detail screen's widgets and its click handling. bind looks up each view by
 * its resource ID in the given source, casts it to the type of the matching field on the target
 * activity and stores it there. For seven of the views it also installs a click listener that
 * forwards to the target's single onClick method. unbind later sets every one of the twenty-two
 * fields back to null. bind needs the activity's layout in place first, because every lookup is
 * required.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.altenex.propertymanagementhelper.R;

/**
 * Generic over T, so the same binder serves the activity or any subclass of it. The fields it
 * writes have no access modifier, which is why the binder must sit in the activity's package.
 */
public class StartingCampaignDetailActivity$$ViewBinder<T extends com.altenex.propertymanagementhelper.neighborhood.campaign.detail.StartingCampaignDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable serves every lookup. Each listener is attached right after its own
    // lookup and before view is reassigned, so it lands on the right widget.
    View view;
    // findRequiredView throws, quoting this description, when the layout has no view with this ID.
    // A renamed or removed layout ID therefore fails at bind time rather than later as a null
    // field.
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    // castView converts the found View to the declared field type. The description is used only in
    // the error raised when the view has a different type.
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    // The description names onClick as well because this ID carries both a field and a click
    // binding, so an error message points at both uses.
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // DebouncingOnClickListener ignores a tap that arrives before the previous tap's handling on
    // the main thread has finished, so a quick double tap reaches onClick once. The anonymous
    // class captures target, which is why that parameter is final.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same target.onClick, which tells the views apart by getId, so
        // the clicked view must be passed through unchanged.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_top_rightImg, "field 'idTopRightImg'");
    target.idTopRightImg = finder.castView(view, R.id.id_top_rightImg, "field 'idTopRightImg'");
    // The right header area gets the same forwarding listener. On the activity, a tap there opens
    // the share board.
    view = finder.findRequiredView(source, R.id.id_top_right, "field 'idTopRight' and method 'onClick'");
    target.idTopRight = finder.castView(view, R.id.id_top_right, "field 'idTopRight'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These plain display fields get no listener. The activity writes them only after detail data
    // arrives.
    view = finder.findRequiredView(source, R.id.id_campaiginDetailActivity_title, "field 'idCampaiginDetailActivityTitle'");
    target.idCampaiginDetailActivityTitle = finder.castView(view, R.id.id_campaiginDetailActivity_title, "field 'idCampaiginDetailActivityTitle'");
    view = finder.findRequiredView(source, R.id.id_campaiginDetailActivity_type, "field 'idCampaiginDetailActivityType'");
    target.idCampaiginDetailActivityType = finder.castView(view, R.id.id_campaiginDetailActivity_type, "field 'idCampaiginDetailActivityType'");
    view = finder.findRequiredView(source, R.id.id_campaiginDetailActivity_ReleaseTime, "field 'idCampaiginDetailActivityReleaseTime'");
    target.idCampaiginDetailActivityReleaseTime = finder.castView(view, R.id.id_campaiginDetailActivity_ReleaseTime, "field 'idCampaiginDetailActivityReleaseTime'");
    view = finder.findRequiredView(source, R.id.id_campaiginDetailActivity_content, "field 'idCampaiginDetailActivityContent'");
    target.idCampaiginDetailActivityContent = finder.castView(view, R.id.id_campaiginDetailActivity_content, "field 'idCampaiginDetailActivityContent'");
    view = finder.findRequiredView(source, R.id.id_campaiginDetailActivity_CampaignEndTime, "field 'idCampaiginDetailActivityCampaignEndTime'");
    target.idCampaiginDetailActivityCampaignEndTime = finder.castView(view, R.id.id_campaiginDetailActivity_CampaignEndTime, "field 'idCampaiginDetailActivityCampaignEndTime'");
    view = finder.findRequiredView(source, R.id.id_campaiginDetailActivity_CampaignTime, "field 'idCampaiginDetailActivityCampaignTime'");
    target.idCampaiginDetailActivityCampaignTime = finder.castView(view, R.id.id_campaiginDetailActivity_CampaignTime, "field 'idCampaiginDetailActivityCampaignTime'");
    view = finder.findRequiredView(source, R.id.id_campaiginDetailActivity_location, "field 'idCampaiginDetailActivityLocation'");
    target.idCampaiginDetailActivityLocation = finder.castView(view, R.id.id_campaiginDetailActivity_location, "field 'idCampaiginDetailActivityLocation'");
    view = finder.findRequiredView(source, R.id.id_campaiginDetailActivity_money, "field 'idCampaiginDetailActivityMoney'");
    target.idCampaiginDetailActivityMoney = finder.castView(view, R.id.id_campaiginDetailActivity_money, "field 'idCampaiginDetailActivityMoney'");
    // The image grid is bound here as a field only. Taps on its items are wired by the activity
    // itself with setOnItemClickListener.
    view = finder.findRequiredView(source, R.id.id_campaiginDetailActivity_campaignImg_grid, "field 'idCampaiginDetailActivityCampaignImgGrid'");
    target.idCampaiginDetailActivityCampaignImgGrid = finder.castView(view, R.id.id_campaiginDetailActivity_campaignImg_grid, "field 'idCampaiginDetailActivityCampaignImgGrid'");
    // The publisher's avatar is both a field and a click target. In onClick, its tap opens the
    // publisher's profile.
    view = finder.findRequiredView(source, R.id.id_campaiginDetailActivity_ReleaseUser_img, "field 'idCampaiginDetailActivityReleaseUserImg' and method 'onClick'");
    target.idCampaiginDetailActivityReleaseUserImg = finder.castView(view, R.id.id_campaiginDetailActivity_ReleaseUser_img, "field 'idCampaiginDetailActivityReleaseUserImg'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_campaiginDetailActivity_campaignJoinUsersCount, "field 'idCampaiginDetailActivityCampaignJoinUsersCount'");
    target.idCampaiginDetailActivityCampaignJoinUsersCount = finder.castView(view, R.id.id_campaiginDetailActivity_campaignJoinUsersCount, "field 'idCampaiginDetailActivityCampaignJoinUsersCount'");
    view = finder.findRequiredView(source, R.id.id_campaiginDetailActivity_ReleaseUser_name, "field 'idCampaiginDetailActivityReleaseUserName'");
    target.idCampaiginDetailActivityReleaseUserName = finder.castView(view, R.id.id_campaiginDetailActivity_ReleaseUser_name, "field 'idCampaiginDetailActivityReleaseUserName'");
    view = finder.findRequiredView(source, R.id.id_campaiginDetailActivity_campaignJoinUserImg_grid, "field 'idCampaiginDetailActivityCampaignJoinUserImgGrid'");
    target.idCampaiginDetailActivityCampaignJoinUserImgGrid = finder.castView(view, R.id.id_campaiginDetailActivity_campaignJoinUserImg_grid, "field 'idCampaiginDetailActivityCampaignJoinUserImgGrid'");
    // The four action views from here on all forward to onClick. There, the view's ID and the
    // activity's campaign flags decide whether a tap does anything.
    view = finder.findRequiredView(source, R.id.id_campaiginDetailActivity_campaignJoin_btn, "field 'idCampaiginDetailActivityCampaignJoinBtn' and method 'onClick'");
    target.idCampaiginDetailActivityCampaignJoinBtn = finder.castView(view, R.id.id_campaiginDetailActivity_campaignJoin_btn, "field 'idCampaiginDetailActivityCampaignJoinBtn'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_campaiginDetailActivity_campaignJoin_chat, "field 'idCampaiginDetailActivityCampaignJoinChat' and method 'onClick'");
    target.idCampaiginDetailActivityCampaignJoinChat = finder.castView(view, R.id.id_campaiginDetailActivity_campaignJoin_chat, "field 'idCampaiginDetailActivityCampaignJoinChat'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_campaiginDetailActivity_campaignJoin_del, "field 'idCampaiginDetailActivityCampaignJoinDel' and method 'onClick'");
    target.idCampaiginDetailActivityCampaignJoinDel = finder.castView(view, R.id.id_campaiginDetailActivity_campaignJoin_del, "field 'idCampaiginDetailActivityCampaignJoinDel'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_campaiginDetailActivity_campaignJoin_edit, "field 'idCampaiginDetailActivityCampaignJoinEdit' and method 'onClick'");
    target.idCampaiginDetailActivityCampaignJoinEdit = finder.castView(view, R.id.id_campaiginDetailActivity_campaignJoin_edit, "field 'idCampaiginDetailActivityCampaignJoinEdit'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
  }
}
