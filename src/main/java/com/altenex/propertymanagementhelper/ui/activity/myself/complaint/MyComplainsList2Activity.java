/*
 * Shows the user's complaints as a paged list with pull-to-refresh and load-more on scroll, and
 * opens a detail screen for a tapped row. initViewsAndEvents runs initView and then initEvent,
 * which sets up the list and sends the first request. getList sends pageIndex to the list
 * endpoint, and the base class answers through onClientSuccess or onClientError. On success
 * showList parses the page, records hasNext, and either replaces or extends list, creating the
 * adapter when the first data arrives. pageIndex, hasNext and list are shared by the refresh,
 * scroll and result paths.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.complaint;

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

public class MyComplainsList2Activity extends BaseAppCompatActivity {

    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_myRepairs2_list)
    RecyclerView idMyRepairs2List;
    @Bind(R.id.id_myRepairs2_refresh)
    SwipeRefreshLayout idMyRepairs2Refresh;

    protected MyRepairsList2Adapter adapter;

    protected List<MyRepairsList2Entity.ResultEntity.DataEntity> list;

    /**
     * Page number sent with each request, starting at 1; pull-to-refresh and a result code of 12
     * set it back to 1, and each load-more adds one.
     */
    protected int pageIndex = 1;
    /**
     * Copied from the last parsed page; while it is false a scroll to the end sends no request.
     */
    private boolean hasNext = false;

    /**
     * Position of the last visible row, updated on every scroll; it stays -1 until the list is
     * first scrolled.
     */
    protected int lastVisibleItem = -1;
    protected LinearLayoutManager linearLayoutManager;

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
        idTopTitle.setText("我的心声");

        idMyRepairs2Refresh.setColorSchemeResources(R.color.colorPrimaryMain);

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置RecyclerView 布局
        idMyRepairs2List.setItemAnimator(new DefaultItemAnimator());
        idMyRepairs2List.setLayoutManager(linearLayoutManager);
        //设置Adapter
        idMyRepairs2List.setAdapter(adapter);
        idMyRepairs2Refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getList();
            }
        });
        // The first page loads at once behind a progress overlay, which onClientSuccess hides.
        showLoadingProgress(this);
        getList();

        //上拉加载
        idMyRepairs2List.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more fires only when scrolling stops with the last row visible. For
                // example, with 10 rows, lastVisibleItem 9 gives 9 + 1 == 10.
                if (null != adapter && newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisibleItem + 1 == adapter.getItemCount()) {
                    try {
                        if (hasNext) {
                            pageIndex++;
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

    protected void getList() {

        RequestParams params = new RequestParams();
        params.put("pageIndex", pageIndex);
        startGetClientWithAtuhParams("/api/Complaints/GetListByPage", params);
    }

    /**
     * Runs only for a Status 1 reply to the list endpoint with a non-empty Result.
     */
    protected void showList(JSONObject json) {
        Gson gson = new Gson();

        // Page 1 replaces the list; a later page is added to the rows already shown.
        MyRepairsList2Entity.ResultEntity result = gson.fromJson(json.toString(), MyRepairsList2Entity.class).getResult();
        // Later pages are appended onto the same list object, so the list grows across pages until
        // a page-1 reply replaces it.
        hasNext = result.isHaveNext();
        if (1 == pageIndex) {
            list = result.getData();
        } else {
            list.addAll(result.getData());
        }

        // The first reply builds the adapter and its row-click handler; every later reply passes
        // the whole accumulated list to onDateChange.
        if (null == adapter) {
            adapter = new MyRepairsList2Adapter(this, list);
            adapter.notifyDataSetChanged();
            idMyRepairs2List.setAdapter(adapter);
            adapter.setMyRepairsOnItemClickListener2(new MyRepairsList2Adapter.MyRepairsOnItemClickListener2() {
                @Override
                public void setItemClick(MyRepairsList2Entity.ResultEntity.DataEntity dataEntity) {

                    Intent intent = new Intent(mActivity, MyComplainsDetail2Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("entity", dataEntity);
                    intent.putExtras(bundle);
                    // Request code 12 is passed here, but onActivityResult reloads on the result
                    // code the detail screen sets.
                    startActivityForResult(intent, 12);
                }
            });
        } else {
            adapter.onDateChange(list);
        }
    }

    @Override
    protected void onClientSuccess(String requestURL, JSONObject json) {
        // The spinner is stopped before parsing, so it stops even when the reply is an error. The
        // null check covers a reply that arrives after the views are cleared.
        if (null != idMyRepairs2Refresh) {
            idMyRepairs2Refresh.setRefreshing(false);
        }
        hidenLoadingProgress();

        int returnCode;
        try {
            returnCode = json.getInt("Status");
            // Status 1 with a non-empty Result counts as success. Anything else shows Result as a
            // toast, and 40001 also clears the stored preferences.
            if (1 == returnCode && !TextUtils.isEmpty(json.getString("Result"))) {
                switch (requestURL) {
                    case "/api/Complaints/GetListByPage":
                        showList(json);
                        break;
                }
            } else {
                if (40001 == returnCode) {
                    clearSharedPreferences();
                }
                showToast(this, json.getString("Result"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onClientError(String requestURL, Throwable throwable) {
        // Only the spinner is reset here; pageIndex keeps the value the failed request used.
        super.onClientError(requestURL, throwable);
        if (null != idMyRepairs2Refresh) {
            idMyRepairs2Refresh.setRefreshing(false);
        }
    }


    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 12 from the detail screen reloads from page 1 with the spinner showing.
        if (12 == resultCode) {
            pageIndex = 1;
            idMyRepairs2Refresh.setRefreshing(true);
            getList();
        }
    }

    /**
     * Called through the generated binder's debounced listener; it closes the screen.
     */
    @OnClick(R.id.id_top_left)
    public void onClick() {
        this.finish();
    }
}
