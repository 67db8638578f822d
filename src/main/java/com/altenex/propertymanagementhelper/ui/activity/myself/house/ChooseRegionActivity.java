/*
 * Lists the regions of the city chosen in ChooseCityActivity. initEvent reads cityid and cityname
 * from the intent, shows the name above the list and requests regions for that id. showList parses
 * the reply and makes each row open ChooseVillageActivity, carrying the city and the region
 * forward. Like the city step, this screen finishes when a "toClose" broadcast arrives.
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
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.adapters.myhouse.RegionListAdapter;
import com.altenex.propertymanagementhelper.bean.RegionListEntity;

import java.util.List;

import org.json.JSONObject;

/**
 * 选择区域
 */
public class ChooseRegionActivity  extends BaseChooseListActivity{

    /**
     * Filled from the extras in initEvent and forwarded unchanged on each row click.
     */
    int city_id;
    String cityName;

    @Bind(R.id.id_addhouse_choosecity_name)
    TextView idAddhouseChooseCityName;

    private List<RegionListEntity.ResultEntity> list;

    RegionListAdapter adapter;

    @Override
    public void onClick() {
        super.onClick();
    }

    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
        idAddhouseChooseCityName.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        idTopTitle.setText("选择区域");   // 设置标题

        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 when the cityid key is absent, so the request then asks for id
        // 0.
        city_id = bundle.getInt("cityid");
        cityName = bundle.getString("cityname");

        idAddhouseChooseCityName.setText(cityName);

        showLoadingProgress(ChooseRegionActivity.this);

        getRegionList(city_id);


    }

    /**
     * 广播
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("TAG","region is close");
            // Closes this step once ChooseRoomActivity reports that a room has been picked.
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


    /**
     * 获取区域 列表
     */
    private void getRegionList(int id){
        RequestParams params = new RequestParams();
        // The city id goes out as the id query parameter; for example, city 12 sends id=12.
        params.put("id",id);
        startGetClientWithHeaderParams("/api/Community/GetListOfOpenCity", params);
    }

    @Override
    protected void showList(JSONObject json) {
        Gson gson = new Gson();
        // Gson reads the reply into RegionListEntity and keeps only its result rows.
        list = gson.fromJson(json.toString(), RegionListEntity.class).getResult();
        // The adapter is created only on the first reply.
        if (adapter == null) {
            adapter = new RegionListAdapter(ChooseRegionActivity.this,list);
            idAddhouseChoosecityList.setAdapter(adapter);
        }
        // The listener is reset on every call; each position indexes the list field that showList
        // replaces on every reply.
        idAddhouseChoosecityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent_region = new Intent(ChooseRegionActivity.this, ChooseVillageActivity.class);
                Bundle bundle = new Bundle();
                // The city values are passed along so later steps can rebuild the full address,
                // and the keys must match what ChooseVillageActivity reads.
                bundle.putInt("cityid", city_id);
                bundle.putString("cityname", cityName);
                bundle.putInt("regionid", list.get(position).getID());
                bundle.putString("regionname", list.get(position).getName());
                intent_region.putExtras(bundle);
                startActivity(intent_region);
            }
        });
    }


}
