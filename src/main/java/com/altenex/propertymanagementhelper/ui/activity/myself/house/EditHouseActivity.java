/*
 * Reuses the add-house screen to change the address of an existing house. initEvent replaces the
 * parent's setup: it fills the city-to-room labels and ids from the intent extras, hides the unit
 * row when no unit id is given, and sets isFinish. addHouse then sends the original room id
 * together with the newly chosen one.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.house;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.loopj.android.http.RequestParams;

/**
 * 修改地址
 */
public class EditHouseActivity extends AddHouseActivity {
    String old_houseID;
    String ID;

    @Override
    protected void initEvent() {
        idTopTitle.setText("修改地址");

        Bundle bundle = getIntent().getExtras();
        city_name = bundle.getString("city_name");
        region_name = bundle.getString("region_name");
        village_name = bundle.getString("village_name");
        building_name = bundle.getString("building_name");
        unit_name = bundle.getString("unit_name");
        room_name = bundle.getString("room_name");

        idAddhouseCityname.setText(city_name);
        idAddhouseRegionname.setText(region_name);
        idAddhouseVillagename.setText(village_name);
        idAddhouseFname.setText(building_name);
        idAddhouseUnitname.setText(unit_name);
        idAddhouseRoomname.setText(room_name);

        city_id = bundle.getInt("city_id");
        region_id = bundle.getInt("region_id");
        village_id = bundle.getString("village_id");
        building_id = bundle.getString("building_id");
        unit_id = bundle.getString("unit_id");
        // Both fields start as the incoming room id; old_houseID is the one sent as houseID in
        // addHouse.
        old_houseID=bundle.getString("room_id");
        room_id = bundle.getString("room_id");
        ID=bundle.getString("ID");
        if (TextUtils.isEmpty(unit_id)) {
            idAddhouseUnit.setVisibility(View.GONE);
        }
        isFinish = true;
    }

    @Override
    protected void addHouse(String room_id) {
        // An empty or null room id sends no request and instead asks the user to fill in the house
        // details.
        if (!TextUtils.isEmpty(room_id)) {
            showLoadingProgress(this);
            RequestParams params = new RequestParams();
            params.put("houseID", old_houseID);
            params.put("id", room_id);
            startGetClientWithAtuhParams("/api/house/UpdateHouseAddress",params);
        }else {
            showToast(this,"请填写房屋信息");
        }
    }
}
