/*
 * Shows each sort order of the goods list by its name in the shared one-line text list, with the
 * checked row coloured.
 */
package com.altenex.propertymanagementhelper.adapters.dropdownmenu;

import android.content.Context;

import com.altenex.propertymanagementhelper.adapters.TextListAdapter;
import com.altenex.propertymanagementhelper.bean.GoodsListEntity;

import java.util.List;

/**
 * Sort orders of the goods list.
 */
public class SortListAdapter extends TextListAdapter<GoodsListEntity.ResultEntity.SortByEntity> {

    /**
     * The list goes to the base unchanged.
     */
    public SortListAdapter(Context context, List<GoodsListEntity.ResultEntity.SortByEntity> list) {
        super(context, list);
    }

    @Override
    protected String textOf(GoodsListEntity.ResultEntity.SortByEntity item) {
        return item.getName();
    }
}
