/*
 * Binds the views of an activity's layout to its fields and routes taps on six of them to its
 * onClick method. bind resolves each view by resource id through the supplied finder, casts it to
 * the field's type, and stores it on the target. Each clickable view gets a debouncing listener
 * that forwards to target.onClick. unbind clears every one of the seventeen fields and leaves the
 * click listeners in place.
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

public class EditCampaignActivity$$ViewBinder<T extends com.altenex.propertymanagementhelper.neighborhood.campaign.release.EditCampaignActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * bind must run after the layout is inflated. findRequiredView fails with an error naming the
   * quoted field when the id is absent from source, so a layout missing any of these ids cannot be
   * bound.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup. Each clickable view gets its listener straight
    // after its cast, while view still points at it.
    View view;
    // castView checks the view against the field's declared type, so changing a field's type in
    // the activity without changing the layout fails here.
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    // The description names both the field and the method because this view also receives the
    // click listener below.
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled. A
    // quick double tap on the back area therefore triggers one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_top_rightText, "field 'idTopRightText'");
    target.idTopRightText = finder.castView(view, R.id.id_top_rightText, "field 'idTopRightText'");
    view = finder.findRequiredView(source, R.id.id_top_right, "field 'idTopRight' and method 'onClick'");
    target.idTopRight = finder.castView(view, R.id.id_top_right, "field 'idTopRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views follow the same lookup-then-cast pattern. The end time, start time, type
    // and text-model views also forward their taps to target.onClick.
    view = finder.findRequiredView(source, R.id.id_releaseCampaignActivity_title, "field 'idReleaseCampaignActivityTitle'");
    target.idReleaseCampaignActivityTitle = finder.castView(view, R.id.id_releaseCampaignActivity_title, "field 'idReleaseCampaignActivityTitle'");
    view = finder.findRequiredView(source, R.id.id_releaseCampaignActivity_endtime, "field 'idReleaseCampaignActivityEndTime' and method 'onClick'");
    target.idReleaseCampaignActivityEndTime = finder.castView(view, R.id.id_releaseCampaignActivity_endtime, "field 'idReleaseCampaignActivityEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_releaseCampaignActivity_time, "field 'idReleaseCampaignActivityTime' and method 'onClick'");
    target.idReleaseCampaignActivityTime = finder.castView(view, R.id.id_releaseCampaignActivity_time, "field 'idReleaseCampaignActivityTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_releaseCampaignActivity_type, "field 'idReleaseCampaignActivityType' and method 'onClick'");
    target.idReleaseCampaignActivityType = finder.castView(view, R.id.id_releaseCampaignActivity_type, "field 'idReleaseCampaignActivityType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
    // The title image and top bar layout are bound after the form views, but lookup order has no
    // effect on the result.
    view = finder.findRequiredView(source, R.id.id_top_titlt_img, "field 'idTopTitltImg'");
    target.idTopTitltImg = finder.castView(view, R.id.id_top_titlt_img, "field 'idTopTitltImg'");
    view = finder.findRequiredView(source, R.id.id_top_Rlayout, "field 'idTopRlayout'");
    target.idTopRlayout = finder.castView(view, R.id.id_top_Rlayout, "field 'idTopRlayout'");
    view = finder.findRequiredView(source, R.id.id_releaseCampaignActivity_textModel, "field 'idReleaseCampaignActivityTextModel' and method 'onClick'");
    target.idReleaseCampaignActivityTextModel = finder.castView(view, R.id.id_releaseCampaignActivity_textModel, "field 'idReleaseCampaignActivityTextModel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the view references so the target stops holding onto the inflated hierarchy. Calls
   * after this that touch these fields would see null.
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
