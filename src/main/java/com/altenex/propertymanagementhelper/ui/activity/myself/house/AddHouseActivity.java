/*
 * Lets the user pick an address one level at a time (city, region, village, building, unit, room)
 * and then add that room as a house. Each level's chooser screen is started with the ids and names
 * gathered so far. The chosen address comes back through a broadcast, whose receiver fills the
 * name labels, stores the ids and sets isFinish. Until that broadcast arrives, clicks on the lower
 * rows reopen the city chooser instead. The add button sends the stored room id to the server, and
 * a Status 1 reply closes the screen with result code 4.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.interactor.LoginInteractor;

import org.json.JSONException;
import org.json.JSONObject;

public class AddHouseActivity extends BaseAppCompatActivity implements LoginInteractor {

     @Bind(R.id.id_top_title)
     TextView idTopTitle;
     @Bind(R.id.id_top_back)
     ImageButton idTopBack;
     @Bind(R.id.id_addhouse_cityname)
     TextView idAddhouseCityname;
     @Bind(R.id.id_addhouse_city)
     RelativeLayout idAddhouseCity;
     @Bind(R.id.id_addhouse_regionname)
     TextView idAddhouseRegionname;
     @Bind(R.id.id_addhouse_region)
     RelativeLayout idAddhouseRegion;
     @Bind(R.id.id_addhouse_villagename)
     TextView idAddhouseVillagename;
     @Bind(R.id.id_addhouse_village)
     RelativeLayout idAddhouseVillage;
     @Bind(R.id.id_addhouse_fname)
     TextView idAddhouseFname;
     @Bind(R.id.id_addhouse_f)
     RelativeLayout idAddhouseF;
     @Bind(R.id.id_addhouse_unitname)
     TextView idAddhouseUnitname;
     @Bind(R.id.id_addhouse_unit)
     RelativeLayout idAddhouseUnit;
     @Bind(R.id.id_addhouse_roomname)
     TextView idAddhouseRoomname;
     @Bind(R.id.id_addhouse_room)
     RelativeLayout idAddhouseRoom;
     @Bind(R.id.id_addhouse_addbtn)
     Button idAddhouseAddbtn;
     @Bind(R.id.id_top_left)
     LinearLayout idTopLeft;
     /**
      * These ids are set only by the broadcast receiver and are passed unchanged to the next
      * chooser. The city and region ids are ints that start at 0, and the others are strings that
      * start as null.
      */
     int city_id;
     int region_id;
     String village_id;
     String building_id;
     String unit_id;
     String room_id;
    /**
     * Display names from the same broadcast, shown in the row labels and forwarded to later
     * choosers along with the ids.
     */
    String city_name,region_name,village_name,building_name,unit_name,room_name;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_house;
    }

    //注册接收所选地址的广播
    @Override
    protected void onResume() {
        super.onResume();
        // The receiver reacts only to intents with the action "info". It is registered on each
        // resume and unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("info");
        // Only this app's own room screen may hand in the address.
        registerOwnReceiver(this, broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }
    /**
     * The receiver sets this to true once a broadcast with extras arrives, and this class never
     * resets it. It decides whether chooseActivity opens the requested level or the city chooser.
     */
    protected boolean isFinish = false ;
    @OnClick({R.id.id_addhouse_unit, R.id.id_addhouse_city, R.id.id_addhouse_addbtn, R.id.id_addhouse_village, R.id.id_addhouse_f, R.id.id_addhouse_room, R.id.id_top_left, R.id.id_addhouse_region})
    public void OnClick(View view) {
        // The city row, the add button and the back area are handled here directly. Clicks on the
        // region, village, building, unit and room rows go to chooseActivity, which needs an
        // earlier selection.
        switch (view.getId()) {
            case R.id.id_addhouse_city:
                Intent intent_city = new Intent(AddHouseActivity.this, ChooseCity2Activity.class);
                startActivity(intent_city);
                break;
            case R.id.id_addhouse_addbtn:
                // Uses the room_id field as the receiver last set it. Before any broadcast it is
                // null, so addHouse only shows the fill-in toast.
                addHouse(room_id);
                break;
            case R.id.id_top_left:
                finish();
                break;
            default:
                chooseActivity(view.getId());
                break;
        }
    }

    //选中以后才能点击下面的操作，否则先去选城市
    private void chooseActivity(int id) {
        // Each case puts into the bundle every id and name from the levels above it. For example,
        // the region chooser gets only the city, while the room chooser gets everything from the
        // city down to the unit. The building id is stored under the key "buildingf".
        if(isFinish){
            Bundle bundle =  new Bundle();
            switch(id){
                case R.id.id_addhouse_region:
                    Intent intent_region =new Intent(AddHouseActivity.this, ChooseRegionActivity.class);
                    bundle.putInt("cityid",city_id);
                    bundle.putString("cityname",city_name);
                    intent_region.putExtras(bundle);
                    startActivity(intent_region);
                    break;
                case R.id.id_addhouse_village:
                    Intent intent_village =new Intent(AddHouseActivity.this,ChooseVillage2Activity.class);
                    bundle.putInt("cityid",city_id);
                    bundle.putString("cityname",city_name);
                    bundle.putInt("regionid",region_id);
                    bundle.putString("regionname",region_name);
                    intent_village.putExtras(bundle);
                    startActivity(intent_village);
                    break;
                case R.id.id_addhouse_f:
                    Intent intent_f =new Intent(AddHouseActivity.this,ChooseBuildingActivity.class);
                    bundle.putInt("cityid",city_id);
                    bundle.putString("cityname",city_name);
                    bundle.putInt("regionid",region_id);
                    bundle.putString("regionname",region_name);
                    bundle.putString("villageid",village_id);
                    bundle.putString("villagename",village_name);
                    intent_f.putExtras(bundle);
                    startActivity(intent_f);
                    break;
                case R.id.id_addhouse_unit:
                    Intent intent_unit =new Intent(AddHouseActivity.this, ChooseUnitActivity.class);
                    bundle.putInt("cityid",city_id);
                    bundle.putString("cityname",city_name);
                    bundle.putInt("regionid",region_id);
                    bundle.putString("regionname",region_name);
                    bundle.putString("villageid",village_id);
                    bundle.putString("villagename",village_name);
                    bundle.putString("buildingf",building_id);
                    bundle.putString("buildingname",building_name);
                    intent_unit.putExtras(bundle);
                    startActivity(intent_unit);
                    break;
                case R.id.id_addhouse_room:
                    Intent intent_room =new Intent(AddHouseActivity.this,ChooseRoomActivity.class);
                    bundle.putInt("cityid",city_id);
                    bundle.putString("cityname",city_name);
                    bundle.putInt("regionid",region_id);
                    bundle.putString("regionname",region_name);
                    bundle.putString("villageid",village_id);
                    bundle.putString("villagename",village_name);
                    bundle.putString("buildingf",building_id);
                    bundle.putString("buildingname",building_name);
                    bundle.putString("unitid",unit_id);
                    bundle.putString("unitname",unit_name);
                    intent_room.putExtras(bundle);
                    startActivity(intent_room);
                    break;
                default:
                    break;
            }
        }else{
            // With no address received yet, any of these rows sends the user to the city chooser
            // first.
            Intent intent_city = new Intent(AddHouseActivity.this, ChooseCity2Activity.class);
            startActivity(intent_city);
        }
    }

    //添加房间
    protected void addHouse(String room_id) {
        // TextUtils.isEmpty treats both null and "" as empty, so no request is sent until a room
        // has been chosen.
        if(!TextUtils.isEmpty(room_id)){
            showLoadingProgress(this);
            RequestParams params = new RequestParams();
            params.put("id", room_id);
            // The reply comes back to onClientSuccess or onClientError with this same path, and
            // both of those hide the progress indicator.
            startGetClientWithAtuhParams("/api/House/Add", params);
        }else{
            showToast(this,"请填写房屋信息");
        }
    }
    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        idTopTitle.setText("设置地址");
        //第一步先调到选城市的界面,先定一一个地方
        Intent intent_city = new Intent(AddHouseActivity.this, ChooseCity2Activity.class);
        startActivity(intent_city);
    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        hidenLoadingProgress();
        try {
            // A missing Status key throws JSONException, which is only printed, and the screen
            // stays as it is.
            int status = json.getInt("Status");
            if (status == 1) {
                // Only the add path and the update-address path act on success: each shows a
                // toast, sets result code 4 for the caller and closes the screen. Any other path
                // with Status 1 does nothing.
                switch (url) {
                    case "/api/House/Add":
                        hidenLoadingProgress();
                        showToast(mActivity, "添加成功");
                        setResult(4);
                        finish();
                        break;
                    case "/api/house/UpdateHouseAddress":
                        hidenLoadingProgress();
                        showToast(mActivity, "修改成功");
                        setResult(4);
                        finish();
                        break;
                }
            } else {
                // Status 40001 clears the stored token through onLoginError before the server's
                // Result text is shown. Every other failure status only shows that text.
                if (status == 40001) {
                    onLoginError(json);
                }
                showToast(mActivity, json.getString("Result"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onClientError(String url, Throwable throwable) {
        // The base class handles the failure first, and then the progress indicator is hidden so
        // the screen can be used again.
        super.onClientError(url, throwable);
        hidenLoadingProgress();
    }

    @Override
    protected void initViewsAndEvents() {
        // initView shows the back icon before initEvent sets the title and opens the city chooser.
        initView();
        initEvent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("TAG", "resultCode"+resultCode);
        Log.e("TAG","requestCode"+requestCode);
        // The result codes are only logged here. No returned data is read.
        if(1 == resultCode){
            Log.e("TAG","sssssss");
        }
    }
    @Override
    public void onLoginSuccess(JSONObject json) {
    }

    @Override
    public void onLoginError(JSONObject json) {
        setTokenEmpty();
    }

    @Override
    public boolean isLogin() {
        return false;
    }

    /**
     * Receives the full chosen address from the chooser screens. An intent without extras is
     * ignored and leaves every field and isFinish unchanged.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("TAG","addhouse is ok");
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
            //显示在页面上的名字
            city_name = bundle.getString("city_name");
            region_name = bundle.getString("region_name");
            village_name = bundle.getString("village_name");
            building_name = bundle.getString("building_name");
            unit_name=bundle.getString("unit_name");
            room_name = bundle.getString("room_name");
            idAddhouseCityname.setText(city_name);
            idAddhouseRegionname.setText(region_name);
            idAddhouseVillagename.setText(village_name);
            idAddhouseFname.setText(building_name);
            idAddhouseUnitname.setText(unit_name);
            idAddhouseRoomname.setText(room_name);
            //获取到选定的id
            city_id = bundle.getInt("city_id");
            region_id = bundle.getInt("region_id");
            village_id = bundle.getString("village_id");
            building_id = bundle.getString("building_id");
            unit_id=bundle.getString("unit_id");
            room_id = bundle.getString("room_id");
            // The unit row is hidden when the address has no unit id, meaning unit_id is null or
            // "", and it is shown again otherwise.
            if(TextUtils.isEmpty(unit_id)){
                idAddhouseUnit.setVisibility(View.GONE);
            }else{
                idAddhouseUnit.setVisibility(View.VISIBLE);
            }
            // From now on, the region through room rows open their own choosers with the stored
            // ids instead of the city chooser.
            isFinish = true;
        }
    };
}
