/*
 * Shows bulletin entries as rows of title, creation time formatted as yyyy/MM/dd HH:mm, and an
 * image loaded with Glide. The activity swaps the whole backing list with onDateChange or appends
 * a page with onDateAdd; both call notifyDataSetChanged, so every row rebinds. A listener set
 * through onSetItemListener receives the ID of the tapped row.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.bean.InfoListEntity;

import java.util.List;

import tools.TimeTool;

public class InfoListAdapter extends RecyclerView.Adapter<InfoListAdapter.MyViewHolder> {

    private Context context;
    private List<InfoListEntity.ResultEntity.DataEntity> list;
    private LayoutInflater inflater;
    private onItemClickListener mListener;

    public InfoListAdapter(Context context, List<InfoListEntity.ResultEntity.DataEntity> list) {
        this.context = context;
        // Keeps the caller's list object itself, so onDateAdd later grows that same list.
        this.list = list;
        inflater = LayoutInflater.from(context);
    }
    /**
     * Appends the new page in order after the existing rows; an empty page adds nothing but still
     * refreshes the view.
     */
    public void onDateAdd(List<InfoListEntity.ResultEntity.DataEntity> slist) {
        for (int i = 0; i < slist.size(); i++) {
            list.add(slist.get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the reference, so later appends go into this new list.
     */
    public void onDateChange(List<InfoListEntity.ResultEntity.DataEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_infolist, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final InfoListEntity.ResultEntity.DataEntity entity = list.get(position);
        holder.tv_title.setText(entity.getTitle());
        holder.tv_time.setText(TimeTool.getTimeStamp2Date(entity.getCreateTime(),"yyyy/MM/dd HH:mm"));
        // If the image fails to load, Glide shows the info_error drawable instead.
        Glide.with(context).load(entity.getImage()).error(R.mipmap.info_error).into(holder.iv_img);
        // The listener is checked at bind time, so rows bound before onSetItemListener get no
        // click handler until they are bound again.
        if (null != mListener) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // entity is captured per bind, so a recycled holder reports the ID of the row
                    // it now shows.
                    mListener.onItemClick(entity.getID());
                }
            });
        }
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_time;
        ImageView iv_img;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The lookups run once per holder, so onBindViewHolder only fills the stored views.
            iv_img = (ImageView) itemView.findViewById(R.id.id_item_infolist_img);
            tv_title = (TextView) itemView.findViewById(R.id.id_item_infolist_title);
            tv_time = (TextView) itemView.findViewById(R.id.id_item_infolist_time);

        }
    }

    public void onSetItemListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Implemented by InfoListActivity to open the detail screen for the given bulletin ID.
     */
    public interface onItemClickListener {
        void onItemClick(String id);
    }


}
