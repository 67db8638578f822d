/*
 * Shows each building of the list in the shared one-line text list, labelled by the value of
 * getFloor.
 */
package com.altenex.propertymanagementhelper.adapters.myhouse;

import android.content.Context;

import com.altenex.propertymanagementhelper.adapters.TextListAdapter;
import com.altenex.propertymanagementhelper.bean.BuildingListEntity;

import java.util.List;

/**
 * Buildings of an estate.
 */
public class BuildingListAdapter extends TextListAdapter<BuildingListEntity.ResultEntity> {

    public BuildingListAdapter(Context context, List<BuildingListEntity.ResultEntity> list) {
        super(context, list);
    }

    @Override
    protected String textOf(BuildingListEntity.ResultEntity item) {
        // The label is this field, not a name.
        return item.getFloor();
    }
}
