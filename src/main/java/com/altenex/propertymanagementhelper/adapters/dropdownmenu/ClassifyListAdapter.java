/*
 * Shows each goods category by its name in the shared one-line text list, where the row chosen
 * with setCheckItem is coloured.
 */
package com.altenex.propertymanagementhelper.adapters.dropdownmenu;

import android.content.Context;

import com.altenex.propertymanagementhelper.adapters.TextListAdapter;
import com.altenex.propertymanagementhelper.bean.GoodsListEntity;

import java.util.List;

/**
 * Categories of the goods list.
 */
public class ClassifyListAdapter extends TextListAdapter<GoodsListEntity.ResultEntity.SortListEntity> {

    /**
     * The list goes to the base unchanged and is read at each count and bind.
     */
    public ClassifyListAdapter(Context context, List<GoodsListEntity.ResultEntity.SortListEntity> list) {
        super(context, list);
    }

    @Override
    protected String textOf(GoodsListEntity.ResultEntity.SortListEntity item) {
        return item.getName();
    }
}
