/*
 * Shows HouseListEntity.ResultEntity.DataEntity houses in item_complaintshouselist rows and
 * supports both bulk and single-row edits. onDateChange and onDateAdd redraw everything, while
 * removeData, addData and changeData use item notifications so the RecyclerView can animate the
 * one row and rebind rows whose index moved. Each bind gives the row a tap, a long press and a
 * btn_pay tap, all reported to the MyPayHouseAdapterOnClickListener with the position captured at
 * that bind, which is why the index-shifting methods also rebind the rows after the change.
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

public class ComplaintsHouseListAdapter extends RecyclerView.Adapter<ComplaintsHouseListAdapter.MyViewHolder> {

    protected Context context;
    protected List<HouseListEntity.ResultEntity.DataEntity> list;
    protected LayoutInflater inflater;
    public MyPayHouseAdapterOnClickListener myClickListenter;

    public ComplaintsHouseListAdapter(Context context, List<HouseListEntity.ResultEntity.DataEntity> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public void onDateAdd(List<HouseListEntity.ResultEntity.DataEntity> slist) {
        for (int i = 0; i < slist.size(); i++) {
            list.add(slist.get(i));
        }
        notifyDataSetChanged();
    }

    public void onDateChange(List<HouseListEntity.ResultEntity.DataEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * position must lie between 0 and size - 1, or list.remove throws IndexOutOfBoundsException.
     */
    public void removeData(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one shift up by one and must be bound again so their captured
        // positions match; e.g. removing index 1 of five rows turns old rows 2 to 4 into rows 1 to
        // 3.
        notifyItemRangeChanged(position,getItemCount());
    }

    public void addData(HouseListEntity.ResultEntity.DataEntity dataEntity) {
        // The new entry goes to index 0, at the top of the list.
        list.add(0,dataEntity);
        notifyItemInserted(0);
        // Every row moves down by one, so all are bound again with their new positions.
        notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * Replaces the entry at position: after the removal and the insertion the list keeps its size
     * and the new entry sits at the same index.
     */
    public void changeData(int position, HouseListEntity.ResultEntity.DataEntity dataEntity) {
        removeData(position);
        list.add(position, dataEntity);
        notifyItemInserted(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_complaintshouselist, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final HouseListEntity.ResultEntity.DataEntity entity = list.get(position);
        holder.btn_pay.setText("");
        holder.tv_name.setText(entity.getCityName() + " " + entity.getRegionName()+ " "+ entity.getCommunityName());
        holder.tv_address.setText(entity.getFloor()+ " "+ entity.getUnitNumber()+" "+ entity.getRoomNo()+"  "+  entity.getArea()+"");

        final int item_position = position;

        // Listeners are attached only when one is set at bind time; rows bound before
        // setMyPayHouseClickListenter is called get them on their next bind.
        if (myClickListenter != null) {

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myClickListenter.setMyHouseClick(item_position, entity);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    myClickListenter.setMyHouseLongClick(item_position, entity);
                    // Returning true consumes the long press, so the row's ordinary click does not
                    // also fire when the finger lifts.
                    return true;
                }
            });

            holder.btn_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myClickListenter.setMyHousePayClick(item_position, entity);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setMyPayHouseClickListenter(MyPayHouseAdapterOnClickListener listenter) {
        this.myClickListenter = listenter;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_address, btn_pay;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.id_item_complaintshouselist_name);
            tv_address = (TextView) itemView.findViewById(R.id.id_item_complaintshouselist_address);
            btn_pay = (TextView) itemView.findViewById(R.id.id_item_complaintshouselist_edit);
        }
    }

    public interface MyPayHouseAdapterOnClickListener {
        void setMyHouseClick(int position, HouseListEntity.ResultEntity.DataEntity entity);
        void setMyHouseLongClick(int position, HouseListEntity.ResultEntity.DataEntity entity);
        void setMyHousePayClick(int position, HouseListEntity.ResultEntity.DataEntity entity);
    }
}
