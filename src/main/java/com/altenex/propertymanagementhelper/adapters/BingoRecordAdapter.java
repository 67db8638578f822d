/*
 * Binds PartakeRecordEntity.ResultBean.InvolvementAllBean records to item_partake_record rows,
 * with a Glide-loaded image and five text fields. Each row has two tap targets: its re_btn text
 * starts OneBuyDetailActivity for the record's product directly, while a tap elsewhere on the row
 * goes to the BingoRecordOnItemClickListener if one is set. onDataChange replaces the list and
 * onDataAdd extends it in place, and each is followed by a full redraw.
 */
package com.altenex.propertymanagementhelper.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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

public class BingoRecordAdapter extends RecyclerView.Adapter<BingoRecordAdapter.MyViewHolder> {

    private Context context;
    /**
     * Held by reference; onDataAdd appends into it, so the caller's list gains the new entries
     * too.
     */
    private List<PartakeRecordEntity.ResultBean.InvolvementAllBean> list;
    private BingoRecordOnItemClickListener mListener;
    private LayoutInflater inflater;

    public BingoRecordAdapter(Context context, List<PartakeRecordEntity.ResultBean.InvolvementAllBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public void onDataChange(List<PartakeRecordEntity.ResultBean.InvolvementAllBean> goods_list) {
        this.list = goods_list;
        notifyDataSetChanged();
    }


    /**
     * Adds entries one by one at the end, keeping their order; a null slist throws
     * NullPointerException.
     */
    public void onDataAdd(List<PartakeRecordEntity.ResultBean.InvolvementAllBean> slist) {
        for (int i = 0; i < slist.size(); i++) {
            list.add(slist.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_partake_record, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final PartakeRecordEntity.ResultBean.InvolvementAllBean entity = list.get(position);
        Glide.with(context).load(entity.getImage()).error(R.mipmap.zanwu).into(holder.img);
        holder.title.setText(entity.getName());
        holder.time.setText(entity.getFinishTime());
        // Appending a string literal turns each count into text, so setText does not take a
        // numeric value as a resource id.
        holder.my_times.setText(entity.getJoinCount() + "");
        holder.bingo.setText(entity.getWinner());
        holder.people.setText(entity.getPrizeDrawNumber()+"");
        // re_btn handles its own tap, so tapping it opens the detail screen and the tap does not
        // reach the row listener.
        holder.re_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OneBuyDetailActivity.class);
                // The detail screen receives only the product ID, under the extra key "ID", not
                // the record itself.
                intent.putExtra("ID", entity.getProductID());
                context.startActivity(intent);
            }
        });

        // The listener is read at tap time, so one set after binding still takes effect; with none
        // set the tap is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.setItemClick(entity);
                }
            }
        });

    }

    public void setBingoRecordOnItemClickListener(BingoRecordOnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView title, time, my_times, bingo, people,re_btn;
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
            rl =(RelativeLayout) itemView.findViewById(R.id.item_record_rl);
        }
    }

    /**
     * Receives the full record of the tapped row.
     */
    public interface BingoRecordOnItemClickListener {
        void setItemClick(PartakeRecordEntity.ResultBean.InvolvementAllBean entity);
    }
}
