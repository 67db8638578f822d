/*
 * Shows the user's houses in a paged RecyclerView, with pull-to-refresh and load-more when the
 * list is scrolled to its end, and starts fee payment for a chosen house. The inherited pageIndex
 * drives paging: 1 replaces the adapter's rows, any larger value appends them, and hasNext from
 * each reply gates the next page. Every server reply arrives in onClientSuccess and is routed by
 * its URL. The payment-list reply picks one of three screens and hands over the house fields saved
 * at the pay click. While the activity is resumed, a "PaymentHouseListRefresh" broadcast reloads
 * the points and the first page.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.payment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.adapters.PaymentHouseListAdapter;
import com.altenex.propertymanagementhelper.bean.HouseListEntity;
import com.altenex.propertymanagementhelper.bean.PaymentHouseStatusEntity;
import com.altenex.propertymanagementhelper.ui.activity.myself.house.EditHouseActivity;
import com.altenex.propertymanagementhelper.ui.activity.myself.house.MyHouseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentHouseListActivity extends MyHouseActivity {
    PaymentHouseListAdapter adapter;
    /**
     * Set by the pay click from the chosen row and read when the payment-list reply opens the next
     * screen; houseName and houseArea follow the same path.
     */
    String houseID;
    private String houseName;
    private String houseArea;

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("TAG", "PaymentHouseListRefresh is ok");
            //开启新的进度框等待服务器响应
            showLoadingProgress(PaymentHouseListActivity.this);
            // The points refresh and the first-page reload go out as two separate requests, and
            // both replies pass through onClientSuccess.
            startGetClientWithAtuh("/api/Integration/My");
            pageIndex = 1;
            getHouseList();
        }
    };

    @Override
    public void initView() {
        super.initView();
        idTopRight.setVisibility(View.VISIBLE);
        idTopRightImg.setVisibility(View.VISIBLE);
        idTopRightImg.setBackgroundResource(R.mipmap.house_search);
        idTopRightText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loads only when a token is stored. It reloads the first page on every start, so coming
        // back from a payment screen shows fresh rows.
        if (!TextUtils.isEmpty(sp.getString("token", ""))) {
            showLoadingProgress(this);
            pageIndex = 1;
            getHouseList();
        }
    }

    @Override
    public void initEvent() {
        // Requires the launching intent to carry extras with an int "type". Values other than 2
        // and 3 leave the title unchanged.
        TYPE = getIntent().getExtras().getInt("type"); //2:物业缴费,3:我的房屋
        if (2 == TYPE) {
            idTopTitle.setText("物业缴费");
        } else if (3 == TYPE) {
            idTopTitle.setText("我的房屋");
        }

        idTopRightText.setText("查询");

        linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        idMyhouseList.setItemAnimator(new DefaultItemAnimator());
        idMyhouseList.setLayoutManager(linearLayoutManager);
        // While adapter is still null this sets no adapter; showList creates one and sets it on
        // the list when a page arrives.
        idMyhouseList.setAdapter(adapter);

        //下拉刷新
        idMyhouseRefresh.setColorSchemeResources(R.color.colorPrimaryMain);
        idMyhouseRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getHouseList();
            }
        });
        //上拉加载
        idMyhouseList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (adapter != null) {
                    // Loads more only once scrolling stops with the last row visible. onScrolled
                    // below keeps lastVisibleItem current, and pageIndex rises only while hasNext
                    // is true.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                        try {
                            if (hasNext) {
                                pageIndex++;
                                idMyhouseRefresh.setRefreshing(true);
                                getHouseList();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("Tag", "程序出错：catch==" + e);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void onClientSuccess(String url, JSONObject json) {
        // The progress dialog and refresh spinner are cleared before any parsing, for success and
        // failure alike.
        hidenLoadingProgress();
        if (idMyhouseRefresh != null) {
            idMyhouseRefresh.setRefreshing(false);
        }
        try {
            int status = json.getInt("Status");
            // Result is read as a string, so an object result counts as non-empty. A missing
            // Result throws JSONException, which the catch below only prints, with no toast.
            if (1 == status && !TextUtils.isEmpty(json.getString("Result"))) {
                //1成功，且有结果，进行相关操作
                switch (url) {
                    case "/api/VerifyCode/Send":
                        onCodeSuccess();
                        break;
                    case "/api/User/Register":
                        onLoginSuccess(json);
                        break;
                    case "/api/User/Info": // 登录成功后请求信息
                        String user_img = json.getJSONObject("Result").getString("Image"); // 头像
                        // Integration is read as a long and stored as a float under "MyPoints".
                        float point = json.getJSONObject("Result").getLong("Integration");

                        int Sex = json.getJSONObject("Result").getInt("Sex");
                        String InviteCode = json.getJSONObject("Result").getString("InviteCode");
                        String NickName = json.getJSONObject("Result").getString("NickName");
                        String Phone = json.getJSONObject("Result").getString("Phone");
                        String Payment = json.getJSONObject("Result").getString("Payment");

                        SharedPreferences.Editor editor = sp.edit();
                        editor.putFloat("MyPoints", point);
                        editor.putString("user_img", user_img);

                        editor.putString("InviteCode", InviteCode);
                        editor.putString("NickName", NickName);
                        editor.putString("Phone", Phone);
                        editor.putInt("Sex", Sex);
                        editor.putString("Payment", Payment);
                        editor.apply();
                        Log.i("TAG", "sp get info");
                        break;
                    case "/api/Integration/My":
                        JSONObject jo = json.getJSONObject("Result");
                        float points = jo.getLong("Integration");
                        Log.i("TAG", "onStart: point" + String.valueOf(points));
                        String rankPer = jo.getString("rankPer"); //积分进度条
                        SharedPreferences.Editor editor1 = sp.edit();
                        editor1.putFloat("MyPoints", points);
                        editor1.putString("rankPer", rankPer);
                        // redeemProportion is parsed and stored only when its text is non-empty;
                        // otherwise the saved value is left as it was.
                        if (!TextUtils.isEmpty(jo.getString("redeemProportion"))) {
                            editor1.putFloat("redeemProportion", Float.valueOf(jo.getString("redeemProportion")));
                        }
                        editor1.apply();
                        break;
                    case "/api/House/GetHouseListByPage":
                        showList(json);
                        break;
                    case "/api/House/GetPaymentList":
                        HousePaymentStatus(json);
                        break;
                    case "/api/House/Del":
                        showToast(mActivity, "删除成功");
                        // Removes the row at del_itemposition, the inherited index of the row
                        // being deleted.
                        adapter.removeData(del_itemposition);
                        break;
                }
            } else {
                //!1失败，提示服务器返回的错误信息
                if (40001 == status) { //40001用户认证错误
                    // Status 40001 also runs onLoginError, and every failure then toasts the
                    // server's Result text.
                    onLoginError(json);
                }
                showToast(mActivity, json.getString("Result"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void HousePaymentStatus(JSONObject jsonObject) {
        Gson gson = new Gson();
        PaymentHouseStatusEntity entity = gson.fromJson(jsonObject.toString(), PaymentHouseStatusEntity.class);
        Bundle bundle = new Bundle();
        Intent intent;
        // A null Charges means the house owes nothing, so the finished screen opens without the
        // entity. Otherwise IsArrear picks the arrears screen or the normal payment screen, and
        // the parsed entity travels with it.
        if (entity.getResult().getCharges() != null) { //需要缴费
            if (entity.getResult().isIsArrear()) { //进入欠费页面
                intent = new Intent(PaymentHouseListActivity.this, PayArrears2Activity.class);
            } else { //进入正常缴费页面
                intent = new Intent(PaymentHouseListActivity.this, PayFeeHouse2Activity.class);
            }
            bundle.putSerializable("entity", entity);
        } else { //该房屋缴费已完成
            intent = new Intent(PaymentHouseListActivity.this, PaymentIsFinishActivity.class);
        }

        // Added on every path. These values come from the last pay click and stay null if there
        // has been none.
        bundle.putString("houseID", houseID);
        bundle.putString("houseName", houseName);
        bundle.putString("houseArea", houseArea);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void showList(JSONObject json) {
        if (idMyhouseRefresh != null) {
            idMyhouseRefresh.setRefreshing(false);
        }
        Gson gson = new Gson();
        // Replaces the inherited list with this page's Data only; earlier pages are kept inside
        // the adapter when it appends.
        list = gson.fromJson(json.toString(), HouseListEntity.class).getResult().getData();
        SharedPreferences.Editor editor = sp.edit();
        String house = sp.getString("houseID", "");
        // Stores the Month of the row whose HouseID equals the saved "houseID" as "VillageMonth".
        // No match leaves the stored value unchanged.
        for (int i = 0; i < list.size(); i++) {
            if (house.equals(list.get(i).getHouseID())) {
                editor.putInt("VillageMonth", list.get(i).getMonth());
                editor.apply();
            }
        }
        // Parses the same JSON a second time to read HaveNext, which the scroll listener checks
        // before asking for another page.
        hasNext = gson.fromJson(json.toString(), HouseListEntity.class).getResult().isHaveNext();
        if (adapter != null) {
            if (1 == pageIndex) {//设置新数据
                adapter.onDateChange(list);
            } else {//添加新数据
                adapter.onDateAdd(list);
            }
        } else {
            // Created only for the first reply; the listeners set here stay attached for later
            // pages.
            adapter = new PaymentHouseListAdapter(this, list);
            idMyhouseList.setAdapter(adapter);

            adapter.setMyPayHouseClickListenter(new PaymentHouseListAdapter.MyPayHouseAdapterOnClickListener() {
                @Override
                public void setMyHouseClick(int item_position, String houseid, String housename) {

                }

                // A long press and the delete button both go through deleteHouse with the row
                // position and id.
                @Override
                public void setMyHouseLongClick(int item_position, String id) {
                    deleteHouse(item_position, id);
                }

                @Override
                public void setMyHousePayClick(int position, HouseListEntity.ResultEntity.DataEntity entity) {
                    houseID = entity.getHouseID();
                    // Example: city A, region B and community C give "A-B-C". Floor "3", room
                    // "301", area 89.5 and an empty unit give "3 301  (89.5㎡)"; a unit "2" is
                    // inserted as "3 2 301  (89.5㎡)".
                    houseName = entity.getCityName() + "-" + entity.getRegionName() + "-" + entity.getCommunityName();
                    if (TextUtils.isEmpty(entity.getUnitNumber())) {
                        houseArea = entity.getFloor() + " " + entity.getRoomNo() + "  (" + entity.getArea() + "㎡)";
                    } else {
                        houseArea = entity.getFloor() + " " + entity.getUnitNumber() + " " + entity.getRoomNo() + "  (" + entity.getArea() + "㎡)";
                    }

                    toPay(houseID);
                }

                @Override
                public void setMyHouseEditClick(int position, HouseListEntity.ResultEntity.DataEntity entity) {
                    Intent intent = new Intent(PaymentHouseListActivity.this, EditHouseActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("city_id", entity.getCityID());
                    bundle.putString("city_name", entity.getCityName());
                    bundle.putLong("region_id", entity.getRegionID());
                    bundle.putString("region_name", entity.getRegionName());
                    bundle.putString("village_id", entity.getCommunityID());
                    bundle.putString("village_name", entity.getCommunityName());
                    // The floor text is sent as both the building id and name, the unit number as
                    // both unit id and name, and HouseID as the room id.
                    bundle.putString("building_id", entity.getFloor());
                    bundle.putString("building_name", entity.getFloor());
                    bundle.putString("unit_id", entity.getUnitNumber());
                    bundle.putString("unit_name", entity.getUnitNumber());
                    bundle.putString("room_id", entity.getHouseID());
                    bundle.putString("room_name", entity.getRoomNo());
                    bundle.putString("ID", entity.getID());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                }

                @Override
                public void setMyHouseDeleteClick(int position, String id) {
                    deleteHouse(position, id);
                }
            });
        }
    }

    private void toPay(String houseID) {
        showLoadingProgress(this);
        RequestParams params = new RequestParams();
        params.put("id", houseID);
        // The reply is handled in onClientSuccess under "/api/House/GetPaymentList", which calls
        // HousePaymentStatus.
        startGetClientWithHeaderParams("/api/House/GetPaymentList", params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because registration happens here and removal in onPause, refresh broadcasts are handled
        // only while the activity is in the foreground.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("PaymentHouseListRefresh");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The receiver registered in onResume is unregistered here.
        unregisterReceiver(broadcastReceiver);
    }


}
