/*
 * Shows the user's houses one page at a time and lets them pick one as the default. Every onStart,
 * swipe refresh or add-house result resets pageIndex to 1 and calls getHouseList, and scrolling to
 * the end asks for the next page while hasNext holds. The reply comes back through
 * onClientSuccess, which routes it by request path to showList. showList replaces or appends rows
 * depending on pageIndex, and on the first reply it builds the adapter and its click handler.
 * Picking a row writes the house into shared preferences, broadcasts its location under the action
 * "Searchinfo" and closes the screen.
 */
package com.altenex.propertymanagementhelper.ui.activity.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.adapters.ChooseDefaultVillageListAdapter;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.HouseListEntity;
import com.altenex.propertymanagementhelper.ui.activity.myself.house.AddHouseActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseDefaultVillageActivity extends BaseAppCompatActivity {

    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_choosedefaultVillage_addBtn)
    Button idChoosedefaultVillageAddBtn;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_choosedefaultVillage_list)
    RecyclerView idChoosedefaultVillageList;
    @Bind(R.id.id_choosedefaultVillage_refresh)
    SwipeRefreshLayout idChoosedefaultVillageRefresh;
    protected LinearLayoutManager linearLayoutManager;
    /**
     * Position of the last row on screen, refreshed on each scroll event and read by the paging
     * check when scrolling stops.
     */
    protected int lastVisibleItem = -1;
    /**
     * The 1-based page to request next. A value of 1 means the reply replaces the rows, and
     * anything higher means the reply is appended.
     */
    protected int pageIndex = 1;
    ChooseDefaultVillageListAdapter adapter;
    protected List<HouseListEntity.ResultEntity.DataEntity> list;
    /**
     * Copied from the last reply's next-page flag, and it gates the scroll-to-end request.
     */
    protected boolean hasNext = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_default_village;
    }

    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        token = sp.getString("token", "");
        pageIndex = 1;
        showLoadingProgress(this);
        getHouseList();
    }

    @Override
    protected void initEvent() {
        idTopTitle.setText("请选择房屋");
        linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        idChoosedefaultVillageList.setItemAnimator(new DefaultItemAnimator());
        idChoosedefaultVillageList.setLayoutManager(linearLayoutManager);
        // adapter is still null when the screen is first created, and showList attaches the real
        // adapter when the first page arrives.
        idChoosedefaultVillageList.setAdapter(adapter);
        idChoosedefaultVillageRefresh.setColorSchemeResources(R.color.colorPrimaryMain);
        idChoosedefaultVillageRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getHouseList();
            }
        });
        idChoosedefaultVillageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // More rows load only once scrolling stops with the final row showing. With 10
                // rows and a last visible position of 9, 9 + 1 == 10, so page 2 is requested if
                // hasNext is true.
                if (adapter != null && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    //发起网络请求
                    try {
                        if (hasNext) {
                            pageIndex++;
                            idChoosedefaultVillageRefresh.setRefreshing(true);
                            getHouseList();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("Tag", "程序出错：catch==" + e);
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

    /**
     * Sends the current pageIndex. The reply reaches onClientSuccess with this same path, which
     * must match the case label there.
     */
    protected void getHouseList() {
        RequestParams params = new RequestParams();
        params.put("pageIndex", pageIndex);
        startGetClientWithAtuhParams("/api/House/GetHouseListByPage", params);
    }

    @Override
    protected void onClientSuccess(String action_url, JSONObject baseResponse) {
        hidenLoadingProgress();
        if (idChoosedefaultVillageRefresh != null) {
            idChoosedefaultVillageRefresh.setRefreshing(false);
        }
        try {
            // Status 1 with a non-empty Result counts as success. Any other outcome shows Result
            // as a toast, and status 40001 first clears the stored preferences. A reply missing
            // Status or Result throws JSONException, which is only printed, so no toast appears.
            int status = baseResponse.getInt("Status");
            if (1 == status && !TextUtils.isEmpty(baseResponse.getString("Result"))) {
                switch (action_url) {
                    case "/api/House/GetHouseListByPage":
                        showList(baseResponse);
                        break;
                }
            } else {
                if (40001 == status) {
                    clearSharedPreferences();
                }

                showToast(mActivity, baseResponse.getString("Result"));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showList(JSONObject baseResponse) {
        if (idChoosedefaultVillageRefresh != null) {
            idChoosedefaultVillageRefresh.setRefreshing(false);
        }

        Gson gson = new Gson();
        // The whole reply is mapped onto HouseListEntity. Its data list becomes this page's rows,
        // and its next-page flag updates hasNext.
        list = gson.fromJson(baseResponse.toString(), HouseListEntity.class).getResult().getData();
        hasNext = gson.fromJson(baseResponse.toString(), HouseListEntity.class).getResult().isHaveNext();

        if (adapter != null) {
            // Page 1 (the first load, a refresh or an add-house result) replaces the rows, and
            // later pages are appended.
            if (1 == pageIndex) {
                adapter.onDateChange(list);
            } else {
                adapter.onDateAdd(list);
            }


        } else {
            // The first reply creates the adapter whatever pageIndex is, so the click handler is
            // attached only once.
            adapter = new ChooseDefaultVillageListAdapter(this, list);
            idChoosedefaultVillageList.setAdapter(adapter);
            adapter.setMyPayHouseClickListenter(new ChooseDefaultVillageListAdapter.MyChooseDefaultOnClickListener() {
                @Override
                public void onClick(int position, HouseListEntity.ResultEntity.DataEntity data) {
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("VillageName", data.getCommunityName());
                    editor.putString("VillageID", data.getCommunityID());
                    editor.putInt("VillageMonth", data.getMonth());
                    editor.putInt("VillageMaxMonth", data.getMaxMonth());
                    editor.putString("houseID", data.getHouseID());
                    // houseName joins the community, floor, unit number and room number with
                    // single spaces. For example, community A, floor 3, unit 2 and room 301 give
                    // "A 3 2 301".
                    editor.putString("houseName", data.getCommunityName() + " " + data.getFloor() + " " + data.getUnitNumber() + " " + data.getRoomNo());
                    editor.apply();

                    // Implicit broadcast with the action "Searchinfo". Receivers read the city,
                    // region and village from the extras, and the region id travels as a long.
                    Intent intent_searchInfo = new Intent("Searchinfo");
                    Bundle intent_bundle = new Bundle();
                    intent_bundle.putInt("cityid", data.getCityID());
                    intent_bundle.putString("cityname", data.getCityName());
                    intent_bundle.putLong("regionid", data.getRegionID());
                    intent_bundle.putString("regionname", data.getRegionName());
                    intent_bundle.putString("villagename", data.getCommunityName());
                    intent_bundle.putString("villageid", data.getCommunityID());
                    intent_searchInfo.putExtras(intent_bundle);
                    sendBroadcast(intent_searchInfo);
                    finish();
                }
            });
        }

    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    @OnClick({R.id.id_choosedefaultVillage_addBtn, R.id.id_top_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_choosedefaultVillage_addBtn:
                Intent intent_add = new Intent(this, AddHouseActivity.class);
                // Request code 1 is sent, but onActivityResult reacts only to the result code.
                startActivityForResult(intent_add, 1);
                break;
            case R.id.id_top_left:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("TAG", "resultCode==" + resultCode);
        // Result code 4 from the opened screen reloads from page 1, and other codes are only
        // logged.
        switch (resultCode) {
            case 4:
                pageIndex = 1;
                getHouseList();
                break;
        }
    }
}
