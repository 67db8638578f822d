/*
 * Shows each estate, taken from the nested data entries of the reply, by its name in the shared
 * one-line text list.
 */
package com.altenex.propertymanagementhelper.adapters.myhouse;

import android.content.Context;

import com.altenex.propertymanagementhelper.adapters.TextListAdapter;
import com.altenex.propertymanagementhelper.bean.VillageListEntity;

import java.util.List;

/**
 * Estates of a district, by name.
 */
public class VillageListAdapter extends TextListAdapter<VillageListEntity.ResultEntity.DataEntity> {

    /**
     * Takes the nested data list, not the top-level result.
     */
    public VillageListAdapter(Context context, List<VillageListEntity.ResultEntity.DataEntity> list) {
        super(context, list);
    }

    @Override
    protected String textOf(VillageListEntity.ResultEntity.DataEntity item) {
        return item.getName();
    }
}
