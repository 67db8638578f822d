/*
 * Supplies the indexed list base with each estate's name as its row text and its sort letter as
 * its index key. A tapped estate goes to the one listener set from outside, and a tap with no
 * listener set does nothing.
 */
package com.altenex.propertymanagementhelper.adapters;

import android.content.Context;

import com.altenex.propertymanagementhelper.bean.VillageList2Entity;

import java.util.List;

import tools.indexrecycleview.adapter.IndexedListAdapter;

/**
 * The estates of a city, indexed by letter.
 */
public class ChooseVillageList2Adapter extends IndexedListAdapter<VillageList2Entity.ResultEntity> {

    /**
     * Called with the tapped estate itself, not its position.
     */
    public interface onItemClickListener {
        void onItemClick(VillageList2Entity.ResultEntity village);
    }

    private onItemClickListener listener;

    public ChooseVillageList2Adapter(Context context, List<VillageList2Entity.ResultEntity> list, String createrID) {
        super(context, list);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected String textOf(VillageList2Entity.ResultEntity item) {
        return item.getName();
    }

    @Override
    protected String letterOf(VillageList2Entity.ResultEntity item) {
        return item.getSortLetters();
    }

    @Override
    protected void onItemClick(VillageList2Entity.ResultEntity item) {
        if (listener != null) listener.onItemClick(item);
    }
}
