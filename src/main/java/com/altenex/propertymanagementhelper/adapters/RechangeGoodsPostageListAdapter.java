/*
 * Backs a RecyclerView that lists postal addresses to choose from when redeeming goods. Each row
 * shows a name, a phone number, the full address and a "default" label that is shown or hidden.
 * The adapter keeps the caller's list object and changes it in place or replaces it, then notifies
 * the RecyclerView. The edit button opens EditPostageAdresActivity for a result with request code
 * 2, passing the row's fields in a Bundle. Row clicks and long presses go to an optional
 * two-method listener, which must be set before binding for those handlers to be attached.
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
import android.widget.TextView;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.bean.PostageAdresListEntity;
import com.altenex.propertymanagementhelper.ui.activity.myself.deliveryaddress.EditPostageAdresActivity;

import java.util.List;

/**
 * 兑换商品的邮寄地址列表适配器
 */
public class RechangeGoodsPostageListAdapter extends RecyclerView.Adapter<RechangeGoodsPostageListAdapter.MyViewHolder> {

    /**
     * Typed as an Activity so startActivityForResult can be called and the edit result comes back
     * to it.
     */
    Activity context;
    /**
     * The caller's list reference is stored directly, so in-place changes made here are shared
     * with the caller.
     */
    List<PostageAdresListEntity.ResultEntity.DataEntity> list;
    LayoutInflater inflater;

    public RechangeGoodsPostageListAdapter(Activity context, List<PostageAdresListEntity.ResultEntity.DataEntity> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Adds the incoming entries to the end in order and then refreshes every row. The backing list
     * must allow add.
     */
    public void onDateAdd(List<PostageAdresListEntity.ResultEntity.DataEntity> slist) {
        for (int i = 0; i < slist.size(); i++) {
            list.add(slist.get(i));
        }
        notifyDataSetChanged();
    }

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
     * list.remove throws when the position is out of range. The range refresh after the removal
     * animation rebinds the shifted rows so their captured positions are updated.
     */
    public void removeData(int position) {
        Log.i("Tag", "apk_list.remove(position)==" + position);
        list.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, this.getItemCount());
    }

    /**
     * Puts the new address first. Every existing row then moves down by one, so the rebind from
     * index 0 refreshes their stored positions.
     */
    public void addData(PostageAdresListEntity.ResultEntity.DataEntity dataEntity) {
        list.add(0, dataEntity);//将需要添加的内容插入到指定位置
        notifyItemInserted(0);
        this.getItemCount();
        notifyItemRangeChanged(0, this.getItemCount());
    }

    /**
     * Performs remove-then-insert at the same index, so the list size stays the same and the
     * position must be valid.
     */
    public void changeData(int position, PostageAdresListEntity.ResultEntity.DataEntity dataEntity) {
        list.remove(position);//替换指定位置的内容
        list.add(position, dataEntity);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rechangegoods_postagelist, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    /**
     * Only row click, which passes the whole entity, and long press, which passes the ID and
     * position, are reported. Setting the default and deleting are not offered in this list.
     */
    public interface OnRecycleItemClickListener {
        void onItemClick(PostageAdresListEntity.ResultEntity.DataEntity id);

        void onItemLongClick(String id, int position);
    }

    public OnRecycleItemClickListener recycleItemClickListener;

    public void setRecycleOnItemClickListener(OnRecycleItemClickListener recycleOnItemClickListener) {
        this.recycleItemClickListener = recycleOnItemClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final PostageAdresListEntity.ResultEntity.DataEntity entity = list.get(position);
        holder.tv_name.setText(entity.getName());
        holder.tv_phone.setText(entity.getPhone());
        holder.tv_address.setText(entity.getProvince() + entity.getCity() + entity.getRegion() + entity.getAddress());
        // Only the default address shows the label. GONE, rather than INVISIBLE, lets the row's
        // layout close the gap.
        if (entity.isIsDefault()) {
            holder.tv_default.setVisibility(View.VISIBLE);
        } else {
            holder.tv_default.setVisibility(View.GONE);
        }
        // Attached on every bind regardless of the listener, so editing is always available.
        holder.ib_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, EditPostageAdresActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putString("id", entity.getID());
                bundle.putString("name", entity.getName());
                bundle.putString("phone", entity.getPhone());
                // Sends province, city and region joined by hyphens, and the street separately.
                // Unlike the plain address list, no default flag is put in this bundle.
                bundle.putString("city", entity.getProvince() + "-" + entity.getCity() + "-" + entity.getRegion());
                bundle.putString("address", entity.getAddress());
                intent.putExtras(bundle);
                context.startActivityForResult(intent, 2);
            }
        });
        if (recycleItemClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    recycleItemClickListener.onItemLongClick(entity.getID(), position);
                    // Returns false, so the long press is not consumed and a click may still
                    // follow.
                    return false;
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recycleItemClickListener.onItemClick(entity);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Caches the row's views once so that each bind only fills them in.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_phone, tv_address, tv_default;
        ImageButton ib_edit;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.id_item_rechangeGoodspostagelist_name);
            tv_phone = (TextView) itemView.findViewById(R.id.id_item_rechangeGoodspostagelist_phone);
            tv_address = (TextView) itemView.findViewById(R.id.id_item_rechangeGoodspostagelist_address);
            tv_default = (TextView) itemView.findViewById(R.id.id_item_rechangeGoodspostagelist_default_text);
            ib_edit = (ImageButton) itemView.findViewById(R.id.id_item_rechangeGoodspostagelist_edit);
        }
    }
}
