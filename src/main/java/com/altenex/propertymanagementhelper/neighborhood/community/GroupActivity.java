/*
 * A screen that only shows the activity_group layout. Its initEvent and onClientSuccess are empty,
 * so it neither reacts to events nor handles server replies.
 */
package com.altenex.propertymanagementhelper.neighborhood.community;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;

import org.json.JSONObject;

public class GroupActivity extends BaseAppCompatActivity {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group;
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
    protected void onClientSuccess(String urlTag, JSONObject response) {

    }
}
