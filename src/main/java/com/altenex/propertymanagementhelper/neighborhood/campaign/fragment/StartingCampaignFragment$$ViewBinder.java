/*
 * Binds the fragment's drop-down menu field to the view with id id_newCampaignFragment_dropmenu
 * inside the source view when bind runs, and clears that field again when unbind runs.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.altenex.propertymanagementhelper.R;
import com.yyydjk.library.DropDownMenu;

public class StartingCampaignFragment$$ViewBinder<T extends com.altenex.propertymanagementhelper.neighborhood.campaign.fragment.StartingCampaignFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, using the quoted field name in its message;
    // castView then turns the view into a DropDownMenu.
    view = (View) finder.findRequiredView(source, R.id.id_newCampaignFragment_dropmenu, "field 'idNewCampaignFragmentDropmenu'");
    target.idNewCampaignFragmentDropmenu = (DropDownMenu) finder.castView(view, R.id.id_newCampaignFragment_dropmenu, "field 'idNewCampaignFragmentDropmenu'");
  }

  @Override public void unbind(T target) {
    target.idNewCampaignFragmentDropmenu = null;
  }
}
