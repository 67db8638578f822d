/*
 * Shows a user's complaints in a RecyclerView, each row with a name, the content, a status label
 * and the creation date formatted by TimeTool. Status 0 shows the in-progress text held in
 * complaints, and any other value shows completed. onDateChange replaces the held list and
 * onDateAdd appends into it, each followed by a full refresh. Row taps go to the listener set
 * through setMyCompalintsOnItemClickListener.
 */
package com.altenex.propertymanagementhelper.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.bean.ComplaintsListEntity;

import java.util.List;

import tools.TimeTool;


/*
 * 我的 --  我的投诉 列表
 */
public class MyComplaintsListAdapter extends RecyclerView.Adapter<MyComplaintsListAdapter.MyViewHolder> {
    private List<ComplaintsListEntity.ResultEntity.DataEntity> list;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Label used for status 0; because it is protected, a subclass can replace it before rows are
     * bound.
     */
    protected String complaints = "投诉中";
    private MyCompalintsOnItemClickListener mListener;


    public MyComplaintsListAdapter(Context context, List<ComplaintsListEntity.ResultEntity.DataEntity> list) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_complaintslist, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    /**
     * Appends into the same list object passed in earlier, so the caller's list grows too; an
     * empty slist still redraws all rows.
     */
    public void onDateAdd(List<ComplaintsListEntity.ResultEntity.DataEntity> slist) {
        for (int i = 0; i < slist.size(); i++) {
            list.add(slist.get(i));
        }
        notifyDataSetChanged();
    }

    public void onDateChange(List<ComplaintsListEntity.ResultEntity.DataEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final ComplaintsListEntity.ResultEntity.DataEntity entity = list.get(position);

        holder.tv_name.setText(entity.getName());
        holder.tv_content.setText(entity.getContent());
        if (entity.getStatus() == 0) {//status 0投诉中，其他已完成
            holder.tv_status.setText(complaints);
        } else {
            holder.tv_status.setText("已完成");
        }
        holder.tv_time.setText(TimeTool.getTimeStamp2Date(entity.getCreateTime()));
        // The listener is checked when the click happens rather than at bind time, so one
        // registered after binding still receives taps; the position sent is the value captured at
        // bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.setMyCompalintsClick(position, entity);
                }
            }
        });
    }

    public void setMyCompalintsOnItemClickListener(MyCompalintsOnItemClickListener listener) {
        mListener = listener;
    }

    public interface MyCompalintsOnItemClickListener {
        public void setMyCompalintsClick(int position, ComplaintsListEntity.ResultEntity.DataEntity bean);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the four text views of item_complaintslist so rebinding skips findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_content, tv_status, tv_time;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.id_item_complaintslist_time);
            tv_name = (TextView) itemView.findViewById(R.id.id_item_complaintslist_name);
            tv_content = (TextView) itemView.findViewById(R.id.id_item_complaintslist_content);
            tv_status = (TextView) itemView.findViewById(R.id.id_item_complaintslist_status);
        }
    }
}
