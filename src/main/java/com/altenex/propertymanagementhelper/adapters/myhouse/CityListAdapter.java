/*
 * Shows each city by its name in the shared one-line text list.
 */
package com.altenex.propertymanagementhelper.adapters.myhouse;

import android.content.Context;

import com.altenex.propertymanagementhelper.adapters.TextListAdapter;
import com.altenex.propertymanagementhelper.bean.CityListEntity;

import java.util.List;

/**
 * Cities, by name.
 */
public class CityListAdapter extends TextListAdapter<CityListEntity.ResultEntity> {

    /**
     * The list goes to the base unchanged and may be null for an empty list.
     */
    public CityListAdapter(Context context, List<CityListEntity.ResultEntity> list) {
        super(context, list);
    }

    @Override
    protected String textOf(CityListEntity.ResultEntity item) {
        return item.getName();
    }
}
