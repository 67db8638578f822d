/*
 * Shows one-buy products from an OneHomeEntity in a RecyclerView, one card per entry of
 * getResult().getProductList(). The adapter keeps that entity as its only data source: setListBean
 * swaps it, addListBean appends a further page into its product list, and every bind and count
 * reads through it. Each card shows the image, name, totals and a progress bar. Its join view
 * opens OneBuyDetailActivity with the product ID, while a tap on the whole card goes to the
 * optional OnItemClickListener.
 */
package com.altenex.propertymanagementhelper.adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.bean.OneHomeEntity;
import com.altenex.propertymanagementhelper.onebuy.OneBuyDetailActivity;
import com.altenex.propertymanagementhelper.utils.ActivityUtils;

//一元夺宝商品的RecyclerView的适配器
public class OneBuyShopAdapter extends RecyclerView.Adapter<OneBuyShopAdapter.ViewHolder> {

    // 数据源
    private OneHomeEntity bean;
    private Context context;


    /**
     * The only view type; getItemViewType returns it for every position, so onCreateViewHolder
     * always takes the inflating branch.
     */
    private static final int TYPE_ITEM = 0;

    public OneBuyShopAdapter(Context context, OneHomeEntity bean) {
        this.context = context;
        this.bean = bean;
    }
    //替换数据源并刷新
    public void setListBean(OneHomeEntity bean) {
        this.bean = bean;
        notifyDataSetChanged();
    }
    //追加数据并刷新
    public void addListBean(OneHomeEntity bean){
        // Appends into the product list of the entity already held, so that list must accept add;
        // the passed entity is only read.
        for (OneHomeEntity.ResultBean.ProductListBean b : bean.getResult().getProductList()) {
            this.bean.getResult().getProductList().add(b);
        }
        notifyDataSetChanged();
    }


    //创建ViewHolder
    public OneBuyShopAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                     int viewType) {
        OneBuyShopAdapter.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_one_buy_shop, parent, false);
            holder = new OneBuyShopAdapter.ViewHolder(view);

        }
        return holder;
    }

    //当Item显示在页面上时，会自动调用此方法
    public void onBindViewHolder(final OneBuyShopAdapter.ViewHolder holder, final int position) {

        // The total draw count, used both as a label and as the denominator of the progress.
        final int tNum = bean.getResult().getProductList().get(position).getPrizeDrawNumber();
        int nNum = bean.getResult().getProductList().get(position).getSurplusNumber();

        Glide.with(context).load(bean.getResult().getProductList().get(position).getImage()).into(holder.myImageView);

        holder.tv_name.setText(bean.getResult().getProductList().get(position).getName());
        holder.tv_total.setText(String.valueOf(tNum));
        holder.tv_need.setText(String.valueOf(nNum));

        // A disabled view does not fire its click listener, so products that cannot be joined do
        // not open the detail page.
        holder.tv_join.setEnabled(bean.getResult().getProductList().get(position).isCanJoin());

        // The sold share as a whole percent, using integer division: a total of 200 with 50 left
        // gives (200-50)*100/200 = 75.
        holder.progressBar.setProgress((tNum - nNum) * 100 / tNum);


        holder.tv_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The detail page reads the product under the key "ID"; PartakeRecordAdapter sends
                // the same key.
                bundle.putString("ID", bean.getResult().getProductList().get(position).getProductID());

                ActivityUtils.startActivity(context, OneBuyDetailActivity.class,bundle);
            }
        });
    }

    //条目数量
    public int getItemCount() {
        // The count follows the current product list, so it grows after addListBean.
        return bean.getResult().getProductList().size();
    }

    //根据位置返回条目类型
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ProgressBar progressBar;
        private ImageView myImageView;
        private TextView tv_total, tv_need,tv_name, tv_join;

        private boolean holderType = true;

        public ViewHolder(View itemView) {
            super(itemView);
            // The whole card forwards its clicks to itemClickListener, separately from the join
            // view's own listener.
            itemView.setOnClickListener(this);
            myImageView = (ImageView) itemView.findViewById(R.id.product_iv_image);
            tv_total = (TextView) itemView.findViewById(R.id.one_buy_tv_total);
            tv_need = (TextView) itemView.findViewById(R.id.one_buy_tv_need);
            tv_name = (TextView) itemView.findViewById(R.id.one_buy_tv_name);
            tv_join = (TextView) itemView.findViewById(R.id.one_buy_tv_join);
            progressBar=(ProgressBar)itemView.findViewById(R.id.one_buy_progressbar);
        }

        @Override
        public void onClick(View v) {
            //当点击某条目时调用
            if (itemClickListener != null) {
                // Passes the holder's position; nothing happens while no listener is set.
                itemClickListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Null until setOnItemClickListener is called.
     */
    public OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
