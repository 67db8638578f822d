/*
 * Lists the residential communities of a region chosen on an earlier screen, then moves on to
 * choosing a building. initEvent reads the city and region ids and names from the intent extras,
 * shows them in the header and requests page one of the region's community list. showList parses
 * the JSON reply with Gson, fills the list view and wires item clicks to open
 * ChooseBuildingActivity. That intent carries the city and region data plus the chosen community.
 * After onResume, a receiver for the toClose action finishes the screen.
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
import com.altenex.propertymanagementhelper.adapters.myhouse.VillageListAdapter;
import com.altenex.propertymanagementhelper.bean.VillageListEntity;

import java.util.List;

import org.json.JSONObject;

/**
 * 选择小区
 */
public class ChooseVillageActivity extends BaseChooseListActivity {

    private VillageListAdapter adapter;

    @Bind(R.id.id_addhouse_choosevillage_name)
    TextView idAddHouseChooseVillageName;

    /**
     * Page number sent with the request; nothing in this class changes it, so only the first page
     * is requested.
     */
    private int pageIndex = 1;

    private List<VillageListEntity.ResultEntity.DataEntity> list;
    String cityName;
    String regionName;
    int city_id;
    int region_id;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_village;
    }

    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);

        idAddHouseChooseVillageName.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        idTopTitle.setText("选择小区");

        Bundle bundle = getIntent().getExtras();
       // getExtras returns null when the intent has no extras, and the next line would then throw,
       // so callers must supply all four keys. A missing int reads as 0.
       region_id = bundle.getInt("regionid");
        regionName = bundle.getString("regionname");
        city_id = bundle.getInt("cityid");
        cityName = bundle.getString("cityname");

        idAddHouseChooseVillageName.setText(cityName + "-" + regionName);

        showLoadingProgress(this);
        getVillageList(region_id);
    }
    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("toClose");
        // Other screens in the flow can close this one by broadcasting toClose; the receiver stays
        // registered until onDestroy.
        registerReceiver(broadcastReceiver,intentFilter);
    }
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("TAG","village is close");
            ChooseVillageActivity.this.finish();
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }
    private void getVillageList( int id ) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("pageIndex", pageIndex);
        startGetClientWithHeaderParams("/api/Community/GetListByRegion", params);
    }

    @Override
    protected void showList(JSONObject response) {
        Gson gson = new Gson();
        VillageListEntity entity = gson.fromJson(response.toString(), VillageListEntity.class);
        list = entity.getResult().getData();
        // The adapter is built only on the first reply, while the list field used by the click
        // handler below is replaced on every reply.
        if (adapter == null) {
            adapter = new VillageListAdapter(ChooseVillageActivity.this, list);
            idAddhouseChoosecityList.setAdapter(adapter);
        }

        idAddhouseChoosecityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent_building = new Intent(ChooseVillageActivity.this, ChooseBuildingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("cityid",city_id);
                bundle.putString("cityname",cityName);
                bundle.putInt("regionid",region_id);
                bundle.putString("regionname", regionName);
                // The village id goes in as a string, unlike the int city and region ids, because
                // getID's value is stored with putString.
                bundle.putString("villagename",list.get(position).getName());
                bundle.putString("villageid",list.get(position).getID());
                intent_building.putExtras(bundle);
                startActivity(intent_building);
            }
        });
    }

    @Override
    public void onClick() {
        super.onClick();
    }
}
