/*
 * Shows the user's houses in a RecyclerView. Each row has a location line, a floor/unit/room/area
 * line, a month progress bar coloured by how far the month count has reached toward a maximum, a
 * default marker and an action button. The button caption is picked once in the constructor from
 * `who`. The list passed in stays owned by the caller, and the add, change and remove methods edit
 * it in place and then send the matching RecyclerView notifications. Taps are forwarded to a
 * MyHouseAdapterOnClickListener, which must be set before rows are bound, because handlers are
 * attached only while binding and only when it is non-null.
 */
package com.altenex.propertymanagementhelper.adapters.myhouse;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.bean.HouseListEntity;

import java.util.List;

import tools.myprogressbar.MonthProgressBar;

/**
 * 用户已有房子列表
 */
public class MyHouseListAdapter extends RecyclerView.Adapter<MyHouseListAdapter.MyViewHolder> {

    protected Context context;
    protected List<HouseListEntity.ResultEntity.DataEntity> list;
    protected LayoutInflater inflater;

    /**
     * Caption shared by every row's button; it stays null when `who` is neither 0 nor 1.
     */
    protected String editORpay;

    public MyHouseListAdapter(int who,Context context, List<HouseListEntity.ResultEntity.DataEntity> list) {
        if (who ==0){
            editORpay = "修改地址";
        }else if (1 == who){
            editORpay = "缴费";
        }
        this.context = context;
        this.list = list;

        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends the elements of slist one by one to the current list, so the caller's list grows
     * too, then redraws every row; slist must be non-null.
     */
    public void onDateAdd(List<HouseListEntity.ResultEntity.DataEntity> slist){
        for (int i=0;i<slist.size();i++){
            list.add(slist.get(i));
        }
        notifyDataSetChanged();
    }

    public void onDateChange(List<HouseListEntity.ResultEntity.DataEntity> mlist) {
        // Swaps the reference without copying, so later add, remove and change calls edit mlist
        // itself.
        list = mlist;
        notifyDataSetChanged();
    }

    public void removeData(int position){
        Log.i("Tag","apk_list.remove(position)=="+position);
        list.remove(position);
        // Rows after the removed one move up, but their click handlers still hold their old
        // position. Rebinding from position onward refreshes those captured positions; the count
        // passed covers at least every following row.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
    }

    public void addData(HouseListEntity.ResultEntity.DataEntity dataEntity){
        // Inserting at the top shifts every existing row down by one, so the range change rebinds
        // them all to refresh their captured positions.
        list.add(0,dataEntity);
        notifyItemInserted(0);
        notifyItemRangeChanged(0, getItemCount());
    }

    public void changeData(int position,HouseListEntity.ResultEntity.DataEntity entity) {
        // Replaces the item at position by removing it and inserting the new entity in the same
        // slot; position must be below the current size.
        removeData(position);
        list.add(position,entity);
        notifyItemInserted(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_houselist, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final HouseListEntity.ResultEntity.DataEntity entity = list.get(position);
        //设置数据
        holder.tv_name.setText(entity.getCityName() + " "+entity.getRegionName()+" "+entity.getCommunityName());
        holder.tv_address.setText(entity.getFloor()+" "+entity.getUnitNumber()+" "+entity.getRoomNo()+"  "+entity.getArea()+"㎡");
        holder.btn_edit.setText(editORpay);
        // s is the month maximum and m the months reached. With integer division and s = 12, the
        // thresholds are 3, 6 and 9, so m = 2 is red, 4 is color_orange, 7 is orange and 10 is
        // green.
        int s = entity.getMaxMonth();
        holder.tv_Month.setText(s+"月");
        int m = entity.getMonth();
        holder.progressBar.setMax(s);
        // The middle label is half the maximum, rounded down, e.g. 12 gives 6 and 11 gives 5.
        holder.progressBar.setMidTextContent(s/2);
        if (m>0) {
            if (m < s / 4) {
                holder.progressBar.setTextColor(context.getResources().getColor(R.color.red));
                holder.progressBar.setmReachedBarPaintColor(context.getResources().getColor(R.color.red));
            } else if (m >= s / 4 && m < s / 2) {
                holder.progressBar.setTextColor(context.getResources().getColor(R.color.color_orange));
                holder.progressBar.setmReachedBarPaintColor(context.getResources().getColor(R.color.color_orange));
            } else if (m >= s / 2 && m < s / 4 * 3) {
                holder.progressBar.setTextColor(context.getResources().getColor(R.color.orange));
                holder.progressBar.setmReachedBarPaintColor(context.getResources().getColor(R.color.orange));
            } else if (m >= s / 4 * 3) {
                holder.progressBar.setTextColor(context.getResources().getColor(R.color.color_green));
                holder.progressBar.setmReachedBarPaintColor(context.getResources().getColor(R.color.color_green));
            }else {
                holder.progressBar.setTextColor(context.getResources().getColor(R.color.main_606060));
                holder.progressBar.setmReachedBarPaintColor(context.getResources().getColor(R.color.main_CCCCCC));
            }
            holder.progressBar.setProgress(m);
        }else {
            // Zero or negative month counts skip the thresholds and show an empty grey bar.
            holder.progressBar.setTextColor(context.getResources().getColor(R.color.main_606060));
            holder.progressBar.setmReachedBarPaintColor(context.getResources().getColor(R.color.main_CCCCCC));
            holder.progressBar.setProgress(0L);
        }

        if (entity.isIsDefault()){
            holder.iv_default.setImageResource(R.mipmap.check);
        }else {
            holder.iv_default.setImageResource(R.mipmap.nocheck);
        }
        // Handlers capture this position at bind time, so it is current only until the list shifts
        // and the row is rebound.
        final int item_position = position;
        //条目及其中控件的点击事件
        if (myClickListenter != null) {


            // When no listener is set at bind time, the row gets no handlers; a listener set later
            // reaches only rows bound after that.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The house name joins community, floor, unit and room with "-", e.g.
                    // "A-3-2-301".
                    MyHouseListAdapter.this.myClickListenter.setMyHouseClick(item_position,entity.getHouseID(),entity.getCommunityName()+"-"+entity.getFloor()+"-"+entity.getUnitNumber()+"-"+entity.getRoomNo());
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    MyHouseListAdapter.this.myClickListenter.setMyHouseLongClick(item_position,entity.getID());
                    // Returning true consumes the long press, so the ordinary click is not also
                    // delivered.
                    return true;
                }
            });
            holder.iv_default.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("Tag", "holder.iv_default");
                    // Passes the whole entity as well as its ID, so the listener can read the
                    // row's current default flag.
                    MyHouseListAdapter.this.myClickListenter.setMyHouseDefaultClick(entity,item_position,entity.getID());
                }
            });
            holder.btn_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyHouseListAdapter.this.myClickListenter.setMyHouseEditClick(entity,item_position,entity.getID());
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since the count is read straight from it.
        return list.size();
    }

    /**
     * 内部类，相当于listview中getView方法的可复用的view
     **/
    class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * btn_edit is a TextView even though it acts as the row's button.
         */
        TextView tv_name, tv_address, btn_edit,tv_Month;
        ImageView iv_default;
        MonthProgressBar progressBar;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.id_item_houselist_name);
            tv_address = (TextView) itemView.findViewById(R.id.id_item_houselist_address);
            iv_default = (ImageView) itemView.findViewById(R.id.id_item_houselist_default);
            btn_edit = (TextView) itemView.findViewById(R.id.id_item_houselist_edit);
            tv_Month = (TextView) itemView.findViewById(R.id.id_item_houselist_monthCount);
            progressBar = (MonthProgressBar) itemView.findViewById(R.id.id_item_houselist_progressBar);
        }
    }


    /**
     * 给MyHouseListAdapter注册点击监听事件的接口
     **/
    public interface MyHouseAdapterOnClickListener {
        public void setMyHouseClick(int position,String id,String houseName);
        public void setMyHouseLongClick(int position,String id);
        public void setMyHouseDefaultClick(HouseListEntity.ResultEntity.DataEntity entity,int position,String id);
        public void setMyHouseEditClick(HouseListEntity.ResultEntity.DataEntity entity,int position,String id);
    }

    /**
     * Public, so it can also be assigned directly instead of through the setter.
     */
    public MyHouseAdapterOnClickListener myClickListenter;

    public void setMyHouseClickListenter(MyHouseAdapterOnClickListener listenter) {
        myClickListenter = listenter;
    }
}
