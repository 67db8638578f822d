/*
 * Lists neighborhood campaigns in a RecyclerView, one card per entry with an image, title, time,
 * address and head count. The caller supplies the first list. onDataChange swaps in another list
 * and onDateAdd appends to the current one, and each then rebinds all rows. Every card shows or
 * hides the joined badge from that entry's own sign-up flag. A tap on a card is handed to the
 * listener set through setListener, if one is set.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.bean.CampaignListEntity;

import java.util.List;

public class NeighborhCampaignListAdapter extends RecyclerView.Adapter<NeighborhCampaignListAdapter.MyViewHolder> {
    /**
     * Held by reference and must not be null. Both the bind and count methods read it directly,
     * and onDateAdd grows the same object the caller passed in.
     */
    List<CampaignListEntity.ResultEntity.ListEntity> list;

    private Context context;
    private LayoutInflater inflater;

    public NeighborhCampaignListAdapter(Context context, List<CampaignListEntity.ResultEntity.ListEntity> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only the reference changes, so goods_list itself becomes the target of later appends.
     */
    public void onDataChange(List<CampaignListEntity.ResultEntity.ListEntity> goods_list) {
        this.list = goods_list;
        notifyDataSetChanged();
    }

    /**
     * Adds each entry of slist to the end in order; a page of 5 added to 20 rows gives 25. Every
     * row is then redrawn.
     */
    public void onDateAdd(List<CampaignListEntity.ResultEntity.ListEntity> slist) {
        for (int i = 0; i < slist.size(); i++) {
            list.add(slist.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_neighborh_campaign_list, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    /**
     * Public and may be null. It is read when a row is tapped, not when the row is bound, so
     * registering it late still works.
     */
    public NeighborhCampaignListAdapter.onItemListener listener;

    //接口
    public interface onItemListener {
        void setClickListener(CampaignListEntity.ResultEntity.ListEntity entity);
    }

    public void setListener(NeighborhCampaignListAdapter.onItemListener li) {
        this.listener = li;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CampaignListEntity.ResultEntity.ListEntity entity = list.get(position);
        holder.tv_title.setText(entity.getTitle());
        // The time and the weekday are shown back to back, with nothing inserted between them.
        holder.tv_time.setText(entity.getActivityTime() + entity.getWeek());
        holder.tv_location.setText(entity.getAddress());
        holder.tv_count.setText(entity.getCount() + "人");

        Glide.with(context)
                .load(entity.getImage())
                .error(R.mipmap.zanwu)
                .into(holder.iv_img);

        // Both branches set visibility, so a recycled card never keeps the badge state of the
        // entry it showed before.
        if (entity.isIsSignUp()) {
            holder.tv_joined.setVisibility(View.VISIBLE);
        } else {
            holder.tv_joined.setVisibility(View.GONE);
        }

        // Recreated on each bind so that the tap reports the entry currently in this card.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.setClickListener(entity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;
        TextView tv_title;
        TextView tv_time;
        TextView tv_location;
        TextView tv_count;
        TextView tv_joined;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.id_item_neighborhCampaignlist_img);
            tv_title = (TextView) itemView.findViewById(R.id.id_item_neighborhCampaignlist_title);
            tv_time = (TextView) itemView.findViewById(R.id.id_item_neighborhCampaignlist_time);
            tv_count = (TextView) itemView.findViewById(R.id.id_item_neighborhCampaignlist_people);
            tv_location = (TextView) itemView.findViewById(R.id.id_item_neighborhCampaignlist_location);
            tv_joined = (TextView) itemView.findViewById(R.id.id_item_neighborhCampaignlist_img_joined);
        }
    }
}
