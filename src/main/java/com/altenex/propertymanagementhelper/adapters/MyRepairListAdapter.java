/*
 * Reuses MyComplaintsListAdapter unchanged, except that its constructor overwrites the inherited
 * complaints field after the superclass constructor has run.
 */
package com.altenex.propertymanagementhelper.adapters;

import android.content.Context;

import com.altenex.propertymanagementhelper.bean.ComplaintsListEntity;

import java.util.List;

public class MyRepairListAdapter extends MyComplaintsListAdapter {

    public MyRepairListAdapter(Context context, List<ComplaintsListEntity.ResultEntity.DataEntity> list) {
        super(context, list);
        complaints = "报修中";
    }

}
