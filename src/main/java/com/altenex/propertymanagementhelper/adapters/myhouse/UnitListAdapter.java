/*
 * Shows each unit in the shared one-line text list.
 */
package com.altenex.propertymanagementhelper.adapters.myhouse;

import android.content.Context;

import com.altenex.propertymanagementhelper.adapters.TextListAdapter;
import com.altenex.propertymanagementhelper.bean.UnitListEntity;

import java.util.List;

/**
 * Units of a building.
 */
public class UnitListAdapter extends TextListAdapter<UnitListEntity.ResultEntity> {

    public UnitListAdapter(Context context, List<UnitListEntity.ResultEntity> list) {
        super(context, list);
    }

    @Override
    protected String textOf(UnitListEntity.ResultEntity item) {
        // The label is the value of getUnitNumber.
        return item.getUnitNumber();
    }
}
