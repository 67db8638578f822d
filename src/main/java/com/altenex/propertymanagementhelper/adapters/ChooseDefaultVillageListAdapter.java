/*
 * Lists HouseListEntity.ResultEntity.DataEntity houses in item_defaultvillagelist rows, showing
 * city, region and community on one line and floor, unit, room and area on another. Every bind
 * restyles the btn_check text view the same way and, if a MyChooseDefaultOnClickListener is
 * present, wires it to report the row's position and entry. onDateChange swaps the list and
 * onDateAdd appends to it; both redraw all rows.
 */
package com.altenex.propertymanagementhelper.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.bean.HouseListEntity;

import java.util.List;

public class ChooseDefaultVillageListAdapter extends RecyclerView.Adapter<ChooseDefaultVillageListAdapter.MyViewHolder> {

    protected Context context;
    /**
     * Shared with the caller by reference, so onDateAdd also grows the caller's list.
     */
    protected List<HouseListEntity.ResultEntity.DataEntity> list;
    protected LayoutInflater inflater;
    public MyChooseDefaultOnClickListener mListenter;

    public ChooseDefaultVillageListAdapter(Context context, List<HouseListEntity.ResultEntity.DataEntity> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public void onDateChange(List<HouseListEntity.ResultEntity.DataEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void onDateAdd(List<HouseListEntity.ResultEntity.DataEntity> slist) {
        for (int i = 0; i < slist.size(); i++) {
            list.add(slist.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_defaultvillagelist, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final HouseListEntity.ResultEntity.DataEntity entity = list.get(position);
        holder.tv_name.setText(entity.getCityName() + " " + entity.getRegionName() + " " + entity.getCommunityName());
        // Two spaces set the area apart from floor, unit and room, which are separated by one
        // space each.
        holder.tv_address.setText(entity.getFloor() + " " + entity.getUnitNumber() + " " + entity.getRoomNo() + "  " + entity.getArea() + "");

        // These four calls run on every bind, so a recycled row always starts with the same
        // enabled state, blank text, text color and background.
        holder.btn_check.setEnabled(true);
        holder.btn_check.setText("");
        holder.btn_check.setTextColor(context.getResources().getColor(R.color.colorPrimaryMain));
        holder.btn_check.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_blue_border));

        // Fixed at bind time; it stays correct because both list changes here call
        // notifyDataSetChanged, which binds every row again.
        final int item_position = position;
        // The listener is checked when binding, not when tapping, so it must be set before rows
        // are bound; rows bound earlier get it only on their next bind.
        if (mListenter != null) {
            holder.btn_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListenter.onClick(item_position, entity);
                }
            });
        }
    }

    public void setMyPayHouseClickListenter(MyChooseDefaultOnClickListener listenter) {
        this.mListenter = listenter;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_address, btn_check;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.id_item_defaultvillagelist_name);
            tv_address = (TextView) itemView.findViewById(R.id.id_item_defaultvillagelist_address);
            btn_check = (TextView) itemView.findViewById(R.id.id_item_defaultvillagelist_edit);
        }
    }

    public interface MyChooseDefaultOnClickListener {
        void onClick(int position, HouseListEntity.ResultEntity.DataEntity entity);
    }
}
