/*
 * Binding that fills the fragment's drop-down menu field from the layout view with id
 * id_newCampaignFragment_dropmenu, failing with the field name in the message if that view is
 * missing. Unbind clears the field again.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.altenex.propertymanagementhelper.R;
import com.yyydjk.library.DropDownMenu;

public class NewCampaignFragment$$ViewBinder<T extends NewCampaignFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.id_newCampaignFragment_dropmenu, "field 'idNewCampaignFragmentDropmenu'");
        target.idNewCampaignFragmentDropmenu = (DropDownMenu) finder.castView(view, R.id.id_newCampaignFragment_dropmenu, "field 'idNewCampaignFragmentDropmenu'");
    }

    @Override
    public void unbind(T target) {
        target.idNewCampaignFragmentDropmenu = null;
    }
}
