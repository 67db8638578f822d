/*
 * Lists the user's repair requests page by page, with pull-to-refresh and load-on-scroll, and
 * opens a detail screen for a tapped row. initEvent sets up the RecyclerView, starts the first
 * request and registers a scroll listener. getList sends the current pageIndex, and
 * onClientSuccess hands valid replies to showList, which updates hasNext and either replaces or
 * extends list. pageIndex, list, hasNext and lastVisibleItem are shared by the scroll listener,
 * the refresh callback and showList, so pageIndex must be set before getList is called. Returning
 * from the detail screen with result code 12 reloads from page 1.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.repair;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.adapters.MyRepairsList2Adapter;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.MyRepairsList2Entity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyRepairsList2Activity extends BaseAppCompatActivity{

    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_myRepairs2_list)
    RecyclerView idMyRepairs2List;
    @Bind(R.id.id_myRepairs2_refresh)
    SwipeRefreshLayout idMyRepairs2Refresh;

    /**
     * Server page number, starting at 1. Refresh and a result from the detail screen reset it to
     * 1, and each scroll-triggered load raises it by one.
     */
    protected int pageIndex = 1;

    protected LinearLayoutManager linearLayoutManager;

    protected MyRepairsList2Adapter adapter;

    protected List<MyRepairsList2Entity.ResultEntity.DataEntity> list;

    /**
     * Gates loading of the next page. It starts false and each reply sets it.
     */
    private boolean hasNext = false;

    /**
     * Position of the last row on screen, updated on every scroll; it stays -1 until the first
     * scroll.
     */
    protected int lastVisibleItem = -1;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_repairs_list2;
    }

    @Override
    protected void initView() {
        super.initView();
        idTopBack.setImageResource(R.mipmap.back);
        idTopBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        idTopTitle.setText("我的报修");

        idMyRepairs2Refresh.setColorSchemeResources(R.color.colorPrimaryMain);

        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        idMyRepairs2List.setItemAnimator(new DefaultItemAnimator());
        idMyRepairs2List.setLayoutManager(linearLayoutManager);
        // adapter is null until the first successful reply, when showList creates and attaches it.
        idMyRepairs2List.setAdapter(adapter);

        idMyRepairs2Refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes showList replace the list instead of appending the
                // same rows again.
                pageIndex = 1;
                getList();
            }
        });

        showLoadingProgress(this);
        getList();

        idMyRepairs2List.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Stored here because onScrollStateChanged receives only the new state, not the
                // visible positions.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Before the first reply there is no adapter to count rows against, so paging is
                // skipped.
                if (adapter == null) {
                    return;
                }
                //当RecyclerView滑到底部不滑动
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    // Reached only when scrolling has stopped with the final row visible: with 10
                    // rows, a last visible position of 9 gives 9 + 1 == 10. A lastVisibleItem
                    // still at -1 also matches an empty adapter, since -1 + 1 == 0.
                    try {
                        if (hasNext) {
                            // The page is advanced before the request, so showList adds its rows.
                            pageIndex += 1;
                            // The spinner shown during paging is turned off again by
                            // onClientSuccess or onClientError.
                            idMyRepairs2Refresh.setRefreshing(true);
                            getList();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Sends only pageIndex; onClientSuccess routes the reply back by its URL.
     */
    protected void getList() {
        RequestParams params = new RequestParams();
        params.put("pageIndex", pageIndex);
        startGetClientWithAtuhParams("/api/Repair/GetListByPage", params);
    }

    protected void showList(JSONObject response) {
        Gson gson = new Gson();
        MyRepairsList2Entity myRepairsList2Entity = gson.fromJson(response.toString(), MyRepairsList2Entity.class);
        // hasNext takes the server's flag from each reply, so once the last page arrives,
        // scrolling loads no more pages.
        hasNext = myRepairsList2Entity.getResult().isHaveNext();
        // Page 1 replaces the list; a later page is added to the rows already shown.
        if (1 == pageIndex) {
            list = myRepairsList2Entity.getResult().getData();
        } else {
            list.addAll(myRepairsList2Entity.getResult().getData());
        }
        // On creation the list is handed to the adapter; later replies pass it through
        // onDateChange instead.
        if (adapter == null) {
            adapter = new MyRepairsList2Adapter(this, list);
            adapter.notifyDataSetChanged();
            idMyRepairs2List.setAdapter(adapter);
            adapter.setMyRepairsOnItemClickListener2(new MyRepairsList2Adapter.MyRepairsOnItemClickListener2() {
                @Override
                public void setItemClick(MyRepairsList2Entity.ResultEntity.DataEntity data) {
                    // The tapped row travels as a Serializable extra under "entity". The screen is
                    // started for a result so that onActivityResult can reload the list.
                    Intent intent = new Intent(mActivity, RepairDetail2Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("entity", data);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 12);
                }
            });
        } else {
            adapter.onDateChange(list);
        }
    }

    @Override
    protected void onClientSuccess(String url, JSONObject response) {
        if (idMyRepairs2Refresh != null) {
            idMyRepairs2Refresh.setRefreshing(false);
        }
        hidenLoadingProgress();
        try {
            int Status = response.getInt("Status");
            // A reply is shown only when Status is 1 and Result is non-empty text. Anything else
            // shows Result as a toast, and Status 40001 also clears stored preferences first. A
            // missing key throws JSONException, which is only printed.
            if (1 == Status && !(TextUtils.isEmpty(response.getString("Result")))) {
                // Only the list URL is handled; a Status 1 reply for any other URL is ignored.
                switch (url) {
                    case "/api/Repair/GetListByPage":
                        showList(response);
                        break;
                }
            } else {
                if (40001 == Status) {
                    clearSharedPreferences();
                }
                showToast(this, response.getString("Result"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onClientError(String url, Throwable e) {
        super.onClientError(url, e);
        if (idMyRepairs2Refresh != null) {
            idMyRepairs2Refresh.setRefreshing(false);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    @OnClick(R.id.id_top_left)
    public void onClick() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check is on resultCode, not requestCode, so the detail screen must set result 12 for
        // the list to reload from page 1.
        if (12 == resultCode) {
            //重新刷新列表
            pageIndex = 1;
            idMyRepairs2Refresh.setRefreshing(true);
            getList();
        }
    }
}
