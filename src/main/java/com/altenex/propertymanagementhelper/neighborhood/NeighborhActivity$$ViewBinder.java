/*
 * Connects NeighborhActivity's annotated view fields to the layout and wires its tab clicks. bind
 * looks up each view by resource id in source through the Finder, casts it to the field's type and
 * stores it on the target. The four tab containers also get debounced click listeners that forward
 * to target.onClick. unbind clears the same 13 fields, so bind must run before the activity
 * touches any of them.
 */
package com.altenex.propertymanagementhelper.neighborhood;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

/**
 * T is NeighborhActivity or a subclass, and the binder writes its fields and calls onClick
 * directly, so those members must stay non-private.
 */
public class NeighborhActivity$$ViewBinder<T extends com.altenex.propertymanagementhelper.neighborhood.NeighborhActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This variable is reused for each lookup, and only its latest value is read by the cast and
    // by the listener that follows.
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source. A
    // layout that lacks any of these ids therefore breaks binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.neighborhHome_viewpager, "field 'neighborhHomeViewpager'");
    target.neighborhHomeViewpager = finder.castView(view, R.id.neighborhHome_viewpager, "field 'neighborhHomeViewpager'");
    view = finder.findRequiredView(source, R.id.id_Neighborhbottom_campaign_img, "field 'idNeighborhbottomCampaignImg'");
    target.idNeighborhbottomCampaignImg = finder.castView(view, R.id.id_Neighborhbottom_campaign_img, "field 'idNeighborhbottomCampaignImg'");
    view = finder.findRequiredView(source, R.id.id_Neighborhbottom_campaign_tv, "field 'idNeighborhbottomCampaignTv'");
    target.idNeighborhbottomCampaignTv = finder.castView(view, R.id.id_Neighborhbottom_campaign_tv, "field 'idNeighborhbottomCampaignTv'");
    // The description names both the field and onClick because this single view serves the field
    // binding and the click binding.
    view = finder.findRequiredView(source, R.id.id_Neighborhbottom_campaign, "field 'idNeighborhbottomCampaign' and method 'onClick'");
    target.idNeighborhbottomCampaign = finder.castView(view, R.id.id_Neighborhbottom_campaign, "field 'idNeighborhbottomCampaign'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // dispatched, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked container, and onClick switches on its id to choose the tab.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_Neighborhbottom_community_img, "field 'idNeighborhbottomCommunityImg'");
    target.idNeighborhbottomCommunityImg = finder.castView(view, R.id.id_Neighborhbottom_community_img, "field 'idNeighborhbottomCommunityImg'");
    view = finder.findRequiredView(source, R.id.id_Neighborhbottom_community_tv, "field 'idNeighborhbottomCommunityTv'");
    target.idNeighborhbottomCommunityTv = finder.castView(view, R.id.id_Neighborhbottom_community_tv, "field 'idNeighborhbottomCommunityTv'");
    view = finder.findRequiredView(source, R.id.id_Neighborhbottom_community, "field 'idNeighborhbottomCommunity' and method 'onClick'");
    target.idNeighborhbottomCommunity = finder.castView(view, R.id.id_Neighborhbottom_community, "field 'idNeighborhbottomCommunity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id and field carry a doubled id_ prefix that matches the activity's declaration, so
    // both sides must change together.
    view = finder.findRequiredView(source, R.id.id_id_Neighborhbottom_vicinity_img, "field 'idIdNeighborhbottomVicinityImg'");
    target.idIdNeighborhbottomVicinityImg = finder.castView(view, R.id.id_id_Neighborhbottom_vicinity_img, "field 'idIdNeighborhbottomVicinityImg'");
    view = finder.findRequiredView(source, R.id.id_Neighborhbottom_vicinity_tv, "field 'idNeighborhbottomVicinityTv'");
    target.idNeighborhbottomVicinityTv = finder.castView(view, R.id.id_Neighborhbottom_vicinity_tv, "field 'idNeighborhbottomVicinityTv'");
    view = finder.findRequiredView(source, R.id.id_Neighborhbottom_vicinity, "field 'idNeighborhbottomVicinity' and method 'onClick'");
    target.idNeighborhbottomVicinity = finder.castView(view, R.id.id_Neighborhbottom_vicinity, "field 'idNeighborhbottomVicinity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_Neighborhbottom_myself_img, "field 'idNeighborhbottomMyselfImg'");
    target.idNeighborhbottomMyselfImg = finder.castView(view, R.id.id_Neighborhbottom_myself_img, "field 'idNeighborhbottomMyselfImg'");
    view = finder.findRequiredView(source, R.id.id_Neighborhbottom_myself_tv, "field 'idNeighborhbottomMyselfTv'");
    target.idNeighborhbottomMyselfTv = finder.castView(view, R.id.id_Neighborhbottom_myself_tv, "field 'idNeighborhbottomMyselfTv'");
    view = finder.findRequiredView(source, R.id.id_Neighborhbottom_myself, "field 'idNeighborhbottomMyself' and method 'onClick'");
    target.idNeighborhbottomMyself = finder.castView(view, R.id.id_Neighborhbottom_myself, "field 'idNeighborhbottomMyself'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the 13 fields that bind set. The click listeners attached in bind are not
   * removed here.
   */
  @Override
  public void unbind(T target) {
    target.neighborhHomeViewpager = null;
    target.idNeighborhbottomCampaignImg = null;
    target.idNeighborhbottomCampaignTv = null;
    target.idNeighborhbottomCampaign = null;
    target.idNeighborhbottomCommunityImg = null;
    target.idNeighborhbottomCommunityTv = null;
    target.idNeighborhbottomCommunity = null;
    target.idIdNeighborhbottomVicinityImg = null;
    target.idNeighborhbottomVicinityTv = null;
    target.idNeighborhbottomVicinity = null;
    target.idNeighborhbottomMyselfImg = null;
    target.idNeighborhbottomMyselfTv = null;
    target.idNeighborhbottomMyself = null;
  }
}
