/*
 * Reuses the inherited city chooser for the search flow: picking a city jumps straight to the
 * estate picker with that city's id and name. The screen finishes itself when a "toCloseSearch"
 * broadcast arrives.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.payment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.altenex.propertymanagementhelper.bean.model.CityModel;
import com.altenex.propertymanagementhelper.ui.activity.myself.house.ChooseCity2Activity;

/**
 * 选择城市
 * 从查询功能进入
 */
public class SearchCity2Activity extends ChooseCity2Activity {
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            Log.e("TAG", "searchcity is close");
            finish();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The filter goes into the intentFilter field inherited from ChooseCity2Activity.
        intentFilter = new IntentFilter();
        intentFilter.addAction("toCloseSearch");
        registerReceiver(broadcastReceiver, intentFilter);
        Log.d("TAG", "searchcity is resume");
    }

    @Override
    protected void onDestroy() {
        // The inherited location helper may be null, so it is stopped only when present, and
        // before the superclass teardown runs.
        if (location!=null){
                location.locStop();
            }
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * 跳转到小区选择页面
     */
    @Override
    protected void toChooseVillage(CityModel.CityEntity entity) {
        hideInputWindows();
        Intent intent = new Intent(SearchCity2Activity.this, SearchVillage2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("cityid",entity.getID());
        bundle.putString("cityname",entity.getName());
        intent.putExtras(bundle);
        startActivity(intent);
    }

}
