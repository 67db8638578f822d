/*
 * Adapts a list of goods entries to RecyclerView rows, each showing a title, whole points, a
 * two-decimal reference price, a redemption amount and an image loaded by Glide. The list given to
 * the constructor is kept by reference. onDataChange swaps it for another list and onDateAdd
 * appends into whichever list is current, and both then refresh every row. A tap on a row is
 * passed with that row's entity to the listener registered through setOnItemClick, which must be
 * set before rows are bound to take effect.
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
import com.altenex.propertymanagementhelper.bean.GoodsListEntity;

import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.MyViewHolder> {
    Context context;
    List<GoodsListEntity.ResultEntity.DataEntity> list;
    LayoutInflater inflater;
    private onItemClickListener mListener;


    public GoodsListAdapter(Context context, List<GoodsListEntity.ResultEntity.DataEntity> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    public void onDataChange(List<GoodsListEntity.ResultEntity.DataEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends each element of slist into the held list object itself, so a list the caller passed
     * in earlier grows as well; an empty slist still triggers a full refresh.
     */
    public void onDateAdd(List<GoodsListEntity.ResultEntity.DataEntity> slist) {
        for (int i = 0; i < slist.size(); i++) {
            list.add(slist.get(i));
        }
        notifyDataSetChanged();
    }

    public void setOnItemClick(onItemClickListener listener) {
        mListener = listener;
    }

    public interface onItemClickListener {
        void setCallback(GoodsListEntity.ResultEntity.DataEntity entity);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_goodslist, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final GoodsListEntity.ResultEntity.DataEntity entity = list.get(position);
        holder.tv_title.setText(entity.getTitle());
        // The cast drops the fraction, so a price of 99.9 is shown as 99 points.
        int point = (int) entity.getPrice();
        holder.tv_point.setText(point + "积分");
        holder.tv_referenceprice.setText("参考价: ¥" + NumberFormat2(entity.getReferencePrice()));//保留两位小数
        holder.tv_redemptionamount.setText(entity.getRedemptionAmount() + "");
        Glide.with(context).load(entity.getImage())
                .placeholder(R.mipmap.zanwu).error(R.mipmap.zanwu)
                .into(holder.iv_img);
        // The click handler is attached only while a listener exists at bind time; rows bound
        // earlier keep whatever handler they received then.
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.setCallback(entity);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;
        TextView tv_title, tv_point, tv_referenceprice, tv_redemptionamount;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.id_item_goodslist_img);
            tv_title = (TextView) itemView.findViewById(R.id.id_item_goodslist_title);
            tv_point = (TextView) itemView.findViewById(R.id.id_item_goodslist_point);
            tv_referenceprice = (TextView) itemView.findViewById(R.id.id_item_goodslist_referenceprice);
            tv_redemptionamount = (TextView) itemView.findViewById(R.id.id_item_goodslist_redemptionamount);
        }
    }

    /**
     * 格式化数字，保留2位小数
     */
    protected String NumberFormat2(float number) {
        // Rounds to two decimals using the default locale, e.g. 12.5 gives "12.50" and 3.456 gives
        // "3.46".
        return String.format("%.2f", number);

    }
}
