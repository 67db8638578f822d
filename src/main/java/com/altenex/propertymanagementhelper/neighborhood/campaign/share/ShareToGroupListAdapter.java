/*
 * Shows the user's chat groups in a RecyclerView, each row with a name and a picture loaded by
 * Glide. The adapter keeps the list reference and an optional listener as fields. onBindViewHolder
 * fills a recycled row and attaches a click handler that forwards that row's group to the
 * listener.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.share;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.bean.ShareToGroupListEntity;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The user's chat groups with their pictures; a tap hands the group to the listener.
 */
public class ShareToGroupListAdapter extends RecyclerView.Adapter<ShareToGroupListAdapter.MyViewHolder> {

    public interface onClickListener {
        void onClick(ShareToGroupListEntity.ResultEntity entity);
    }

    private Context context;
    private List<ShareToGroupListEntity.ResultEntity> list;
    /**
     * May stay null; taps are then ignored.
     */
    private onClickListener listener;

    /**
     * The list is kept by reference, so later changes to it show only after the caller notifies
     * the adapter.
     */
    public ShareToGroupListAdapter(Context context, List<ShareToGroupListEntity.ResultEntity> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sharetogrouplist, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ShareToGroupListEntity.ResultEntity entity = list.get(position);
        holder.name.setText(entity.getName());
        // If the picture fails to load, the group icon from resources is shown instead.
        Glide.with(context).load(entity.getImage()).error(R.mipmap.icon_groups).into(holder.img);
        // Each bind of a recycled row replaces the old handler, so a tap reports the group the row
        // shows now. The listener is read at tap time, so one set after binding still receives the
        // tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick(entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list instead of a crash.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;

        MyViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.id_item_sharetogrouplist_img);
            name = (TextView) itemView.findViewById(R.id.id_item_sharetogrouplist_name);
        }
    }
}
