/*
 * Reuses the complaints list screen for repairs. It takes the title, list view, paging and adapter
 * fields from MyComplaintsListActivity, changes the title, points getList at the repair endpoint
 * and replaces showList. showList parses the reply with the complaints entity type, fills list and
 * builds a MyRepairListAdapter2. That adapter's callbacks either post an evaluation or open the
 * repair detail screen.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.repair;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.adapters.MyComplaintsListAdapter2;
import com.altenex.propertymanagementhelper.adapters.MyRepairListAdapter2;
import com.altenex.propertymanagementhelper.bean.ComplaintsListEntity;
import com.altenex.propertymanagementhelper.ui.activity.myself.complaint.MyComplaintsListActivity;

import org.json.JSONObject;

public class MyRepairsListActivity extends MyComplaintsListActivity {

    @Override
    protected void initEvent() {
        super.initEvent();
        // Set after super.initEvent so that this title overrides whatever the parent writes there.
        idTopTitle.setText("我的报修");
    }

    @Override
    protected void getList() {
        RequestParams params = new RequestParams();
        params.put("pageIndex", pageIndex);
        startGetClientWithAtuhParams("/api/Repair/GetListByPage", params);
    }

    @Override
    protected void showList(JSONObject response) {
        Gson gson = new Gson();
        ComplaintsListEntity complaintsListEntity = gson.fromJson(response.toString(), ComplaintsListEntity.class);
        // Each call replaces list with the reply's rows; nothing is appended.
        list = complaintsListEntity.getResult().getData();
        if (adapter == null) {
            adapter = new MyRepairListAdapter2(this, list);
            adapter.notifyDataSetChanged();
            idMyComplaintsList.setAdapter(adapter);
            adapter.setMyCompalintsOnItemClickListener2(new MyComplaintsListAdapter2.MyCompalintsOnItemClickListener2() {
                @Override
                public void setMyCompalintsClick(int position, ComplaintsListEntity.ResultEntity.DataEntity data, int score, String remark) {
                    // Sends the row's ID, the chosen score and the remark, named "evaluation". The
                    // reply arrives through the inherited onClientSuccess under the evaluation
                    // URL.
                    RequestParams params = new RequestParams();
                    params.put("id", data.getID());
                    params.put("score", score);
                    params.put("evaluation", remark);
                    startPostClientWithAtuhParams("/api/Repair/Evaluation", params);
                }

                @Override
                public void setItemClick(ComplaintsListEntity.ResultEntity.DataEntity data) {
                    Intent intent = new Intent(mActivity, RepairDetail2Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("entity", data);
                    intent.putExtras(bundle);
                    // Started without a result, so returning from the detail screen does not
                    // reload this list.
                    startActivity(intent);
                }
            });
        } else {
            adapter.onDateChange(list);
        }
    }

}
