/*
 * Lists community bulletins page by page. initEvent reads village_id and requests page 1; each
 * reply reaches onClientSuccess or onClientError from the base class, which share pageIndex,
 * hasNext, list and adapter. Pulling down resets to page 1, and stopping a scroll on the last row
 * asks for the next page when the server reported one. Tapping a row opens HomeInfoActivity with
 * that bulletin's ID.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.InfoListEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoListActivity extends BaseAppCompatActivity {
    private String village_id;
    @Bind(R.id.id_infolist_list)
    RecyclerView idInfolistList;
    @Bind(R.id.id_infolist_refresh)
    SwipeRefreshLayout idInfolistRefresh;
    private LinearLayoutManager layoutManager;
    /**
     * Holds only the most recently received page; the adapter keeps the accumulated rows.
     */
    private List<InfoListEntity.ResultEntity.DataEntity> list;
    private InfoListAdapter adapter;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_infolist_text)
    TextView idInfolistText;
    /**
     * One-based page sent with each request; raised before loading more and lowered again on
     * failure, so a retry asks for the same page.
     */
    private int pageIndex = 1;
    /**
     * Set from the last successful response; false until then, so no next page is requested before
     * page 1 arrives.
     */
    private boolean hasNext = false;
    /**
     * -1 until the first scroll; onScrolled keeps it current.
     */
    protected int lastVisibleItem = -1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_info_list;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
        //RecyclerView设置layoutManager
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        idInfolistList.setLayoutManager(layoutManager);
        //RecyclerView设置Adapter
        idInfolistList.setItemAnimator(new DefaultItemAnimator());
        // adapter is still null here; onClientSuccess creates it and attaches it after the first
        // successful response.
        idInfolistList.setAdapter(adapter);

        //Refresh加载下拉选项圈的颜色
        //设置下拉刷新，以及下拉加载更多的监听器
        idInfolistRefresh.setColorSchemeResources(R.color.colorPrimaryMain);

        idInfolistRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to page 1 so the success handler replaces the rows instead of appending.
                pageIndex = 1;
                getInfoList(village_id);
            }
        });

        idInfolistList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when scrolling stops with the last row showing: with 10 rows,
                // lastVisibleItem 9 gives 9+1 == 10. The null check skips this before page 1 has
                // loaded.
                if (null != adapter && newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == adapter.getItemCount()) {
                    try {
                        // The isRefreshing check keeps a second request from starting while one is
                        // in flight; setRefreshing(true) below marks this one as started.
                        if (hasNext && !idInfolistRefresh.isRefreshing()) {
                            pageIndex++;
                            idInfolistRefresh.setRefreshing(true);
                            getInfoList(village_id);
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
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }

        });

    }

    @Override
    protected void initEvent() {
        showLoadingProgress(this);
        // Falls back to "" when the key is absent; getExtras itself must not be null.
        village_id = this.getIntent().getExtras().getString("village_id", "");
        idTopTitle.setText("小区公告");
        getInfoList(village_id);

    }

    /**
     * Sends the bulletin list id and the current pageIndex; the reply arrives in onClientSuccess
     * or onClientError.
     */
    private void getInfoList(String id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("pageIndex", pageIndex);
        startGetClientWithHeaderParams("/api/Bulletin/GetListByPage", params);
    }

    @Override
    protected void onClientSuccess(String url, JSONObject response) {
        // Stops the spinner for the first load, a pull-to-refresh and a load-more alike.
        hidenLoadingProgress();
        if (idInfolistRefresh != null) {
            idInfolistRefresh.setRefreshing(false);
        }

        try {
            int status = response.getInt("Status");
            // Status 1 means the page was returned; any other value is handled like a failed load.
            if (1 == status) {
                Gson gson = new Gson();
                list = gson.fromJson(response.toString(), InfoListEntity.class).getResult().getData();
                hasNext = gson.fromJson(response.toString(), InfoListEntity.class).getResult().isHaveNext();

                // The first success creates the adapter with its click listener; later responses
                // reuse it.
                if (adapter == null) {
                    adapter = new InfoListAdapter(this, list);

                    idInfolistList.setAdapter(adapter);

                    adapter.onSetItemListener(new InfoListAdapter.onItemClickListener() {
                        @Override
                        public void onItemClick(String id) {
                            Intent intent = new Intent(InfoListActivity.this, HomeInfoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("id", id);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });

                } else {
                    // Page 1 replaces all rows, as after a pull-to-refresh; later pages are
                    // appended.
                    if (1 == pageIndex) {
                        adapter.onDateChange(list);
                    } else {
                        adapter.onDateAdd(list);
                    }
                }

                // The empty-state text is set on every successful response; appended pages hide it.
                if (1 == pageIndex && list.size()<1){
                    idInfolistText.setVisibility(View.VISIBLE);
                }else {
                    idInfolistText.setVisibility(View.GONE);
                }

            } else {
                // Rolls back the increment made for load-more, so pageIndex stays at the last page
                // actually shown.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                idInfolistText.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onClientError(String url, Throwable error) {
        super.onClientError(url, error);
        hidenLoadingProgress();
        // Same rollback as a non-1 Status, so the next scroll retries the failed page.
        if (pageIndex > 1) {
            pageIndex--;
        }
        idInfolistText.setVisibility(View.VISIBLE);
        if (idInfolistRefresh != null) {
            idInfolistRefresh.setRefreshing(false);
        }
    }

    @OnClick(R.id.id_top_left)
    public void onClick() {
        finish();
    }
}
