/*
 * Shows every past draw period in a RecyclerView with the same row content as the ListView
 * adapter, but with no cap on the count. Each ViewHolder looks up its views once and registers
 * itself as its row's click handler. A tap passes the row position to the public itemClickListener
 * if one is set. The listener is read on each tap, so it can be set at any time.
 */
package com.altenex.propertymanagementhelper.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.bean.OneBuyAllEntity;

/**
 * 往期揭晓记录
 */

public class OneBuyAllAdapter2 extends RecyclerView.Adapter<OneBuyAllAdapter2.ViewHolder> {
    private Context context;
    private OneBuyAllEntity bean;
    /**
     * This is the one view type, and getItemViewType returns it for every position.
     */
    private static final int TYPE_ITEM = 0;
    public OnItemClickListener itemClickListener;


    public OneBuyAllAdapter2(Context context, OneBuyAllEntity bean) {
        this.context = context;
        this.bean = bean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        // Every position reports TYPE_ITEM, so the else branch, which would return a null holder,
        // is not reached with this adapter's own getItemViewType.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_one_buy_user2, parent, false);
            holder = new ViewHolder(view);
        } else {
            holder = null;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Row data is read directly from the bean given at construction; nothing in this adapter
        // replaces it.
        String title = "第" + bean.getResult().getPastPeriods().get(position).getPeriod()
                + "期　揭晓时间：" + bean.getResult().getPastPeriods().get(position).getFinishTime();
        holder.tv_title.setText(title);
        holder.tv_name.setText(bean.getResult().getPastPeriods().get(position).getThelcckyUser().getName());
        holder.tv_ip.setText(bean.getResult().getPastPeriods().get(position).getThelcckyUser().getIp());
        holder.tv_time.setText(bean.getResult().getPastPeriods().get(position).getThelcckyUser().getBoughtTime());
        holder.tv_num.setText("" + bean.getResult().getPastPeriods().get(position).getThelcckyUser().getBoughtNum());
        Glide.with(context).load(bean.getResult().getPastPeriods().get(position).getThelcckyUser().getImage())
                .into(holder.iv_image);
    }

    @Override
    public int getItemCount() {
        // Unlike the isAll cap in OneBuyAllAdapter, the count here includes every past period.
        return bean.getResult().getPastPeriods().size();
    }


    @Override
    public int getItemViewType(int position) {
        int itemType = TYPE_ITEM;
        return itemType;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private boolean holderType = true;

        private TextView tv_name;
        private TextView tv_title;
        private TextView tv_ip;
        private TextView tv_time;
        private TextView tv_num;
        private ImageView iv_image;

        public ViewHolder(View itemView) {
            super(itemView);
            // The holder acts as its own click handler, registered once when the row is created
            // rather than on each bind.
            itemView.setOnClickListener(this);
            tv_name = (TextView) itemView.findViewById(R.id.item_user_name);
            tv_title = (TextView) itemView.findViewById(R.id.item_user_title);
            tv_ip = (TextView) itemView.findViewById(R.id.item_user_ip);
            tv_time = (TextView) itemView.findViewById(R.id.item_user_time);
            tv_num = (TextView) itemView.findViewById(R.id.item_user_num);
            iv_image = (ImageView) itemView.findViewById(R.id.item_user_image);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // getPosition reports the holder's position at the moment of the tap, not the
                // position it had when it was bound.
                itemClickListener.onItemClick(v, getPosition());
            }
        }


    }

    /**
     * item点击回调
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
