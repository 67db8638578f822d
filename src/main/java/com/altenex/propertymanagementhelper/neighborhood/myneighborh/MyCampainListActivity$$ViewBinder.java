/*
 * Binds MyCampainListActivity's three header views, tab strip and ViewPager by id, casting each to
 * its field's type and failing with the quoted description if an id is missing. The header's left
 * area gets a debounced click listener that calls the activity's no-argument onClick. unbind nulls
 * all five fields but leaves that listener on the view.
 */
package com.altenex.propertymanagementhelper.neighborhood.myneighborh;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.altenex.propertymanagementhelper.R;

public class MyCampainListActivity$$ViewBinder<T extends MyCampainListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is not passed on because the target method takes no parameters.
        target.onClick();
      }
    });
    // Only the tab strip and pager are bound here; linking them to each other happens in the
    // activity's initEvent.
    view = finder.findRequiredView(source, R.id.id_myCampaignListActivity_tab, "field 'idMyCampaignListActivityTab'");
    target.idMyCampaignListActivityTab = finder.castView(view, R.id.id_myCampaignListActivity_tab, "field 'idMyCampaignListActivityTab'");
    view = finder.findRequiredView(source, R.id.id_myCampaignListActivity_viewpager, "field 'idMyCampaignListActivityViewpager'");
    target.idMyCampaignListActivityViewpager = finder.castView(view, R.id.id_myCampaignListActivity_viewpager, "field 'idMyCampaignListActivityViewpager'");
  }

  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idMyCampaignListActivityTab = null;
    target.idMyCampaignListActivityViewpager = null;
  }
}
