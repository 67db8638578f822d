/*
 * Backs a RecyclerView of postal addresses in which each row shows a name, a phone number, the
 * full address and a default-address marker. The adapter keeps the caller's list object, and its
 * mutation helpers change that list in place or swap in a new one, then notify the RecyclerView so
 * rows rebind. Tapping the edit area opens EditPostageAdresActivity for a result with request code
 * 2, passing the row's fields in a Bundle. Row clicks, long presses, set-default taps and delete
 * taps go to an optional OnRecycleItemClickListener. That listener must be set before rows are
 * bound, because onBindViewHolder attaches those handlers only when it is non-null.
 */
package com.altenex.propertymanagementhelper.adapters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.bean.PostageAdresListEntity;
import com.altenex.propertymanagementhelper.ui.activity.myself.deliveryaddress.EditPostageAdresActivity;

import java.util.List;

/**
 * 邮寄地址列表适配器
 */
public class PostageListAdapter extends RecyclerView.Adapter<PostageListAdapter.MyViewHolder> {

    /**
     * Kept as an Activity rather than a plain Context so that startActivityForResult can be
     * called, which sends the edit result back to this Activity's onActivityResult.
     */
    Activity context;
    /**
     * Holds the caller's list reference, not a copy, so in-place edits made here are visible to
     * the caller and the reverse.
     */
    List<PostageAdresListEntity.ResultEntity.DataEntity> list;
    LayoutInflater inflater;

    public PostageListAdapter(Activity context, List<PostageAdresListEntity.ResultEntity.DataEntity> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends each new entry in order after the existing rows. The backing list must support add,
     * and an empty slist only triggers a full refresh.
     */
    public void onDateAdd(List<PostageAdresListEntity.ResultEntity.DataEntity> slist) {
        for (int i = 0; i < slist.size(); i++) {
            list.add(slist.get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Swaps the backing reference, so later in-place helpers act on this new list rather than the
     * old one.
     */
    public void onDateChange(List<PostageAdresListEntity.ResultEntity.DataEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    //刷新数据
    public void onItemDateChange(int position, List<PostageAdresListEntity.ResultEntity.DataEntity> list) {
        this.list = list;
        notifyItemRangeChanged(position, this.getItemCount());
    }

    /**
     * A position outside 0..size-1 makes list.remove throw IndexOutOfBoundsException.
     * notifyItemRemoved animates the removal, and the range refresh rebinds the rows that shifted
     * up. For example, removing index 1 from four rows moves the old index 2 to 1, and rebinding
     * makes its click handlers report 1 instead of 2.
     */
    public void removeData(int position) {
        Log.i("Tag", "apk_list.remove(position)==" + position);
        list.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, this.getItemCount());
    }

    /**
     * Inserts the entry at the top. Because every existing row moves down by one, the refresh from
     * 0 rebinds them all so their captured positions stay current.
     */
    public void addData(PostageAdresListEntity.ResultEntity.DataEntity dataEntity) {
        list.add(0, dataEntity);//将需要添加的内容插入到指定位置
        notifyItemInserted(0);
        this.getItemCount();
        notifyItemRangeChanged(0, this.getItemCount());
    }

    /**
     * Replaces the entry by removing it and inserting the new one at the same index, so the size
     * does not change. The position must already exist.
     */
    public void changeData(int position, PostageAdresListEntity.ResultEntity.DataEntity dataEntity) {
        list.remove(position);//替换指定位置的内容
        list.add(position, dataEntity);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_postagelist, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    /**
     * These callbacks receive the tapped entity, or its ID together with its adapter position.
     * Set-default and delete leave the list change to the implementer, who can then call
     * changeData or removeData.
     */
    public interface OnRecycleItemClickListener {
        void onItemClick(PostageAdresListEntity.ResultEntity.DataEntity id);

        void onItemLongClick(String id, int position);

        void onSetDefaultAddress(int position, String id);

        void onDeleteAddress(int position, String id);
    }

    public OnRecycleItemClickListener recycleItemClickListener;

    public void setRecycleOnItemClickListener(OnRecycleItemClickListener recycleOnItemClickListener) {
        this.recycleItemClickListener = recycleOnItemClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The entity and position are captured as finals by the click handlers below, so each
        // handler reports the values from the last bind of its row.
        final PostageAdresListEntity.ResultEntity.DataEntity entity = list.get(position);
        holder.tv_name.setText(entity.getName());
        holder.tv_phone.setText(entity.getPhone());
        // The four parts are joined with no separator for display, for example province + city +
        // region + street.
        holder.tv_address.setText(entity.getProvince() + entity.getCity() + entity.getRegion() + entity.getAddress());
        // A default address shows the checked icon and the label "默认地址" (default address). Any
        // other address shows the unchecked icon and "设为默认" (set as default), so the same control
        // acts as a status label and as an action.
        if (entity.isIsDefault()) {
            holder.ib_setdefault.setImageResource(R.mipmap.address_check);
            holder.tv_setdefault.setText("默认地址");
        } else {
            holder.ib_setdefault.setImageResource(R.mipmap.address_nocheck);
            holder.tv_setdefault.setText("设为默认");
        }
        // The edit handler is attached whether or not a listener is set, so editing always works.
        holder.ll_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, EditPostageAdresActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putString("id", entity.getID());
                bundle.putString("name", entity.getName());
                bundle.putString("phone", entity.getPhone());
                // Unlike the display text, this joins province, city and region with hyphens, for
                // example "P-C-R", and leaves the street address under its own key.
                bundle.putString("city", entity.getProvince() + "-" + entity.getCity() + "-" + entity.getRegion());
                bundle.putString("address", entity.getAddress());
                bundle.putBoolean("isdefault", entity.isIsDefault());
                intent.putExtras(bundle);
                context.startActivityForResult(intent, 2);
            }
        });
        if (recycleItemClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    recycleItemClickListener.onItemLongClick(entity.getID(), position);
                    // Returning false leaves the long press unconsumed, so the View may still
                    // deliver a normal click after it.
                    return false;
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recycleItemClickListener.onItemClick(entity);
                }
            });
            holder.ll_setdefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recycleItemClickListener.onSetDefaultAddress(position, entity.getID());
                }
            });
            holder.ll_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recycleItemClickListener.onDeleteAddress(position, entity.getID());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up the row's child views once per holder so that binding only sets text, images and
     * listeners.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_phone, tv_address, tv_setdefault;
        LinearLayout ll_setdefault, ll_edit, ll_delete;
        ImageButton ib_edit, ib_setdefault;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.id_item_postagelist_name);
            tv_phone = (TextView) itemView.findViewById(R.id.id_item_postagelist_phone);
            tv_address = (TextView) itemView.findViewById(R.id.id_item_postagelist_address);
            tv_setdefault = (TextView) itemView.findViewById(R.id.id_item_postagelist_setdefault_text);
            ll_setdefault = (LinearLayout) itemView.findViewById(R.id.id_item_postagelist_setdefault_layout);
            ll_edit = (LinearLayout) itemView.findViewById(R.id.id_item_postagelist_edit_layout);
            ll_delete = (LinearLayout) itemView.findViewById(R.id.id_item_postagelist_delete_layout);
            ib_edit = (ImageButton) itemView.findViewById(R.id.id_item_postagelist_edit);
            ib_setdefault = (ImageButton) itemView.findViewById(R.id.id_item_postagelist_setdefault);
        }
    }
}
