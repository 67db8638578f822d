/*
 * Reuses the complaints detail screen: it runs the parent's initEvent and then sets its own title.
 * onClientSuccess has an empty body, so this class does nothing with server replies.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.repair;

import com.altenex.propertymanagementhelper.ui.activity.myself.complaint.ComplaintsDetailActivity;

import org.json.JSONObject;

public class RepairDetailActivity extends ComplaintsDetailActivity {

    @Override
    protected void initEvent() {
        super.initEvent();

        idTopTitle.setText("我的投诉");
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
    }

    @Override
    protected void onClientSuccess(String url, JSONObject response) {

    }
}
