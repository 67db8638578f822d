/*
 * Drop-down adapter for campaign types: it passes the list to the shared text-list base and gives
 * each entry's text from getText.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.adapter;

import android.content.Context;

import com.altenex.propertymanagementhelper.adapters.TextListAdapter;
import com.altenex.propertymanagementhelper.bean.CampaignTypeListEntity;

import java.util.List;

/**
 * The campaign types of the campaign lists' drop-down menu.
 */
public class CampaignTypeListAdapter extends TextListAdapter<CampaignTypeListEntity.ResultEntity> {

    public CampaignTypeListAdapter(Context context, List<CampaignTypeListEntity.ResultEntity> list) {
        super(context, list);
    }

    @Override
    protected String textOf(CampaignTypeListEntity.ResultEntity item) {
        return item.getText();
    }
}
