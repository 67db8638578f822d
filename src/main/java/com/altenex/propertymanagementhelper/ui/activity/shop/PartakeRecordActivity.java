/*
 * Shows the user's participation records as a paged, pull-to-refresh vertical list, ten records
 * per page, loaded from /api/One/PersonalCenter. initEvent wires the list, the refresh gesture and
 * the scroll listener, then requests page 1. Responses arrive in onClientSuccess or onClientError.
 * showList parses the records with Gson and sets hasNext from the page size. On the first response
 * it creates the adapter; later it replaces the adapter's data when pageIndex is 1 and appends
 * otherwise. pageIndex, hasNext and lastVisibleItem are shared by the refresh listener, the scroll
 * listener and the response handler.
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
import com.altenex.propertymanagementhelper.adapters.PartakeRecordAdapter;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.PartakeRecordEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PartakeRecordActivity extends BaseAppCompatActivity {

    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_partake_record_list)
    RecyclerView idPartakeRecordList;
    @Bind(R.id.id_partake_record_refresh)
    SwipeRefreshLayout idPartakeRecordRefresh;
    @Bind(R.id.id_top_rightText)
    TextView idTopRightText;
    @Bind(R.id.id_top_right)
    LinearLayout idTopRight;
    @Bind(R.id.activity_partake_record)
    LinearLayout activityPartakeRecord;
    /**
     * Null until the first successful response; showList uses that null to decide whether to
     * create the adapter or update it.
     */
    PartakeRecordAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * 1-based page number sent with each request; the refresh listener resets it to 1 and the
     * scroll listener increments it.
     */
    private int pageIndex = 1;
    private List<PartakeRecordEntity.ResultBean.InvolvementAllBean> list;
    /**
     * Position of the last visible row, refreshed on every scroll event.
     */
    protected int lastVisibleItem = -1;
    /**
     * Stays false until a response holds at least ten records, so scrolling to the end before then
     * only shows the no-more-data toast.
     */
    private boolean hasNext = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_partake_record;
    }

    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
        idTopRight.setVisibility(View.VISIBLE);
        idTopRightText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        idTopTitle.setText("参与记录");
        idTopRightText.setText("中奖记录");
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        idPartakeRecordList.setItemAnimator(new DefaultItemAnimator());
        idPartakeRecordRefresh.setColorSchemeResources(R.color.colorSwipeRefresh_1);
        idPartakeRecordList.setLayoutManager(layoutManager);
        // adapter is still null at this point; the adapter that shows data is attached in showList
        // once a response arrives.
        idPartakeRecordList.setAdapter(adapter);

        idPartakeRecordRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes showList replace the list contents instead of
                // appending to them.
                pageIndex = 1;
                getPartakeRecordList();
            }
        });
        //中奖记录
        idTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PartakeRecordActivity.this, BingoRecordActivity.class);
                startActivity(intent);
            }
        });
        //滑倒底部加载更多
        idPartakeRecordList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // More is loaded only when scrolling stops with the last row visible. For example,
                // with 10 rows, lastVisibleItem 9 gives 9 + 1 == 10.
                if (adapter != null && newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == adapter.getItemCount()) {
                    try {
                        if (hasNext) {
                            // The page number is advanced before the request, so showList sees a
                            // pageIndex above 1 and appends the new rows.
                            pageIndex++;
                            idPartakeRecordRefresh.setRefreshing(true);
                            getPartakeRecordList();
                        } else {
                            showToast(PartakeRecordActivity.this, "没有更多数据了");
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
                // Cached here because onScrollStateChanged has no position of its own to compare
                // with the item count.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();//拿到最后的位置
            }
        });
        // Shown for the first load only; both onClientSuccess and onClientError hide it.
        showLoadingProgress(this);
        getPartakeRecordList();
    }

    /**
     * Requests the page at pageIndex. The page size of 10 must match the threshold showList uses
     * for hasNext, and Type is always 1.
     */
    private void getPartakeRecordList() {
        RequestParams params = new RequestParams();
        params.put("pageIndex", pageIndex);//页码从1开始
        params.put("Type", 1);
        params.put("pageSize", 10);//每页的条数
        startGetClientWithAtuhParams("/api/One/PersonalCenter", params);
    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        // The loading dialog and the refresh spinner are stopped before parsing, so they also stop
        // when Status is not 1 or the JSON cannot be read.
        hidenLoadingProgress();
        if (idPartakeRecordRefresh != null) {
            idPartakeRecordRefresh.setRefreshing(false);
        }
        try {
            int status = json.getInt("Status");
            // Only Status 1 reaches showList; any other status is dropped without a message.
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
    protected void onClientError(String url, Throwable t) {
        super.onClientError(url, t);
        hidenLoadingProgress();
        if (idPartakeRecordRefresh != null) {
            idPartakeRecordRefresh.setRefreshing(false);
        }
    }

    private void showList(JSONObject json) {
        Gson gson = new Gson();
        // list is overwritten by each response, so it holds only the latest page, not every row
        // loaded so far.
        list = gson.fromJson(json.toString(), PartakeRecordEntity.class).getResult().getInvolvementAll();
        // A full page of 10 records means another page may follow.
        hasNext = list != null && list.size() >= 10;
        // The first response creates the adapter and its item click listener. After that, page 1
        // replaces the data and any later page appends to it.
        if (adapter == null) {
            adapter = new PartakeRecordAdapter(this, list);
            idPartakeRecordList.setAdapter(adapter);
            adapter.setPartakeRecordOnItemClickListener(new PartakeRecordAdapter.PartakeRecordOnItemClickListener() {
                @Override
                public void setItemClick(PartakeRecordEntity.ResultBean.InvolvementAllBean bean) {
                    Intent intent = new Intent(PartakeRecordActivity.this, PartakeDetailsActivity.class);
                    // The tapped record's joinID is passed under the extra key "joinID" for the
                    // details screen.
                    intent.putExtra("joinID", bean.getJoinID());
                    Log.e("TAG", "joinID========================: " + bean.getJoinID());
                    startActivity(intent);
                }
            });
        } else if (1 == pageIndex) {
            adapter.onDataChange(list);
        } else {
            adapter.onDataAdd(list);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @Bind fields and the @OnClick handler to views in this activity's content
        // view.
        ButterKnife.bind(this);
    }


    private boolean isLogin() {
        // Reports logged in when the shared preferences hold a non-empty "token" value.
        String token = sp.getString("token", "");
        Log.i("TAG", "Gamelist==" + !TextUtils.isEmpty(token));
        return !TextUtils.isEmpty(token);
    }

    /**
     * Runs when the top-left header view is tapped and closes the screen.
     */
    @OnClick(R.id.id_top_left)
    public void onClick() {
        finish();
    }

}
