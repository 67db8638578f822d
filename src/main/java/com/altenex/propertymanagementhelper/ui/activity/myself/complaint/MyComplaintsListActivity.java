/*
 * Shows the user's complaints as a paged list with pull-to-refresh, load-more on scroll, rating
 * from a row and a detail screen for a tapped row. initViewsAndEvents runs initView then
 * initEvent, which wires the list and sends page 1. getList sends pageIndex, and the base class
 * delivers the reply to onClientSuccess or onClientError. On success showList parses only the rows
 * of that page and hands them to the adapter, which replaces its data for page 1 or appends later
 * pages. onClientError moves pageIndex back after a failed load-more, so the index stays in step
 * with the pages already shown.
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
import com.altenex.propertymanagementhelper.adapters.MyComplaintsListAdapter2;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.ComplaintsListEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyComplaintsListActivity extends BaseAppCompatActivity {

    protected MyComplaintsListAdapter2 adapter;

    protected List<ComplaintsListEntity.ResultEntity.DataEntity> list;

    @Bind(R.id.id_top_title)
    protected TextView idTopTitle;
    @Bind(R.id.id_top_back)
    protected ImageButton idTopBack;
    @Bind(R.id.id_myComplaints_list)
    protected RecyclerView idMyComplaintsList;
    @Bind(R.id.id_top_left)
    protected LinearLayout idTopLeft;
    @Bind(R.id.id_myComplaints_refresh)
    protected SwipeRefreshLayout idMyComplaintsRefresh;

    /**
     * Page number for the next request, starting at 1; refresh sets it to 1 and each load-more
     * adds one.
     */
    protected int pageIndex = 1;
    /**
     * Updated from each parsed page; load-more sends nothing while it is false.
     */
    private boolean hasNext = false;

    /**
     * Last visible row position, refreshed on every scroll; it is -1 until the first scroll.
     */
    protected int lastVisibleItem = -1;
    protected LinearLayoutManager linearLayoutManager;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_complaints_list;
    }

    @Override
    protected void initEvent() {
        idTopTitle.setText("我的投诉");
        idTopBack.setImageResource(R.mipmap.back);
        idTopBack.setVisibility(View.VISIBLE);
        idMyComplaintsRefresh.setColorSchemeResources(R.color.colorPrimaryMain);
        // A later setOnRefreshListener call replaces this listener, so pull-to-refresh runs the
        // one that first resets pageIndex to 1.
        idMyComplaintsRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置RecyclerView 布局
        idMyComplaintsList.setItemAnimator(new DefaultItemAnimator());
        idMyComplaintsList.setLayoutManager(linearLayoutManager);
        //设置Adapter
        idMyComplaintsList.setAdapter(adapter);
        idMyComplaintsRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getList();
            }
        });
        showLoadingProgress(this);
        getList();

        //上拉加载
        idMyComplaintsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more needs the list to be idle with its last row visible. For example, with
                // 20 rows, lastVisibleItem 19 matches because 19 + 1 == 20.
                if (null != adapter && newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisibleItem + 1 == adapter.getItemCount()) {
                    try {
                        if (hasNext) {
                            pageIndex++;
                            idMyComplaintsRefresh.setRefreshing(true);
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
     * The list endpoint is always requested with the current pageIndex; the reply comes back
     * asynchronously through onClientSuccess or onClientError.
     */
    protected void getList() {

        RequestParams params = new RequestParams();
        params.put("pageIndex", pageIndex);
        startGetClientWithAtuhParams("/api/Complaints/GetListByPage", params);
    }

    @Override
    protected void onClientSuccess(String requestURL, JSONObject json) {
        // The spinner stops before parsing, and the null check covers a reply that arrives after
        // unbind.
        if (null != idMyComplaintsRefresh) {
            idMyComplaintsRefresh.setRefreshing(false);
        }
        hidenLoadingProgress();
        int returnCode;
        try {
            returnCode = json.getInt("Status");
            // Success needs Status 1 and a non-empty Result. Otherwise Result is shown as a toast,
            // and 40001 also clears the stored preferences.
            if (1 == returnCode && !TextUtils.isEmpty(json.getString("Result"))) {
                switch (requestURL) {
                    case "/api/Complaints/GetListByPage":
                        showList(json);
                        break;
                    case "/api/Repair/GetListByPage":
                        showList(json);
                        break;
                    // An evaluation reply is accepted without reloading the list, so the row is
                    // not refreshed after rating.
                    case "/api/Complaints/Evaluation":

                        break;
                    case "/api/Repair/Evaluation":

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
        super.onClientError(requestURL, throwable);
        if (null != idMyComplaintsRefresh) {
            idMyComplaintsRefresh.setRefreshing(false);
        }
        // A failed load-more steps back one page, so the next scroll to the end asks for the same
        // page again. For example, a failed page 3 leaves pageIndex at 2, and the next load-more
        // raises it back to 3.
        if (pageIndex > 1 && ("/api/Complaints/GetListByPage".equals(requestURL)
                || "/api/Repair/GetListByPage".equals(requestURL))) {
            pageIndex--;
        }
    }

    /**
     * 展示数据
     * @param json
     */
    protected void showList(JSONObject json) {
        Gson gson = new Gson();

        // list holds only the rows of this page, not all rows loaded so far; the adapter
        // accumulates them.
        list = gson.fromJson(json.toString(), ComplaintsListEntity.class).getResult().getData();
        hasNext = gson.fromJson(json.toString(), ComplaintsListEntity.class).getResult().isHaveNext();
        /**
         * 判断对象是否为空
         * 为空则new一个
         * 适配器进行绑定
         * 不为空 进行 适配器内部数据更新
         * 分清刷新和加载
         */
        if (null == adapter) {
            // The first data seen builds the adapter with this page's rows, whatever pageIndex is.
            adapter = new MyComplaintsListAdapter2(this, list);
            idMyComplaintsList.setAdapter(adapter);
            adapter.setMyCompalintsOnItemClickListener2(new MyComplaintsListAdapter2.MyCompalintsOnItemClickListener2() {
                @Override
                public void setMyCompalintsClick(int position, ComplaintsListEntity.ResultEntity.DataEntity resultEntity, int rating, String addContent) {

                    // Rating a row posts its id, the score and the trimmed text; the reply reaches
                    // the Evaluation case in onClientSuccess.
                    RequestParams params = new RequestParams();
                    params.put("id", resultEntity.getID());
                    params.put("score", rating);
                    params.put("evaluation", addContent.trim());
                    startPostClientWithAtuhParams("/api/Complaints/Evaluation", params);
                }

                @Override
                public void setItemClick(ComplaintsListEntity.ResultEntity.DataEntity DataEntity) {
                    Intent intent = new Intent(mActivity, ComplainsDetail2Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("entity", DataEntity);
                    intent.putExtras(bundle);
                    // The detail screen opens with startActivity, so it sends no result back to
                    // this list.
                    startActivity(intent);
                }
            });
        } else {
            // Page 1 replaces the adapter's rows, and any later page is added after them through
            // onDateAdd.
            if (1 == pageIndex) {
                adapter.onDateChange(list);
            } else {
                adapter.onDateAdd(list);
            }
        }
    }


    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    /**
     * The top-left area closes the screen when tapped; the generated binder calls this.
     */
    @OnClick(R.id.id_top_left)
    public void onClick() {
        this.finish();
    }
}
