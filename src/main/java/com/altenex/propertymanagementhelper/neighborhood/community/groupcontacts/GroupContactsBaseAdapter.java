/*
 * Base for member-list adapters. It owns the ordered list of members and its count and lookup,
 * while subclasses supply the view-holder creation and binding.
 */
package com.altenex.propertymanagementhelper.neighborhood.community.groupcontacts;

import android.support.v7.widget.RecyclerView;

import com.altenex.propertymanagementhelper.bean.GroupDetailEntity;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Keeps the members a group's contact list shows, in order.
 */
public abstract class GroupContactsBaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final ArrayList<GroupDetailEntity.ResultEntity.UserListEntity> items = new ArrayList<>();

    /**
     * A null collection is ignored. New members go after the current ones in the order given, and
     * duplicates are kept.
     */
    public void addAll(Collection<? extends GroupDetailEntity.ResultEntity.UserListEntity> collection) {
        if (collection != null) {
            items.addAll(collection);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to count minus one.
     */
    public GroupDetailEntity.ResultEntity.UserListEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
