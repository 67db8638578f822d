/*
 * Lets the user pick a community to publish a campaign to from a paged list of houses fetched from
 * the server. Each onStart shows a loader and requests page 1. Pull-to-refresh also restarts at
 * page 1, and stopping on the last item while the server reported more pages requests the next
 * one. showList replaces the adapter's data for page 1, appends it for later pages, or creates the
 * adapter on the first response. Tapping a house returns its CommunityID under "VillageID" with
 * result code 10002 and closes.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.share;

import android.content.Intent;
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

/**
 * 选择发布活动的小区
 */


public class ReleaseCampaignToVillageActivity extends BaseAppCompatActivity {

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
    ChooseDefaultVillageListAdapter adapter;
    protected LinearLayoutManager linearLayoutManager;
    protected List<HouseListEntity.ResultEntity.DataEntity> list;
    /**
     * Updated on every scroll from the layout manager and -1 until the list first scrolls; the
     * load-more check compares it with the item count.
     */
    protected int lastVisibleItem = -1;
    /**
     * A 1-based page number sent to the server. It is stepped back after a failed next-page
     * request so a retry asks for the same page again.
     */
    protected int pageIndex = 1;
    /**
     * Taken from the server's isHaveNext flag in the latest page and used to decide whether
     * scrolling may request another page.
     */
    protected boolean hasNext = false;
    private String VillageID;

    /**
     * 10002 is sent as a result code, not a request code, when a house is chosen.
     */
    private int GET_VillageID = 10002;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_default_village;
    }

    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
    }

    /**
     * Reloads on every onStart, including a return from another screen. It rereads the token from
     * preferences and restarts at page 1.
     */
    @Override
    protected void onStart() {
        super.onStart();
        token = sp.getString("token", "");
        showLoadingProgress(this);
        pageIndex = 1;
        getHouseList();
    }

    @Override
    protected void initEvent() {
        idTopTitle.setText("请选择发布的小区");
        linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        idChoosedefaultVillageList.setItemAnimator(new DefaultItemAnimator());
        idChoosedefaultVillageList.setLayoutManager(linearLayoutManager);
        // adapter is null until showList creates it from the first successful response, so this
        // attaches nothing until then; showList sets the adapter on the list itself once it
        // creates it.
        idChoosedefaultVillageList.setAdapter(adapter);

        idChoosedefaultVillageRefresh.setColorSchemeResources(R.color.colorPrimaryMain);
        idChoosedefaultVillageRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Resetting to page 1 makes showList replace the list instead of appending to it.
                pageIndex = 1;
                getHouseList();
            }
        });

        idChoosedefaultVillageList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll events before the first page has arrived do nothing.
                if (null == adapter)
                    return;
                // 滑到最后一项时加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adapter.getItemCount()) {
                    try {
                        // The isRefreshing check blocks a second page request while one is in
                        // flight. The spinner is turned on here and cleared in onClientSuccess.
                        if (hasNext && !idChoosedefaultVillageRefresh.isRefreshing()) {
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


    protected void getHouseList() {
        RequestParams params = new RequestParams();
        // pageIndex is read when the request is built, so callers set it before calling this
        // method.
        params.put("pageIndex", pageIndex);
        startGetClientWithAtuhParams("/api/House/GetHouseListByPage", params);
    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        // The loader and refresh spinner are cleared for every response, success or failure,
        // before anything is parsed.
        hidenLoadingProgress();
        if (idChoosedefaultVillageRefresh != null) {
            idChoosedefaultVillageRefresh.setRefreshing(false);
        }
        try {
            int status = json.getInt("Status");
            // Success needs both Status 1 and a non-empty Result; anything else goes to the error
            // branch and shows Result as a toast.
            if (1 == status && !TextUtils.isEmpty(json.getString("Result"))) {
                switch (url) {
                    case "/api/House/GetHouseListByPage":
                        showList(json);
                        break;
                }
            } else {
                // Status 40001 additionally clears the stored preferences before the toast is
                // shown.
                if (40001 == status) {
                    clearSharedPreferences();
                }
                // Undoes the increment from the scroll listener. For example, a failed request for
                // page 3 leaves pageIndex at 2, so the next stop at the bottom asks for page 3
                // again.
                if ("/api/House/GetHouseListByPage".equals(url) && pageIndex > 1) {
                    pageIndex--;
                }
                showToast(mActivity, json.getString("Result"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showList(JSONObject json) {
        if (idChoosedefaultVillageRefresh != null) {
            idChoosedefaultVillageRefresh.setRefreshing(false);
        }
        Gson gson = new Gson();
        // The data list and the has-next flag are both read from the same Result object of the
        // parsed response.
        list = gson.fromJson(json.toString(), HouseListEntity.class).getResult().getData();
        hasNext = gson.fromJson(json.toString(), HouseListEntity.class).getResult().isHaveNext();
        if (adapter != null) {
            // Page 1, from onStart or refresh, replaces the contents; higher pages are appended
            // below.
            if (1 == pageIndex) {
                adapter.onDateChange(list);
            } else {
                adapter.onDateAdd(list);
            }
        } else {
            // The first response creates the adapter and registers the click listener once; later
            // pages reuse it, so the listener is not added again.
            adapter = new ChooseDefaultVillageListAdapter(this, list);
            idChoosedefaultVillageList.setAdapter(adapter);
            adapter.setMyPayHouseClickListenter(new ChooseDefaultVillageListAdapter.MyChooseDefaultOnClickListener() {
                @Override
                public void onClick(int position, HouseListEntity.ResultEntity.DataEntity entity) {
                    VillageID = entity.getCommunityID();
                    Log.i("TAG", "VillageID==" + VillageID);
                    Intent intent=new Intent();
                    Bundle bundle=new Bundle();
                    bundle.putString("VillageID",VillageID);
                    intent.putExtras(bundle);
                    // The caller reads the "VillageID" extra when it receives result code 10002.
                    setResult(GET_VillageID,intent);
                    finish();
                }
            });
        }
    }

    /**
     * initView runs before initEvent, so the back button is shown before the title, list and
     * listeners are set up.
     */
    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    @OnClick({R.id.id_top_left, R.id.id_choosedefaultVillage_addBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_top_left:
                finish();
                break;
            case R.id.id_choosedefaultVillage_addBtn:
                Intent addIntent = new Intent(this, AddHouseActivity.class);
                // Request code 1 is sent, but onActivityResult checks only the result code.
                startActivityForResult(addIntent, 1);
                break;
        }
    }

    /**
     * 添加房产返回后刷新列表
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("TAG", "resultCode==" + resultCode);
        // Only result code 4 triggers the reload here, and it uses whatever pageIndex is current.
        if (4 == resultCode) {
            getHouseList();
        }
    }
}
