/*
 * Fills each step's row with its time, turned from a timestamp into text by TimeTool, and with its
 * content.
 */
package com.altenex.propertymanagementhelper.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.bean.MyRepairsList2Entity;

import java.util.List;

import tools.TimeTool;

/**
 * The steps a repair or complaint went through, each with its time.
 */
public class RepairDetailProcessListAdapter extends RowAdapter<MyRepairsList2Entity.ResultEntity.DataEntity.ProcessEntity> {

    public RepairDetailProcessListAdapter(Context context, List<MyRepairsList2Entity.ResultEntity.DataEntity.ProcessEntity> list) {
        super(context, list, R.layout.item_repairdetailprocesslist);
    }

    /**
     * Sets both views on every bind because rows are reused. The pattern gives a two-digit month
     * and day and a 24-hour clock.
     */
    @Override
    protected void bind(View row, MyRepairsList2Entity.ResultEntity.DataEntity.ProcessEntity entity, int position) {
        ((TextView) row.findViewById(R.id.id_item_repairdetailprocesslist_time))
                .setText(TimeTool.getTimeStamp2Date(entity.getTime(), "yyyy/MM/dd HH:mm"));
        ((TextView) row.findViewById(R.id.id_item_repairdetailprocesslist_content)).setText(entity.getContent());
    }
}
