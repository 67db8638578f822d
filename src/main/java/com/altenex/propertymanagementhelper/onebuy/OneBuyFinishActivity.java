/*
 * Inflates the one-buy finish layout, wires no events, and shows the server's Result text as a
 * toast for any reply whose Status is not 1.
 */
package com.altenex.propertymanagementhelper.onebuy;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class OneBuyFinishActivity extends BaseAppCompatActivity {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_one_buy_finish;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        try {
            // A reply without Status (or, on failure, without Result) throws JSONException, which
            // is only printed, so the screen shows nothing for it.
            int status = json.getInt("Status");
            if (1 == status) {
                switch (url) {
                    case "":

                        break;
                }
            } else {
                showToast(this, json.getString("Result"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
