/*
 * Connects the views of ReleaseCampaignActivity's layout to its fields and routes its taps into
 * the activity. bind looks up each required view id through the ButterKnife Finder, casts it to
 * the field's type and stores it on the target. Six of the views also get a debouncing click
 * listener that forwards to target.onClick, so the activity's single switch on view id handles all
 * of them. unbind nulls the same seventeen fields, so it should run only after bind has filled
 * them and the views are being released.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.release;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.neighborhood.campaign.AddPhotosGridView;

/**
 * The generic bound lets one binder serve ReleaseCampaignActivity and any subclass of it; every
 * field it writes must be package-visible on the activity.
 */
public class ReleaseCampaignActivity$$ViewBinder<T extends ReleaseCampaignActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each listener is attached to the view held at
        // that moment, so a lookup and its listener must stay next to each other.
        View view;
        // The quoted text names the field being bound and goes into the error the finder raises
        // when the id is missing from the inflated layout. That makes bind fail at once rather
        // than leaving a field null.
        view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
		target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
		view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
		target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
		// The description names both the field and onClick because this view is cast into a field
		// and also given a click listener.
		view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
		target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
		// Before doClick runs, the debouncing base class filters rapid repeat taps, which keeps a
		// double tap from, for example, opening the date popup twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Every forwarded click lands in the same onClick method, which tells the views
				// apart by getId. Any new clickable id therefore needs a case there as well.
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.id_top_rightText, "field 'idTopRightText'");
		target.idTopRightText = finder.castView(view, R.id.id_top_rightText, "field 'idTopRightText'");
		view = finder.findRequiredView(source, R.id.id_top_right, "field 'idTopRight' and method 'onClick'");
		target.idTopRight = finder.castView(view, R.id.id_top_right, "field 'idTopRight'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.id_releaseCampaignActivity_title, "field 'idReleaseCampaignActivityTitle'");
		target.idReleaseCampaignActivityTitle = finder.castView(view, R.id.id_releaseCampaignActivity_title, "field 'idReleaseCampaignActivityTitle'");
		view = finder.findRequiredView(source, R.id.id_releaseCampaignActivity_endtime, "field 'idReleaseCampaignActivityEndTime' and method 'onClick'");
		target.idReleaseCampaignActivityEndTime = finder.castView(view, R.id.id_releaseCampaignActivity_endtime, "field 'idReleaseCampaignActivityEndTime'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.id_releaseCampaignActivity_time, "field 'idReleaseCampaignActivityTime' and method 'onClick'");
		target.idReleaseCampaignActivityTime = finder.castView(view, R.id.id_releaseCampaignActivity_time, "field 'idReleaseCampaignActivityTime'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.id_releaseCampaignActivity_type, "field 'idReleaseCampaignActivityType' and method 'onClick'");
		target.idReleaseCampaignActivityType = finder.castView(view, R.id.id_releaseCampaignActivity_type, "field 'idReleaseCampaignActivityType'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.id_releaseCampaignActivity_location, "field 'idReleaseCampaignActivityLocation'");
		target.idReleaseCampaignActivityLocation = finder.castView(view, R.id.id_releaseCampaignActivity_location, "field 'idReleaseCampaignActivityLocation'");
		view = finder.findRequiredView(source, R.id.id_releaseCampaignActivity_money, "field 'idReleaseCampaignActivityMoney'");
		target.idReleaseCampaignActivityMoney = finder.castView(view, R.id.id_releaseCampaignActivity_money, "field 'idReleaseCampaignActivityMoney'");
		view = finder.findRequiredView(source, R.id.id_releaseCampaignActivity_peopleNum, "field 'idReleaseCampaignActivityPeopelNum'");
		target.idReleaseCampaignActivityPeopelNum = finder.castView(view, R.id.id_releaseCampaignActivity_peopleNum, "field 'idReleaseCampaignActivityPeopelNum'");
		view = finder.findRequiredView(source, R.id.id_releaseCampaignActivity_content, "field 'idReleaseCampaignActivityContent'");
		target.idReleaseCampaignActivityContent = finder.castView(view, R.id.id_releaseCampaignActivity_content, "field 'idReleaseCampaignActivityContent'");
		view = finder.findRequiredView(source, R.id.id_releaseCampaignActivity_photo_gridview, "field 'idReleaseCampaignActivityPhotoGridview'");
		target.idReleaseCampaignActivityPhotoGridview = finder.castView(view, R.id.id_releaseCampaignActivity_photo_gridview, "field 'idReleaseCampaignActivityPhotoGridview'");
		view = finder.findRequiredView(source, R.id.id_top_titlt_img, "field 'idTopTitltImg'");
		target.idTopTitltImg = finder.castView(view, R.id.id_top_titlt_img, "field 'idTopTitltImg'");
		view = finder.findRequiredView(source, R.id.id_top_Rlayout, "field 'idTopRlayout'");
		target.idTopRlayout = finder.castView(view, R.id.id_top_Rlayout, "field 'idTopRlayout'");
		view = finder.findRequiredView(source, R.id.id_releaseCampaignActivity_textModel, "field 'idReleaseCampaignActivityTextModel' and method 'onClick'");
		target.idReleaseCampaignActivityTextModel = finder.castView(view, R.id.id_releaseCampaignActivity_textModel, "field 'idReleaseCampaignActivityTextModel'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
    }

    /**
     * Only the field references are cleared; the click listeners stay on the views, which are
     * released with the layout.
     */
    @Override
    public void unbind(T target) {
		target.idTopTitle = null;
		target.idTopBack = null;
		target.idTopLeft = null;
		target.idTopRightText = null;
		target.idTopRight = null;
		target.idReleaseCampaignActivityTitle = null;
		target.idReleaseCampaignActivityEndTime = null;
		target.idReleaseCampaignActivityTime = null;
		target.idReleaseCampaignActivityType = null;
		target.idReleaseCampaignActivityLocation = null;
		target.idReleaseCampaignActivityMoney = null;
		target.idReleaseCampaignActivityPeopelNum = null;
		target.idReleaseCampaignActivityContent = null;
		target.idReleaseCampaignActivityPhotoGridview = null;
		target.idTopTitltImg = null;
		target.idTopRlayout = null;
		target.idReleaseCampaignActivityTextModel = null;
    }
}
