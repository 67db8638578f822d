/*
 * Connects the community chooser's header, add button, list and swipe-refresh layout to the
 * activity's fields. Taps on the add button and the back area both go to the activity's
 * onClick(View), which switches on the view id. bind stores each found view cast to its field
 * type, and unbind clears all six.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.share;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class ReleaseCampaignToVillageActivity$$ViewBinder<T extends com.altenex.propertymanagementhelper.neighborhood.campaign.share.ReleaseCampaignToVillageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    view = finder.findRequiredView(source, R.id.id_choosedefaultVillage_addBtn, "field 'idChoosedefaultVillageAddBtn' and method 'onClick'");
    target.idChoosedefaultVillageAddBtn = finder.castView(view, R.id.id_choosedefaultVillage_addBtn, "field 'idChoosedefaultVillageAddBtn'");
    // The tapped view is passed on so the activity can recognise the add button by id and open the
    // add-house screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    // The back area uses the same onClick and is told apart from the add button by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_choosedefaultVillage_list, "field 'idChoosedefaultVillageList'");
    target.idChoosedefaultVillageList = finder.castView(view, R.id.id_choosedefaultVillage_list, "field 'idChoosedefaultVillageList'");
    // The refresh layout is bound without a listener; the activity attaches its own refresh
    // listener in initEvent.
    view = finder.findRequiredView(source, R.id.id_choosedefaultVillage_refresh, "field 'idChoosedefaultVillageRefresh'");
    target.idChoosedefaultVillageRefresh = finder.castView(view, R.id.id_choosedefaultVillage_refresh, "field 'idChoosedefaultVillageRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idChoosedefaultVillageAddBtn = null;
    target.idTopLeft = null;
    target.idChoosedefaultVillageList = null;
    target.idChoosedefaultVillageRefresh = null;
  }
}
