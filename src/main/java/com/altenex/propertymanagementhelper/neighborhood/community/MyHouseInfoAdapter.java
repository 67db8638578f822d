/*
 * Lists the user's houses one line each, estate name and address joined by a space. "Garden Court"
 * and "Block 3" read "Garden Court Block 3"; a null part prints as "null".
 */
package com.altenex.propertymanagementhelper.neighborhood.community;

import android.content.Context;

import com.altenex.propertymanagementhelper.adapters.TextRecyclerAdapter;
import com.altenex.propertymanagementhelper.bean.MyHouseInfoEntity;

import java.util.List;

/**
 * The user's houses on the neighbourhood page: estate and address.
 */
public class MyHouseInfoAdapter extends TextRecyclerAdapter<MyHouseInfoEntity.ResultEntity.HouseListEntity> {

    public MyHouseInfoAdapter(Context context, List<MyHouseInfoEntity.ResultEntity.HouseListEntity> list) {
        super(context, list);
    }

    @Override
    protected String textOf(MyHouseInfoEntity.ResultEntity.HouseListEntity item) {
        return item.getName() + " " + item.getAddress();
    }
}
