/*
 * Connects each view field of Starting2CampaignDetailActivity to its view in the inflated layout,
 * found by resource ID, and sends clicks on six of those views to the activity's single onClick
 * method. bind looks up each required view under source through the finder, casts it to the
 * field's declared type and assigns it. For the clickable views it then attaches a debouncing
 * listener to the same view. The description strings are only used to label a failure. unbind
 * undoes the field half by setting every bound field to null, and the listeners stay on the views.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

/**
 * Typed on T, a subclass of the activity, so it can write the activity's package-visible view
 * fields directly.
 */
public class Starting2CampaignDetailActivity$$ViewBinder<T extends Starting2CampaignDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the lookups in a fixed order, and each pair finds the view under source, then casts and
     * stores it. A missing view stops binding at that point with an error that names the field
     * from the description, so the fields after it stay unset.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when source has no view with this ID, and the description string
        // appears only in that error.
        view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
        // castView converts to the field's declared type, here TextView. A layout view of another
        // type fails with this description rather than with a bare cast error.
        target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
        view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
        target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
        // The description names the method as well, because this view also receives a click
        // listener below.
        view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
        target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
        // The debouncing listener drops clicks that come right after an accepted one, until the
        // main thread re-enables it, so one tap cannot run onClick twice, for example finishing
        // the screen or opening another screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click listener passes the clicked view to the same onClick, which tells
                // the views apart by their ID.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_top_rightImg, "field 'idTopRightImg'");
        target.idTopRightImg = finder.castView(view, R.id.id_top_rightImg, "field 'idTopRightImg'");
        view = finder.findRequiredView(source, R.id.id_top_right, "field 'idTopRight' and method 'onClick'");
        target.idTopRight = finder.castView(view, R.id.id_top_right, "field 'idTopRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on the IDs carry the pastCampaiginDetailActivity prefix used in the layout the
        // activity inflates. The field names differ from the IDs, so each description names the
        // field.
        view = finder.findRequiredView(source, R.id.id_pastCampaiginDetailActivity_title, "field 'idCampaiginDetailActivityTitle'");
        target.idCampaiginDetailActivityTitle = finder.castView(view, R.id.id_pastCampaiginDetailActivity_title, "field 'idCampaiginDetailActivityTitle'");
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
        // Grid and list fields are cast to the custom view types declared on the activity.
        view = finder.findRequiredView(source, R.id.id_pastCampaiginDetailActivity_campaignImg_grid, "field 'idCampaiginDetailActivityCampaignImgGrid'");
        target.idCampaiginDetailActivityCampaignImgGrid = finder.castView(view, R.id.id_pastCampaiginDetailActivity_campaignImg_grid, "field 'idCampaiginDetailActivityCampaignImgGrid'");
        // The promoter image gets both a field and a click listener, and a tap on it opens the
        // promoter's profile.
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
        view = finder.findRequiredView(source, R.id.id_pastCampaiginDetailActivity_campaignJoinUserImg_grid, "field 'idCampaiginDetailActivityCampaignJoinUserImgGrid'");
        target.idCampaiginDetailActivityCampaignJoinUserImgGrid = finder.castView(view, R.id.id_pastCampaiginDetailActivity_campaignJoinUserImg_grid, "field 'idCampaiginDetailActivityCampaignJoinUserImgGrid'");
        view = finder.findRequiredView(source, R.id.id_pastCampaiginDetailActivity_campaignJoin_layout, "field 'idCampaiginDetailActivityCampaignJoinLayout'");
        target.idCampaiginDetailActivityCampaignJoinLayout = finder.castView(view, R.id.id_pastCampaiginDetailActivity_campaignJoin_layout, "field 'idCampaiginDetailActivityCampaignJoinLayout'");
        // The join button's listener stays attached at all times. The activity controls whether it
        // acts by calling setEnabled when it applies the detail response.
        view = finder.findRequiredView(source, R.id.id_pastCampaiginDetailActivity_campaignJoin_btn, "field 'idCampaiginDetailActivityCampaignJoinBtn' and method 'onClick'");
        target.idCampaiginDetailActivityCampaignJoinBtn = finder.castView(view, R.id.id_pastCampaiginDetailActivity_campaignJoin_btn, "field 'idCampaiginDetailActivityCampaignJoinBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_pastCampaiginDetailActivity_campaignEva_list, "field 'idCampaiginDetailActivityCampaignEvaList'");
        target.idCampaiginDetailActivityCampaignEvaList = finder.castView(view, R.id.id_pastCampaiginDetailActivity_campaignEva_list, "field 'idCampaiginDetailActivityCampaignEvaList'");
        // The chat icon is the last of the six clickable views. The activity changes its
        // visibility, but the listener is attached regardless.
        view = finder.findRequiredView(source, R.id.id_pastCampaiginDetailActivity_campaignJoin_chat, "field 'idPastCampaiginDetailActivityCampaignJoinChat' and method 'onClick'");
        target.idPastCampaiginDetailActivityCampaignJoinChat = finder.castView(view, R.id.id_pastCampaiginDetailActivity_campaignJoin_chat, "field 'idPastCampaiginDetailActivityCampaignJoinChat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Pull-to-refresh container. The activity attaches its refresh listener only after this
        // binding has run.
        view = finder.findRequiredView(source, R.id.id_pastCampaiginDetailActivity_refresh, "field 'idRefresh'");
        target.idRefresh = finder.castView(view, R.id.id_pastCampaiginDetailActivity_refresh, "field 'idRefresh'");
    }

    /**
     * Only nulls the fields, the same set that bind filled, and the views keep their click
     * listeners. Activity code that runs afterwards sees null in these fields, and onClientSuccess
     * allows for this by checking idRefresh before it uses it.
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
