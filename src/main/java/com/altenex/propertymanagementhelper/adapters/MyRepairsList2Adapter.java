/*
 * Shows repair requests in a RecyclerView. Each row combines a location path, a unit address with
 * its area, the request text, the last progress entry with its time, and a label chosen from the
 * status code. onDateChange swaps in a new list and redraws every row. Taps on a row's click view
 * go to a MyRepairsOnItemClickListener2 with that row's entity. The listener is read when the tap
 * happens, so it can be set before or after binding.
 */
package com.altenex.propertymanagementhelper.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.bean.MyRepairsList2Entity;

import java.util.List;

import tools.TimeTool;

public class MyRepairsList2Adapter extends RecyclerView.Adapter<MyRepairsList2Adapter.MyViewHolder> {
    Context context;
    List<MyRepairsList2Entity.ResultEntity.DataEntity> mList;
    LayoutInflater inflater;

    public MyRepairsList2Adapter(Context context, List<MyRepairsList2Entity.ResultEntity.DataEntity> list) {
        this.context = context;
        this.mList = list;
        inflater = LayoutInflater.from(context);
    }

    public void onDateChange(List<MyRepairsList2Entity.ResultEntity.DataEntity> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_myrepairslist2, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final MyRepairsList2Entity.ResultEntity.DataEntity entity = mList.get(position);

        // Joins four location names with hyphens; for example province A, city B, region C and
        // community D give "A-B-C-D".
        holder.tv_houseName.setText(entity.getProvinceName() + "-" + entity.getCityName() + "-" + entity.getRegionName() + "-" + entity.getCommunityName());
        // Floor, unit and room are separated by spaces, then come two spaces and the area with a
        // square-metre sign; for example 3, 2, 301 and 88.5 give "3 2 301  (88.5㎡)".
        holder.tv_houseAddress.setText(entity.getFloor() + " " + entity.getUnitNumber() + " " + entity.getRoomNo() + "  (" + entity.getArea() + "㎡)");
        holder.tv_content.setText(entity.getContent());
        // Only the last process entry is shown. An empty process list shows nothing.
        List<MyRepairsList2Entity.ResultEntity.DataEntity.ProcessEntity> processEntity = entity.getProcess();
        if (processEntity.isEmpty()) {
            holder.tv_process.setText("");
        } else {
            // The entry at size() - 1 supplies both the formatted time and the text, joined by a
            // single space.
            holder.tv_process.setText(TimeTool.getTimeStamp2Date(processEntity.get(processEntity.size() - 1).getTime(), "yyyy/MM/dd HH:mm") + " " + processEntity.get(processEntity.size() - 1).getContent());
        }
        // Only 0, 1 and 2 have their own labels; any other value, such as 3 or -1, falls through
        // to the final label.
        int status = entity.getStatus();
        if (status == 0) {
            holder.tv_status.setText("已提交，等待处理中");
        } else if (1 == status) {
            holder.tv_status.setText("处理中...");
        } else if (2 == status) {
            holder.tv_status.setText("已处理完成");
        } else {
            holder.tv_status.setText("已评价");
        }
        // The listener field is checked inside onClick, not at bind time, so a listener set after
        // binding still receives taps; with no listener set, taps do nothing.
        holder.tv_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.setItemClick(entity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    private MyRepairsList2Adapter.MyRepairsOnItemClickListener2 mListener;//将声明的接口设置成为全局，

    // 3、对外提供set方法，便于在Acitvity中设置监听
    public void setMyRepairsOnItemClickListener2(MyRepairsList2Adapter.MyRepairsOnItemClickListener2 listener) {
        mListener = listener;
    }

    // 2、定义一个关于adapter里面控件点击的接口
    public interface MyRepairsOnItemClickListener2 {
        void setItemClick(MyRepairsList2Entity.ResultEntity.DataEntity entity);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_houseName;
        TextView tv_houseAddress;
        TextView tv_content;
        TextView tv_status;
        TextView tv_process;
        TextView tv_click;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_houseName = (TextView) itemView.findViewById(R.id.id_item_myrepairslist2_name);
            tv_houseAddress = (TextView) itemView.findViewById(R.id.id_item_myrepairslist2_address);
            tv_content = (TextView) itemView.findViewById(R.id.id_item_myrepairslist2_content);
            tv_status = (TextView) itemView.findViewById(R.id.id_item_myrepairslist2_status);
            tv_process = (TextView) itemView.findViewById(R.id.id_item_myrepairslist2_Process);
            tv_click = (TextView) itemView.findViewById(R.id.id_item_myrepairslist2_click);
        }
    }
}
