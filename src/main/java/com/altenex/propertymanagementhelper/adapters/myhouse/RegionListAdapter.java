/*
 * Shows each district by its name in the shared one-line text list.
 */
package com.altenex.propertymanagementhelper.adapters.myhouse;

import android.content.Context;

import com.altenex.propertymanagementhelper.adapters.TextListAdapter;
import com.altenex.propertymanagementhelper.bean.RegionListEntity;

import java.util.List;

/**
 * Districts of a city, by name.
 */
public class RegionListAdapter extends TextListAdapter<RegionListEntity.ResultEntity> {

    /**
     * The list goes to the base unchanged and may be null for an empty list.
     */
    public RegionListAdapter(Context context, List<RegionListEntity.ResultEntity> list) {
        super(context, list);
    }

    @Override
    protected String textOf(RegionListEntity.ResultEntity item) {
        return item.getName();
    }
}
