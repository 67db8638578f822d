/*
 * Shows the buildings of one village and, when one is tapped, asks the server whether it has
 * units, opening the unit chooser if the returned array is non-empty and the room chooser if it is
 * empty. City, region and village ids and names arrive as launch extras in initEvent and are
 * passed forward unchanged, together with the tapped building. Both network replies come back
 * through the shared onClientSuccess and are routed by their url string. A receiver registered in
 * onResume finishes the screen when a "toClose" broadcast arrives, and it is unregistered in
 * onDestroy.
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
import com.altenex.propertymanagementhelper.adapters.myhouse.BuildingListAdapter;
import com.altenex.propertymanagementhelper.bean.BuildingListEntity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：选择楼号页面
 */

public class ChooseBuildingActivity extends BaseChooseListActivity{

    /**
     * Filled only from launch extras in initEvent and forwarded as-is to the next screen.
     */
    int region_id,city_id;
    String regionName,cityName;
    private String villageName,buildingName;
    /**
     * village_id comes from the extras, while building_id is set on each item tap before the unit
     * request is sent.
     */
    String village_id,building_id;
    @Bind(R.id.id_addhouse_choosebuilding_name)
    TextView idAddhouseChooseBuildingName;

    /**
     * Created only on the first showList call and reused on later calls.
     */
    BuildingListAdapter adapter;
    private List<BuildingListEntity.ResultEntity> list;

    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
        idAddhouseChooseBuildingName.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //注册广播动态方式
        IntentFilter intentFilter = new IntentFilter();
//        所添加的对应的值需要接收的广播中相对应
        intentFilter.addAction("toClose");
//        广播接收内容，
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Any broadcast with action "toClose" finishes this activity, so a later screen in the flow
     * can close it.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("TAG", "building is close");
            ChooseBuildingActivity.this.finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("TAG", "building is onDestroy");
//        取消广播动态方式
        unregisterReceiver(broadcastReceiver);
    }
    @Override
    protected void initEvent() {
        super.initEvent();
        idTopTitle.setText("选择楼号");
        // The launching screen must supply the regionid, regionname, cityid, cityname, villageid
        // and villagename keys.
        Bundle bundle = getIntent().getExtras();
        region_id = bundle.getInt("regionid");
        regionName = bundle.getString("regionname");
        city_id = bundle.getInt("cityid");
        cityName = bundle.getString("cityname");
        village_id = bundle.getString("villageid");
        villageName = bundle.getString("villagename");
        // For example, city "A", region "B" and village "C" give the header "A-B-C".
        idAddhouseChooseBuildingName.setText(cityName + "-" + regionName + "-" + villageName);

        // This progress indicator is hidden when the reply arrives, whatever its Status.
        showLoadingProgress(this);
        getBuildingList(village_id);
    }

    //获取楼号列表
    private void getBuildingList(String id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        // This path is also the case label that onClientSuccess uses to route the reply to
        // showList.
        startGetClientWithHeaderParams("/api/House/GetF",params);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_building;
    }

    /**
     * Both requests share this callback and are told apart by url. The strings here must match the
     * ones passed to startGetClientWithHeaderParams. Any other Status shows the server's Result.
     */
    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        hidenLoadingProgress();
        try {
            // A Status of 1 means success, and a missing or non-numeric Status ends up in the
            // catch below, where it is only printed.
            int status = json.getInt("Status");
            if (status == 1){
//                请求成功
                switch (url){
                    case "/api/House/GetF":
                        showList(json);
                        break;
                    case "/api/House/GetUnitNumber":
//                        判断是房间还是单元，有单元则展示，无单元展示为房间
                        toUnitOrRoom(json);
                        break;
                }
            } else {
                showToast(this, json.getString("Result"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //查询单元或者房间列表
    private void toUnitOrRoom(JSONObject json) {
        JSONArray jsonArray = null;
        try {
            // The Result array decides the next screen: length 3 opens the unit list, and length 0
            // opens the room list.
            jsonArray = json.getJSONArray("Result");
            //判断是否有单元，有则进入单元列表展示， 无则房间列表展示
            if (jsonArray.length() > 0){
//               单元列表展示
                Intent intent_unit = new Intent(this, ChooseUnitActivity.class);
                Bundle bundle = new Bundle();
                // The whole response is passed as a string, so the unit screen receives the unit
                // data without making its own request.
                bundle.putString("json", json.toString());
                bundle.putInt("cityid", city_id);
                bundle.putString("cityname", cityName);
                bundle.putInt("regionid", region_id);
                bundle.putString("regionname", regionName);
                bundle.putString("villagename", villageName);
                bundle.putString("villageid", village_id);
                // "buildingf" carries the floor value taken from the tapped item.
                bundle.putString("buildingf", building_id);
                bundle.putString("buildingname", buildingName);
                intent_unit.putExtras(bundle);
                startActivity(intent_unit);
            }else {
//                房间列表展示
                Intent intent_room = new Intent(this, ChooseRoomActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("cityid", city_id);
                bundle.putString("cityname", cityName);
                bundle.putInt("regionid", region_id);
                bundle.putString("regionname", regionName);
                bundle.putString("villagename", villageName);
                bundle.putString("villageid", village_id);
                bundle.putString("buildingf", building_id);
                bundle.putString("buildingname", buildingName);
                // Empty unit id and name are sent when the building has no units.
                bundle.putString("unitid","");
                bundle.putString("unitname","");
                intent_room.putExtras(bundle);
                startActivity(intent_room);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void showList(JSONObject json) {

        Gson gson = new Gson();
        // Every reply replaces list with the parsed Result array.
        list = gson.fromJson(json.toString(), BuildingListEntity.class).getResult();
        if (adapter == null){
            adapter = new BuildingListAdapter(this, list);
            idAddhouseChoosecityList.setAdapter(adapter);
        }
        // The listener is set again on each call and reads the field list when an item is tapped.
        idAddhouseChoosecityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // The id and the display name both take getFloor, so a floor value of "3" sets
                // both to "3".
                building_id = list.get(position).getFloor();
                buildingName = list.get(position).getFloor();
                //获取单元数据 如果有单元 跳转选择单元列表 无单元跳转选择房间列表
                getUnitList(village_id, building_id);


            }
        });
    }



    //根据小区 楼号 查询单元列表
    private void getUnitList(String id, String f){
        // One progress indicator is shown per tap and is hidden when the reply reaches
        // onClientSuccess.
        showLoadingProgress(this);
        RequestParams params = new RequestParams();
        params.put("id",id);
        params.put("f",f);
        // The path must match the second case label in onClientSuccess.
        startGetClientWithHeaderParams("/api/House/GetUnitNumber",params);
    }

    @Override
    public void onClick() {
        super.onClick();
    }
}
