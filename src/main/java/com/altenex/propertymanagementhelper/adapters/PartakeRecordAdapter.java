/*
 * Shows the user's participation records in a RecyclerView from a list of InvolvementAllBean
 * entries. The list is held by reference: onDataChange swaps it, and onDataAdd appends a further
 * page into the list currently held, each followed by a full refresh. Every row shows the image,
 * name, finish time, join count, winner and draw number. Its button opens OneBuyDetailActivity for
 * the product, and a tap on the row hands the record itself to the optional
 * PartakeRecordOnItemClickListener.
 */
package com.altenex.propertymanagementhelper.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.bean.PartakeRecordEntity;
import com.altenex.propertymanagementhelper.onebuy.OneBuyDetailActivity;

import java.util.List;

/**
 * 参与记录适配器
 *
 */

public class PartakeRecordAdapter extends RecyclerView.Adapter<PartakeRecordAdapter.MyViewHolder> {
    private Context context;
    private List<PartakeRecordEntity.ResultBean.InvolvementAllBean> list;
    /**
     * Built once from the constructor's context and reused for every inflate.
     */
    private LayoutInflater inflater;

    public PartakeRecordAdapter(Context context, List<PartakeRecordEntity.ResultBean.InvolvementAllBean> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    //替换数据源并刷新
    public void onDataChange(List<PartakeRecordEntity.ResultBean.InvolvementAllBean> goods_list) {
        // The adapter keeps the caller's list object, so later onDataAdd calls append into that
        // same list.
        list = goods_list;
        notifyDataSetChanged();
    }
    //追加数据并刷新
    public void onDataAdd(List<PartakeRecordEntity.ResultBean.InvolvementAllBean> slist) {
        // Adds in order to the end, so new entries follow those already shown; an empty page only
        // triggers a refresh.
        for (int i = 0; i < slist.size(); i++) {
            list.add(slist.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建ViewHolder
        View view = inflater.inflate(R.layout.item_partake_record, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        //当Item显示在页面上时，会自动调用此方法
        final PartakeRecordEntity.ResultBean.InvolvementAllBean entity = list.get(position);
        // When the image fails to load, the zanwu mipmap is shown instead.
        Glide.with(context).load(entity.getImage()).error(R.mipmap.zanwu).into(holder.img);
        holder.title.setText(entity.getName());
        holder.time.setText(entity.getFinishTime());
        // The numbers are concatenated into text before setText.
        holder.my_times.setText("" + entity.getJoinCount());
        holder.bingo.setText(entity.getWinner());
        holder.people.setText("" + entity.getPrizeDrawNumber());
        holder.re_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the detail page directly with the product ID under the key "ID", the same
                // key that OneBuyShopAdapter sends.
                Intent intent = new Intent(context, OneBuyDetailActivity.class);
                intent.putExtra("ID", entity.getProductID());
                Log.e("TAG", "ID==================: " + entity.getID());
                context.startActivity(intent);
            }
        });
        // Listeners are attached again on each bind because holders are recycled across records;
        // the final entity captured here is the one bound now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The listener gets the record object and not its position.
                    mListener.setItemClick(entity);
                }
            }
        });
    }

    /**
     * Null until setPartakeRecordOnItemClickListener is called; row taps are ignored until then.
     */
    private PartakeRecordOnItemClickListener mListener;


    public void setPartakeRecordOnItemClickListener(PartakeRecordOnItemClickListener listener_shop) {
        this.mListener = listener_shop;
    }
    public interface PartakeRecordOnItemClickListener {
        void setItemClick(PartakeRecordEntity.ResultBean.InvolvementAllBean entity);
    }

    @Override
    public int getItemCount() {
        // The size of the list currently held, including any appended pages.
        return list.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView title;
        TextView time;
        TextView my_times;
        TextView bingo;
        TextView people;
        TextView re_btn;
        RelativeLayout rl;

        public MyViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.item_record_img);
            title = (TextView) itemView.findViewById(R.id.item_record_title);
            time = (TextView) itemView.findViewById(R.id.item_record_time);
            my_times = (TextView) itemView.findViewById(R.id.item_record_my_times);
            bingo = (TextView) itemView.findViewById(R.id.item_record_bingo);
            people = (TextView) itemView.findViewById(R.id.item_record_add_people);
            re_btn = (TextView) itemView.findViewById(R.id.item_record_btn);
            rl = (RelativeLayout) itemView.findViewById(R.id.item_record_rl);
        }
    }
}
