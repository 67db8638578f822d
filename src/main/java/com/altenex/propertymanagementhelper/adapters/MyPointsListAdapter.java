/*
 * Shows point records in a RecyclerView, each row with a date, a remark and a points value. It
 * supports replacing the whole list, removing a row, inserting at the top and replacing a row in
 * place, each paired with its RecyclerView notification. The list is the caller's object, so these
 * edits also change it.
 */
package com.altenex.propertymanagementhelper.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.bean.MyPointsListEntity;

import java.util.List;

import tools.TimeTool;

public class MyPointsListAdapter extends RecyclerView.Adapter<MyPointsListAdapter.MyViewHolder> {
    Context context;
    List<MyPointsListEntity.ResultEntity.DataEntity> list;
    LayoutInflater inflater;

    public MyPointsListAdapter(Context context, List<MyPointsListEntity.ResultEntity.DataEntity> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference and redraws all rows.
     */
    public void onDateChange(List<MyPointsListEntity.ResultEntity.DataEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        list.remove(position);
        notifyItemRemoved(position);// 通知系统此Item项被移除
        notifyItemRangeChanged(position, getItemCount()); //通知数据与界面重新绑定
    }

    public void addData(MyPointsListEntity.ResultEntity.DataEntity entity) {
        // New entries go to index 0, so every existing row shifts down by one.
        list.add(0, entity);
        notifyItemInserted(0);//通知演示插入动画
    }

    /**
     * Works as removeData followed by an insert at the same index, so the size is unchanged and
     * position must already be valid. For example, replacing index 2 in a five-item list leaves
     * four items after the removal, then inserts the new one back at 2.
     */
    public void changeData(int position, MyPointsListEntity.ResultEntity.DataEntity entity) {
        this.removeData(position);//先移除
        list.add(position, entity);//再添加
        notifyItemInserted(position); // 通知演示插入动画
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_pointslist, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final MyPointsListEntity.ResultEntity.DataEntity entity = list.get(position);
        holder.tv_time.setText(TimeTool.getTimeStamp2Date(entity.getCreateTime(), "yyyy/MM/dd"));
        holder.tv_name.setText(entity.getRemark());
        holder.tv_point.setText(entity.getIntegration());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the three text views, looked up once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time;
        TextView tv_name;
        TextView tv_point;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.id_item_pointlist_time);
            tv_name = (TextView) itemView.findViewById(R.id.id_item_pointlist_name);
            tv_point = (TextView) itemView.findViewById(R.id.id_item_pointlist_point);
        }
    }
}
