/*
 * Lists the units of one building and passes the chosen unit to ChooseRoomActivity. initEvent
 * copies the city, region, village and building extras and shows them as a joined path. It then
 * parses a JSON string from the json extra or, when that extra is absent or empty, requests the
 * units from the server. showList turns either source into rows, and a row click forwards every
 * earlier extra plus the unit. A receiver finishes the screen when a "toClose" broadcast arrives.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.house;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.adapters.myhouse.RoomListAdapter;
import com.altenex.propertymanagementhelper.adapters.myhouse.UnitListAdapter;
import com.altenex.propertymanagementhelper.bean.RoomListEntity;
import com.altenex.propertymanagementhelper.bean.UnitListEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择单元
 */
public class ChooseUnitActivity extends BaseChooseListActivity {

    /**
     * Extras from the previous step, held so each row click can forward them.
     */
    int city_id;
    String cityName;
    int region_id;
    String regionName;
    String village_id;
    private String villageName;
    private String buildingName;
    @Bind(R.id.id_addhouse_chooseunit_name)
    TextView idAddhouseChooseUnitName;

    /**
     * Unit rows from the latest showList call, indexed by the click listener.
     */
    private List<UnitListEntity.ResultEntity> Unitlist;

    UnitListAdapter Unitadapter;

    private List<RoomListEntity.ResultEntity> Roomlist;

    RoomListAdapter Roomadapter;

    /**
     * The building id as received under the buildingf key; it is sent to the server as f.
     */
    String building_id;

    String unitNumber;

    String unitName;


    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
        idAddhouseChooseUnitName.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        idTopTitle.setText("选择单元号");   // 设置标题

        Bundle bundle = getIntent().getExtras();
        region_id = bundle.getInt("regionid");
        regionName = bundle.getString("regionname");
        city_id = bundle.getInt("cityid");
        cityName = bundle.getString("cityname");
        village_id = bundle.getString("villageid");
        villageName = bundle.getString("villagename");
        building_id = bundle.getString("buildingf");
        buildingName = bundle.getString("buildingname");

        // For example, this shows City-Region-Village-Building; an absent extra appears as the
        // text null.
        idAddhouseChooseUnitName.setText(cityName + "-" + regionName + "-" + villageName + "-" + buildingName);

        // TextUtils.isEmpty treats null and "" alike, so only a non-empty json extra skips the
        // request, and that path shows no loading indicator.
        if (TextUtils.isEmpty(bundle.getString("json"))) {
            showLoadingProgress(ChooseUnitActivity.this);
            getUnitList(village_id, building_id);
        } else {
            try {
                // A malformed string throws JSONException, which is only printed and leaves the
                // list empty.
                JSONObject json = new JSONObject(bundle.getString("json"));
                showList(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 广播
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("TAG","unit is close");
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
     * 获取 单号单元
     */
    private void getUnitList(String id, String f){
        RequestParams params = new RequestParams();
        // The village id goes as id and the building id as f; for example, village 7 in building 3
        // sends id=7 and f=3.
        params.put("id",id);
        params.put("f",f);
        startGetClientWithHeaderParams("/api/House/GetUnitNumber", params);
    }

    @Override
    protected int getContentViewLayoutID() {
        // This layout must contain id_addhouse_chooseunit_name, because the binder requires that
        // view.
        return R.layout.activity_choose_unit;
    }

    @Override
    protected void showList(JSONObject json) {
        Gson gson = new Gson();
        // Gson maps the reply or the passed-in JSON onto UnitListEntity and keeps only its result
        // rows.
        Unitlist = gson.fromJson(json.toString(), UnitListEntity.class).getResult();
        // The adapter is built and attached only on the first call; the listener below is reset on
        // every call.
        if (Unitadapter == null) {
            Unitadapter = new UnitListAdapter(ChooseUnitActivity.this,Unitlist);
            idAddhouseChoosecityList.setAdapter(Unitadapter);
        }
        idAddhouseChoosecityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent_unit = new Intent(ChooseUnitActivity.this, ChooseRoomActivity.class);
                Bundle bundle = new Bundle();
                // These keys are the ones ChooseRoomActivity reads in its initEvent, so both sides
                // must change together.
                bundle.putInt("cityid", city_id);
                bundle.putString("cityname", cityName);
                bundle.putInt("regionid", region_id);
                bundle.putString("regionname", regionName);
                bundle.putString("villagename", villageName);
                bundle.putString("villageid", village_id);
                bundle.putString("buildingf", building_id);
                bundle.putString("buildingname", buildingName);
                // Both unitid and unitname take the row's unit number, so ChooseRoomActivity sends
                // and displays that number.
                bundle.putString("unitid", Unitlist.get(position).getUnitNumber());
                bundle.putString("unitname", Unitlist.get(position).getUnitNumber());
                intent_unit.putExtras(bundle);
                startActivity(intent_unit);
            }
        });
    }

    @Override
    public void onClick() {
        super.onClick();
    }

}
