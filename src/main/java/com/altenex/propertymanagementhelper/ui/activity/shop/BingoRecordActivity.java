/*
 * Shows a paged, pull-to-refresh list of winning records. initEvent wires the RecyclerView, the
 * swipe refresh and the end-of-list scroll listener, then asks for page 1. getBingoRecordList
 * sends pageIndex, a fixed Type and a page size of 10 to /api/One/PersonalCenter. The reply comes
 * back through onClientSuccess or onClientError, and showList turns it into rows. pageIndex,
 * hasNext and lastVisibleItem are shared state: a swipe resets to page 1, and stopping on the last
 * row fetches the next page if the previous one was full.
 */
package com.altenex.propertymanagementhelper.ui.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.adapters.BingoRecordAdapter;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.PartakeRecordEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 中奖记录
 */
public class BingoRecordActivity extends BaseAppCompatActivity {

    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_rightText)
    TextView idTopRightText;
    @Bind(R.id.id_top_right)
    LinearLayout idTopRight;
    @Bind(R.id.id_bingo_record_list)
    RecyclerView idBingoRecordList;
    @Bind(R.id.id_bingo_record_refresh)
    SwipeRefreshLayout idBingoRecordRefresh;
    @Bind(R.id.activity_bingo_record)
    LinearLayout activityBingoRecord;

    LinearLayoutManager layoutManager;
    BingoRecordAdapter adapter;

    /**
     * Page sent by the next request: it starts at 1, a swipe refresh resets it to 1, and reaching
     * the list end increments it.
     */
    private int pageIndex = 1;
    /**
     * Last visible adapter position, updated on each onScrolled. It starts at -1, so an empty
     * adapter already satisfies the end check (-1 + 1 = 0).
     */
    protected int lastVisibleItem = -1;
    /**
     * Set by showList from the size of the latest page; it picks between loading more and showing
     * the "no more data" toast.
     */
    private boolean hasNext = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @Bind fields through the generated view binder after super.onCreate has
        // returned.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bingo_record;
    }

    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        idTopTitle.setText("中奖记录");

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        idBingoRecordList.setItemAnimator(new DefaultItemAnimator());

        idBingoRecordRefresh.setColorSchemeResources(R.color.colorSwipeRefresh_1);

        idBingoRecordList.setLayoutManager(layoutManager);
        // adapter is null here until showList has run once, so the list starts empty and showList
        // installs the adapter itself.
        idBingoRecordList.setAdapter(adapter);
        idBingoRecordRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getBingoRecordList();
            }
        });

        idTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BingoRecordActivity.this, BingoRecordActivity.class);
                startActivity(intent);
            }
        });

        idBingoRecordList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // True only when scrolling has stopped and the last visible row is the final one.
                // For example, with 20 rows, lastVisibleItem 19 gives 19 + 1 == 20.
                if (adapter != null
                        && newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adapter.getItemCount())
                { // 判断是否滚到了list的最后一个Item
                    try {

                        if (hasNext) {
                            // Incrementing first makes the request ask for the next page, and
                            // showList appends it because pageIndex is no longer 1.
                            ++pageIndex;
                            idBingoRecordRefresh.setRefreshing(true);
                            getBingoRecordList();
                        }
                        else {
                            showToast(BingoRecordActivity.this, "没有更多数据了");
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

        // The first load uses the progress overlay; later pages use the swipe spinner.
        showLoadingProgress(this);
        getBingoRecordList();
    }
    /**
     * pageSize 10 here must match the 10-row test in showList. If the two differ, hasNext no
     * longer tells whether another page may exist.
     */
    private void getBingoRecordList() {
        RequestParams params = new RequestParams();
        params.put("pageIndex", pageIndex);
        params.put("Type", 2);
        params.put("pageSize", 10);

        // Goes through the auth client helper. onClientSuccess matches the reply by comparing its
        // url with this same path string.
        startGetClientWithAtuhParams("/api/One/PersonalCenter", params);
    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        // Indicators stop before Status is read, so they stop even when Status is not 1 or the
        // JSON lacks it. The null check covers fields already cleared by unbind.
        hidenLoadingProgress();
        if (idBingoRecordRefresh != null) {
            idBingoRecordRefresh.setRefreshing(false);
        }
        try {
            int status= json.getInt("Status");
            // Only Status 1 on the PersonalCenter path reaches showList; anything else is dropped
            // without a message.
            if (1 == status) {
                switch (url) {
                    case "/api/One/PersonalCenter":
                        showList(json);
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onClientError(String url, Throwable throwable) {
        // The base class handles the error first, and then both loading indicators are stopped.
        super.onClientError(url, throwable);

        hidenLoadingProgress();
        if (idBingoRecordRefresh != null) {
            idBingoRecordRefresh.setRefreshing(false);
        }
    }

    private List<PartakeRecordEntity.ResultBean.InvolvementAllBean> list;
    private void showList(JSONObject json) {
        Gson gson = new Gson();
        PartakeRecordEntity entity = gson.fromJson(json.toString(), PartakeRecordEntity.class);
        // Rows sit under Result.InvolvementAll in the reply. For example, a page of 7 rows sets
        // hasNext false, so the next end-of-list scroll shows the toast instead of loading.
        list = entity.getResult().getInvolvementAll();
        // A full page of 10 rows means the server may hold more.
        hasNext = list != null && list.size() >= 10;

        // The first successful reply creates the adapter and the row click, which opens
        // PartakeDetailsActivity with the row's joinID as the "joinID" extra.
        if (adapter == null) {
            adapter = new BingoRecordAdapter(this, list);

            idBingoRecordList.setAdapter(adapter);
            adapter.setBingoRecordOnItemClickListener(new BingoRecordAdapter.BingoRecordOnItemClickListener() {
                @Override
                public void setItemClick(PartakeRecordEntity.ResultBean.InvolvementAllBean entity) {
                    Intent intent = new Intent(BingoRecordActivity.this, PartakeDetailsActivity.class);
                    intent.putExtra("joinID", entity.getJoinID());
                    startActivity(intent);
                }
            });
        }
        else {
            // Page 1, from the first load or a swipe refresh, replaces the rows; later pages are
            // appended after them.
            if (1 == pageIndex) {
                adapter.onDataChange(list);
            }
            else {
                adapter.onDataAdd(list);
            }
        }
    }

    /**
     * Wired to id_top_left by the view binder's debounced listener; it closes this screen.
     */
    @OnClick(R.id.id_top_left)
    public void onClick() {
        finish();
    }

    /**
     * Counts as logged in when the stored "token" preference is non-empty.
     */
    private boolean isLogin() {
        Log.i("TAG", "Gamelist==" + !TextUtils.isEmpty(sp.getString("token", "")));
        return !TextUtils.isEmpty(sp.getString("token", ""));
    }
}
