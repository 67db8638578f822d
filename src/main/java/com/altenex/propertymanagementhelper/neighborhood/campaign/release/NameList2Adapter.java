/*
 * Lists the subcategories of one category by name. textOf hands the base adapter each item's name,
 * and the constructor passes the list straight to the base class.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.release;

import android.content.Context;

import com.altenex.propertymanagementhelper.adapters.TextListAdapter;

import java.util.List;

/**
 * The subcategories of a category of campaign picture models.
 */
public class NameList2Adapter extends TextListAdapter<ImageInfoData.ResultBean.SmallBean> {

    public NameList2Adapter(Context context, List<ImageInfoData.ResultBean.SmallBean> list) {
        super(context, list);
    }

    @Override
    protected String textOf(ImageInfoData.ResultBean.SmallBean item) {
        return item.getName();
    }
}
