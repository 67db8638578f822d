/*
 * Shows the house-detail layout. initEvent, the network success callback and initViewsAndEvents
 * are all empty, so the screen adds nothing beyond its layout.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.house;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;

import org.json.JSONObject;

/**
 * 房屋详情
 */
public class HouseDetailActivity extends BaseAppCompatActivity {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_house_detail;
    }

    @Override
    protected void initEvent() {


    }

    @Override
    protected void onClientSuccess(String requestUrl, JSONObject response) {

    }

    @Override
    protected void initViewsAndEvents() {

    }
}
