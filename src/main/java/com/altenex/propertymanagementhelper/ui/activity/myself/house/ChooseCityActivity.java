/*
 * Shows the list of open cities and starts the region step with the chosen city. initEvent shows a
 * loading indicator and sends a GET request with headers. onClientSuccess hides the indicator and,
 * when Status is 1, passes the JSON to showList, which fills the list and makes each row open
 * ChooseRegionActivity. A receiver finishes this screen when a "toClose" broadcast arrives, and
 * ChooseRoomActivity sends one once a room is picked.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.house;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.altenex.propertymanagementhelper.adapters.myhouse.CityListAdapter;
import com.altenex.propertymanagementhelper.bean.CityListEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择城市
 */
public class ChooseCityActivity extends BaseChooseListActivity{

    /**
     * City rows from the latest reply; the click listener looks up the tapped position here.
     */
    private List<CityListEntity.ResultEntity> list;

    private CityListAdapter adapter;

    @Override
    protected void initViewsAndEvents() {
        // Both steps are called directly, without the superclass version, so the back button is
        // shown before the request that fills the list goes out.
        initView();
        initEvent();
    }

    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        idTopTitle.setText("选择城市");   // 设置标题
        showLoadingProgress(ChooseCityActivity.this);
        startGetClientWithHeader("/api/Community/GetListOfOpenCity");

    }

    @Override
    public void onClick() {
        super.onClick();
    }

    /**
     * 广播
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("TAG","city is close");
            // Closes this screen once a room has been chosen further down the picker chain.
            finish();
        }
    };
    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("toClose");
        registerReceiver(broadcastReceiver, intentFilter);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }



    @Override
    protected void onClientError(String url, Throwable throwable) {
        super.onClientError(url, throwable);
    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        hidenLoadingProgress();
        try {
            // A missing Status key throws JSONException, which is only printed, so the list stays
            // empty; any Status other than 1 is ignored the same way.
            int Status = json.getInt("Status");
            if (Status == 1) {
                showList(json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void showList(JSONObject json) {
        Gson gson = new Gson();
        // Gson maps the whole reply onto CityListEntity and keeps only its result rows.
        list = gson.fromJson(json.toString(), CityListEntity.class).getResult();
        // The adapter is built and attached only on the first reply, while the listener below is
        // set again on every call.
        if (adapter == null) {
            adapter = new CityListAdapter(ChooseCityActivity.this,list);
            idAddhouseChoosecityList.setAdapter(adapter);
        }
        idAddhouseChoosecityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent_region = new Intent(ChooseCityActivity.this, ChooseRegionActivity.class);
                Bundle bundle = new Bundle();

                // ChooseRegionActivity reads these exact keys, so renaming a key on one side
                // breaks the other.
                bundle.putInt("cityid", list.get(position).getID());
                bundle.putString("cityname", list.get(position).getName());
                intent_region.putExtras(bundle);
                startActivity(intent_region);
            }
        });
    }
}
