/*
 * Lists a chat member's houses one line each, estate name and address joined by a space.
 * onChangeData swaps in a new list and redraws.
 */
package com.altenex.propertymanagementhelper.neighborhood.community;

import android.content.Context;

import com.altenex.propertymanagementhelper.adapters.TextRecyclerAdapter;
import com.altenex.propertymanagementhelper.bean.GroupUserHouseInfo;

import java.util.List;

/**
 * The houses a chat member shows on the member's card: estate and address.
 */
public class GroupUserHouseInfoAdapter extends TextRecyclerAdapter<GroupUserHouseInfo.ResultEntity.HouseListEntity> {

    public GroupUserHouseInfoAdapter(Context context, List<GroupUserHouseInfo.ResultEntity.HouseListEntity> list) {
        super(context, list);
    }

    public void onChangeData(List<GroupUserHouseInfo.ResultEntity.HouseListEntity> list) {
        // Replaces the inherited list reference rather than copying into it.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    protected String textOf(GroupUserHouseInfo.ResultEntity.HouseListEntity item) {
        // "Garden Court" and "Block 3" give "Garden Court Block 3"; a null part prints as "null".
        return item.getName() + " " + item.getAddress();
    }
}
