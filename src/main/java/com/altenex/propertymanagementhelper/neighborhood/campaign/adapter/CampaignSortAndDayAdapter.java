package com.altenex.propertymanagementhelper.neighborhood.campaign.adapter;

import android.content.Context;

import com.altenex.propertymanagementhelper.adapters.TextListAdapter;

import java.util.Arrays;

/**
 * The sort orders and day ranges of the campaign lists' drop-down menus.
 */
public class CampaignSortAndDayAdapter extends TextListAdapter<String> {

    public CampaignSortAndDayAdapter(Context context, String[] items) {
        super(context, Arrays.asList(items));
    }

    @Override
    protected String textOf(String item) {
        return item;
    }
}
