package com.altenex.propertymanagementhelper.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.bean.MyRepairsList2Entity;

import java.util.List;

import tools.TimeTool;

/**
 * The steps a repair or complaint went through, each with its time.
 */
public class RepairDetailProcessListAdapter extends BaseAdapter {

    private Context context;
    private List<MyRepairsList2Entity.ResultEntity.DataEntity.ProcessEntity> list;

    public RepairDetailProcessListAdapter(Context context, List<MyRepairsList2Entity.ResultEntity.DataEntity.ProcessEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_repairdetailprocesslist, parent, false);
        }
        MyRepairsList2Entity.ResultEntity.DataEntity.ProcessEntity entity = list.get(position);
        ((TextView) convertView.findViewById(R.id.id_item_repairdetailprocesslist_time))
                .setText(TimeTool.getTimeStamp2Date(entity.getTime(), "yyyy/MM/dd HH:mm"));
        ((TextView) convertView.findViewById(R.id.id_item_repairdetailprocesslist_content)).setText(entity.getContent());
        return convertView;
    }
}
