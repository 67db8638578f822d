/*
 * Binds order records into a RecyclerView, one row per order showing its date, order number,
 * product, quantity, prices, image and a status label with matching action buttons. Callers hand
 * in a list that the adapter keeps by reference, then replace it, append to it or remove from it
 * through the adapter, each change followed by a matching RecyclerView notification. Pay and
 * finish taps go to an OnItemClick set through setOnItemClickListener. Listeners are attached
 * during binding, so the callback must be set before rows are bound, or rows already bound get no
 * handlers until they are rebound.
 */
package com.altenex.propertymanagementhelper.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.bean.MyOrderListEntity;

import java.util.List;

import tools.TimeTool;

public class MyOrderListAdapter extends RecyclerView.Adapter<MyOrderListAdapter.MyViewHolder> {
    Context context;
    LayoutInflater inflater;
    /**
     * Row data is the caller's list object, not a copy, so the appends and removals below also
     * change the list the caller holds.
     */
    List<MyOrderListEntity.ResultEntity.DataEntity> list;

    public MyOrderListAdapter(Context context, List<MyOrderListEntity.ResultEntity.DataEntity> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Swaps in a whole new list and redraws every row; later appends and removals act on this new
     * list.
     */
    public void onDataChange(List<MyOrderListEntity.ResultEntity.DataEntity> goods_list){
        list = goods_list;
        notifyDataSetChanged();
    }

    /**
     * Appends the items in order to the current list, which must therefore support add, then
     * redraws all rows at once. An empty slist adds nothing but still triggers the refresh.
     */
    public void onDateAdd(List<MyOrderListEntity.ResultEntity.DataEntity> slist) {
        for (int i = 0; i < slist.size(); i++) {
            list.add(slist.get(i));
        }
        notifyDataSetChanged();
    }


    /**
     * position must be in 0..size-1, otherwise List.remove throws before any notification is sent.
     */
    public void removeData(int position) {
        Log.i("Tag", "apk_list.remove(position)==" + position);
        list.remove(position);
        notifyItemRemoved(position);// 通知系统此Item项被移除
        // Rows after the removed one move up one index, and their click handlers hold the position
        // captured at bind time, so they are rebound to pick up their new positions.
        notifyItemRangeChanged(position, getItemCount()); //通知数据与界面重新绑定
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_myorderlist, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // entity is final so the click handlers created below can capture it.
        final MyOrderListEntity.ResultEntity.DataEntity entity = list.get(position);
        holder.tv_time.setText(TimeTool.getTimeStamp2Date(entity.getCreateTime(),"yyyy-MM-dd"));
        holder.tv_orderNumber.setText(entity.getOrderID());
        holder.tv_goodsName.setText(entity.getProductTitle());
        // The same count feeds two labels: tv_goodsCount, for example "x3", and tv_count, which
        // places the count between two literal characters.
        holder.tv_goodsCount.setText("x"+entity.getCount());
        holder.tv_count.setText("共"+entity.getCount()+"件");
        // NumberFormat2 gives the price two decimals, for example 12.5 becomes "¥ 12.50".
        holder.tv_Fee.setText("¥ "+NumberFormat2(entity.getPrice()));
        // The cast truncates toward zero instead of rounding, so a total of 149.7 shows as 149.
        holder.tv_goodsPrice.setText((int)entity.getTotalPrice()+"U积分");
        // The status code picks the label and the buttons shown: 0 shows the button row with pay,
        // 3 shows it with finish, and 1, 2 and 4 hide the row.
        switch (entity.getStatus()){
            case 0:
                holder.tv_status.setText("未支付");
                holder.ll_btn.setVisibility(View.VISIBLE);
                holder.tv_Pay.setVisibility(View.VISIBLE);
                holder.tv_Finish.setVisibility(View.GONE);
                break;
            case 1:
                holder.tv_status.setText("已取消");
                holder.ll_btn.setVisibility(View.GONE);
                holder.tv_Cancel.setVisibility(View.GONE);
                holder.tv_Finish.setVisibility(View.GONE);
                holder.tv_Pay.setVisibility(View.GONE);
                break;
            case 2:
                holder.tv_status.setText("待发货");
                holder.ll_btn.setVisibility(View.GONE);
                holder.tv_Cancel.setVisibility(View.GONE);
                holder.tv_Finish.setVisibility(View.GONE);
                holder.tv_Pay.setVisibility(View.GONE);
                break;
            case 3:
                holder.tv_status.setText("已发货");
                holder.ll_btn.setVisibility(View.VISIBLE);
                holder.tv_Finish.setVisibility(View.VISIBLE);
                holder.tv_Cancel.setVisibility(View.GONE);
                holder.tv_Pay.setVisibility(View.GONE);
                break;
            case 4:
                holder.tv_status.setText("已完成");
                holder.ll_btn.setVisibility(View.GONE);
                holder.tv_Cancel.setVisibility(View.GONE);
                holder.tv_Finish.setVisibility(View.GONE);
                holder.tv_Pay.setVisibility(View.GONE);
                break;

        }
        // Handlers are attached only when a listener exists at bind time; the callback receives
        // the entity and the index the row had when it was bound.
        if (mListener != null) {
            holder.tv_Pay.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mListener.onPay(entity, position);
                }
            });
            holder.tv_Finish.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mListener.onFinish(entity, position);
                }
            });

        }

        // Glide loads the image asynchronously into iv_img and shows the zanwu drawable if loading
        // fails.
        Glide.with(context).load(entity.getImage()).error(R.mipmap.zanwu).into(holder.iv_img);
    }




    // 2、定义一个关于adapter里面控件点击的接口
    public interface OnItemClick {
        void onPay(MyOrderListEntity.ResultEntity.DataEntity entity, int position);

        void onFinish(MyOrderListEntity.ResultEntity.DataEntity entity, int position);
    }


    private OnItemClick mListener;//将声明的接口设置成为全局，

    // 3、对外提供set方法，便于在Acitvity中设置监听
    public void setOnItemClickListener(OnItemClick listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once per inflated row so that binding does no lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time;
        TextView tv_orderNumber;
        TextView tv_status;
        TextView tv_goodsName;
        TextView tv_goodsCount;
        TextView tv_count;
        TextView tv_Fee;
        TextView tv_goodsPrice;
        TextView tv_Cancel;
        TextView tv_Pay;
        TextView tv_Finish;
        ImageView iv_img;
        LinearLayout ll_btn;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.id_item_myorderlist_time);
            tv_orderNumber = (TextView) itemView.findViewById(R.id.id_item_myorderlist_orderNumber);
            tv_status = (TextView) itemView.findViewById(R.id.id_item_myorderlist_status);
            tv_goodsName = (TextView) itemView.findViewById(R.id.id_item_myorderlist_goodsName);
            tv_goodsCount = (TextView) itemView.findViewById(R.id.id_item_myorderlist_goodsCount);
            tv_count = (TextView) itemView.findViewById(R.id.id_item_myorderlist_count);
            tv_Fee = (TextView) itemView.findViewById(R.id.id_item_myorderlist_fee);
            tv_goodsPrice = (TextView) itemView.findViewById(R.id.id_item_myorderlist_goodsPrice);
            tv_Cancel = (TextView) itemView.findViewById(R.id.id_item_myorderlist_cancel_btn);
            tv_Pay = (TextView) itemView.findViewById(R.id.id_item_myorderlist_pay_btn);
            tv_Finish = (TextView) itemView.findViewById(R.id.id_item_myorderlist_finish_btn);
            iv_img= (ImageView) itemView.findViewById(R.id.id_item_myorderlist_img);
            ll_btn= (LinearLayout) itemView.findViewById(R.id.id_item_myorderlist_btn_layout);
        }
    }
    /**
     * 保留两位小数
     *
     * @param objects
     * @return
     */
    protected String NumberFormat2(float objects) {
        // Formatting uses the default locale, so the decimal separator follows the device; for
        // example 3.456 becomes "3.46" in an English locale.
        return String.format("%.2f", objects);
    }
}
