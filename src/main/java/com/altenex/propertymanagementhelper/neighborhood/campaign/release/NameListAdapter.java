/*
 * Lists the categories by name, the top level of the picture catalogue. textOf returns the
 * category's name unchanged, null included, for the base adapter to show.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.release;

import android.content.Context;

import com.altenex.propertymanagementhelper.adapters.TextListAdapter;

import java.util.List;

/**
 * The categories of campaign picture models.
 */
public class NameListAdapter extends TextListAdapter<ImageInfoData.ResultBean> {

    public NameListAdapter(Context context, List<ImageInfoData.ResultBean> list) {
        super(context, list);
    }

    @Override
    protected String textOf(ImageInfoData.ResultBean item) {
        return item.getName();
    }
}
