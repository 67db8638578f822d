/*
 * Shows each room in the shared one-line text list.
 */
package com.altenex.propertymanagementhelper.adapters.myhouse;

import android.content.Context;

import com.altenex.propertymanagementhelper.adapters.TextListAdapter;
import com.altenex.propertymanagementhelper.bean.RoomListEntity;

import java.util.List;

/**
 * Rooms of a unit.
 */
public class RoomListAdapter extends TextListAdapter<RoomListEntity.ResultEntity> {

    public RoomListAdapter(Context context, List<RoomListEntity.ResultEntity> list) {
        super(context, list);
    }

    @Override
    protected String textOf(RoomListEntity.ResultEntity item) {
        // The label is the value of getRoomNo.
        return item.getRoomNo();
    }
}
