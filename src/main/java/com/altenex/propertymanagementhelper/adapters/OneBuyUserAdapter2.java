/*
 * Shows the same participant data as OneBuyUserAdapter in a RecyclerView, but always for the full
 * getParticipators() list, with no five-row cap. onCreateViewHolder inflates item_one_buy_user2,
 * and the ViewHolder caches its views once, so onBindViewHolder only fills in text and loads the
 * avatar with Glide. Taps on a whole row go through ViewHolder.onClick to the OnItemClickListener,
 * if one has been set.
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
import com.altenex.propertymanagementhelper.bean.OneBuyUserEntity;

/**
 * 一元夺宝会员适配器（RecyclerView）
 */

public class OneBuyUserAdapter2 extends RecyclerView.Adapter<OneBuyUserAdapter2.ViewHolder> {

    // 数据源
    private OneBuyUserEntity bean;
    private Context context;


    /**
     * The sole view type; getItemViewType returns it for all positions, so a holder is always
     * created.
     */
    private static final int TYPE_ITEM = 0;

    public OneBuyUserAdapter2(Context context, OneBuyUserEntity bean) {
        this.context = context;
        this.bean = bean;
    }


    //创建ViewHolder
    public OneBuyUserAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                       int viewType) {
        OneBuyUserAdapter2.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_one_buy_user2, parent, false);
            holder = new OneBuyUserAdapter2.ViewHolder(view);

        }
        return holder;
    }

    //当Item显示在页面上时，会自动调用此方法
    public void onBindViewHolder(final OneBuyUserAdapter2.ViewHolder holder, final int position) {

        // bean is never replaced after construction, so the rows always reflect the entity given
        // to the constructor.
        holder.tv_name.setText(bean.getResult().getParticipators().get(position).getName());

        // The title view is hidden on every bind, as in the ListView version.
        holder.tv_title.setVisibility(View.GONE);
        holder.tv_ip.setText(bean.getResult().getParticipators().get(position).getIp());
        holder.tv_time.setText(bean.getResult().getParticipators().get(position).getBoughtTime());
        // Concatenation turns the count into text before setText.
        holder.tv_num.setText(""+bean.getResult().getParticipators().get(position).getBoughtNum());

        Glide.with(context).load(bean.getResult().getParticipators().get(position).getImage()).into(holder.iv_image);

    }

    //条目数量
    public int getItemCount() {
        return bean.getResult().getParticipators().size();
    }

    //根据位置返回条目类型
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView iv_image;
        private TextView tv_name, tv_title,tv_ip, tv_time, tv_num;

        private boolean holderType = true;

        public ViewHolder(View itemView) {
            super(itemView);
            // Registering here, once per holder, keeps listener setup out of binding.
            itemView.setOnClickListener(this);
            tv_name = (TextView)itemView.findViewById(R.id.item_user_name);
            tv_title = (TextView)itemView.findViewById(R.id.item_user_title);
            tv_ip = (TextView)itemView.findViewById(R.id.item_user_ip);
            tv_time = (TextView)itemView.findViewById(R.id.item_user_time);
            tv_num = (TextView)itemView.findViewById(R.id.item_user_num);
            iv_image = (ImageView)itemView.findViewById(R.id.item_user_image);
        }

        @Override
        public void onClick(View v) {
            //当点击某条目时调用
            if (itemClickListener != null) {
                // getPosition gives the holder's current position; clicks are dropped while
                // itemClickListener is null.
                itemClickListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Set through setOnItemClickListener; the holder reads it on each click, so a later set takes
     * effect at once.
     */
    public OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
