/*
 * Last step of the address picker: lists the rooms of one unit and reports the full selection.
 * initEvent copies every earlier choice from the intent extras, shows them as one joined path and
 * requests rooms for that village, building and unit. showList fills the list. Tapping a room
 * sends a "toClose" broadcast, which the city, region and unit steps finish on. It then sends an
 * "info" broadcast carrying all ids and names, and finishes itself.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.house;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.adapters.myhouse.RoomListAdapter;
import com.altenex.propertymanagementhelper.bean.RoomListEntity;

import java.util.List;

import org.json.JSONObject;

/**
 * 选择房间
 */
public class ChooseRoomActivity extends BaseChooseListActivity {

    /**
     * Copies of the extras received from ChooseUnitActivity, kept so the click handler can send
     * them on.
     */
    int city_id;
    String cityName;
    int region_id;
    String regionName;
    String village_id;
    private String villageName;
    private String buildingName;
    String building_id;
    String unitNumber;

    String unitName;

    @Bind(R.id.id_addhouse_chooseroom_name)
    TextView idAddhouseChooseRoomName;

    private List<RoomListEntity.ResultEntity> list;

    RoomListAdapter adapter;

    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
        idAddhouseChooseRoomName.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        idTopTitle.setText("选择房号");   // 设置标题

        Bundle bundle = getIntent().getExtras();
        region_id = bundle.getInt("regionid");
        regionName = bundle.getString("regionname");
        city_id = bundle.getInt("cityid");
        cityName = bundle.getString("cityname");
        village_id = bundle.getString("villageid");
        villageName = bundle.getString("villagename");
        buildingName = bundle.getString("buildingname");
        // The building id arrives under the key buildingf and the unit number under unitid.
        building_id = bundle.getString("buildingf");
        unitNumber = bundle.getString("unitid");

        unitName = bundle.getString("unitname");

        // For example, this gives City-Region-Village-Building-Unit; an absent extra appears as
        // the text null.
        idAddhouseChooseRoomName.setText(cityName + "-" + regionName + "-" + villageName + "-" + buildingName + "-" + unitName);

        showLoadingProgress(ChooseRoomActivity.this);
        getRoomList(village_id, building_id, unitNumber);

    }


    /**
     * 获取 房间号
     */
    private void getRoomList(String id, String f, String number){
        RequestParams params = new RequestParams();
        params.put("id",id);
        params.put("f",f);
        // unitNumber is added only when it is non-empty, so a null or "" unit sends just id and f.
        if (!TextUtils.isEmpty(number)) {
            params.put("unitNumber", number);
        }
        startGetClientWithHeaderParams("/api/House/GetRoomNo", params);
    }

    @Override
    protected int getContentViewLayoutID() {
        // This layout must contain id_addhouse_chooseroom_name, because the binder requires that
        // view.
        return R.layout.activity_choose_room;
    }

    @Override
    protected void showList(JSONObject json) {
        Gson gson = new Gson();
        // Gson maps the reply onto RoomListEntity and keeps only its result rows; the adapter
        // below is created only once.
        list = gson.fromJson(json.toString(), RoomListEntity.class).getResult();
        if (adapter == null) {
            adapter = new RoomListAdapter(ChooseRoomActivity.this,list);
            idAddhouseChoosecityList.setAdapter(adapter);
        }
        idAddhouseChoosecityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 关闭choosecity
                sendBroadcast(new Intent("toClose"));

                // 发送广播 传值
                Intent intent = new Intent("info");
                // Receivers of "info" read these underscore keys, which differ from the keys
                // passed between picker steps.
                Bundle bundle = new Bundle();
                bundle.putInt("city_id", city_id);
                bundle.putString("city_name", cityName);
                bundle.putInt("region_id", region_id);
                bundle.putString("region_name", regionName);
                bundle.putString("village_id", village_id);
                bundle.putString("village_name", villageName);
                bundle.putString("building_id", building_id);
                bundle.putString("building_name", buildingName);
                bundle.putString("unit_id", unitNumber);
                bundle.putString("unit_name", unitName);
                // The room id and the displayed room number both come from the tapped row.
                bundle.putString("room_id", list.get(position).getID());
                bundle.putString("room_name", list.get(position).getRoomNo());
                intent.putExtras(bundle);
                sendBroadcast(intent);
                // Finishing after both broadcasts closes the last open picker screen shown here,
                // since the earlier shown steps close on toClose.
                finish();
            }
        });
    }

}
