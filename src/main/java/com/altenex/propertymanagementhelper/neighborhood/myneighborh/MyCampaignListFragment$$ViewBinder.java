/*
 * Looks up the fragment's RecyclerView by id in the inflated layout and casts it to the field's
 * type, failing with the quoted field description if it is missing. unbind clears that single
 * reference again.
 */
package com.altenex.propertymanagementhelper.neighborhood.myneighborh;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.altenex.propertymanagementhelper.R;

public class MyCampaignListFragment$$ViewBinder<T extends MyCampaignListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_myCampaignListFragment_list, "field 'idMyCampaignListFragmentList'");
    target.idMyCampaignListFragmentList = finder.castView(view, R.id.id_myCampaignListFragment_list, "field 'idMyCampaignListFragmentList'");
  }

  @Override public void unbind(T target) {
    target.idMyCampaignListFragmentList = null;
  }
}
