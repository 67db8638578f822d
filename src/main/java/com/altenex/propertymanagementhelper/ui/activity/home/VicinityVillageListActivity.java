/*
 * Lists communities near the stored location one page at a time and returns the one the user taps.
 * initEvent fetches page 1 once, swipe refresh resets to page 1, and reaching the list's end
 * fetches the next page while hasNext holds. Replies arrive in onClientSuccess, which builds the
 * adapter on the first reply and afterwards replaces or appends rows according to pageIndex. A
 * failed request or a status other than 1 rolls pageIndex back. A tap saves the village name and
 * id to shared preferences and finishes with result code 7.
 */
package com.altenex.propertymanagementhelper.ui.activity.home;

import android.content.SharedPreferences;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.altenex.propertymanagementhelper.adapters.VicinityVillageListAdapter;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.VicinityVillageListEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 附近小区列表
 */
public class VicinityVillageListActivity extends BaseAppCompatActivity {

    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_vicinityVillageListActivity_list)
    RecyclerView idVicinityVillageListActivityList;
    @Bind(R.id.id_vicinityVillageListActivity_refresh)
    SwipeRefreshLayout idVicinityVillageListActivityRefresh;

    private LinearLayoutManager linearLayoutManager;
    private List<VicinityVillageListEntity.ResultEntity.DataEntity> list;
    private VicinityVillageListAdapter adapter;
    private boolean hasNext = false;
    /**
     * The 1-based page to request. It is rolled back by one after a failed page so the next scroll
     * retries it, and it never drops below 1.
     */
    private int pageIndex = 1;
    /**
     * Last visible row position, refreshed in onScrolled and compared with the item count when
     * scrolling stops.
     */
    int lastVisibleItem = -1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_vicinity_village_list;
    }

    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        idVicinityVillageListActivityRefresh.setColorSchemeResources(R.color.colorPrimaryMain);
        idVicinityVillageListActivityList.setLayoutManager(linearLayoutManager);
        // adapter is null here on creation, and onClientSuccess attaches it with the first page.
        idVicinityVillageListActivityList.setAdapter(adapter);
        idVicinityVillageListActivityRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getVicinityCommunity();
            }
        });
        idVicinityVillageListActivityList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // End-of-list check: 20 rows with a last visible position of 19 gives 19 + 1 ==
                // 20.
                if (adapter != null && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    //发起网络请求
                    try {
                        if (hasNext) {
                            // The refresh spinner doubles as an in-flight flag. It is set before a
                            // page request and cleared on success or error, so a second idle event
                            // during loading does not skip a page.
                            if (idVicinityVillageListActivityRefresh.isRefreshing()) {
                                return;
                            }
                            pageIndex++;
                            idVicinityVillageListActivityRefresh.setRefreshing(true);
                            getVicinityCommunity();
                        } else {
                            // Reaching the end with hasNext false shows a no-more-data toast each
                            // time scrolling stops there.
                            showToast(VicinityVillageListActivity.this, "没有更多数据了");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("Tag", "程序出错：catch==" + e);
                    }
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        idTopTitle.setText("选择小区");
        // Runs once per creation, so the first page is not fetched again when the user comes back
        // to this screen.
        getVicinityCommunity();
    }

    @Override
    protected void onClientError(String url, Throwable throwable) {
        super.onClientError(url, throwable);
        // Undoes the increment made before a next-page request, so the same page is asked for
        // again. Page 1 is left as it is.
        if (pageIndex > 1) {
            pageIndex--;
        }
        if (idVicinityVillageListActivityRefresh != null){
            idVicinityVillageListActivityRefresh.setRefreshing(false);
        }
    }

    @Override
    protected void onClientSuccess(String action_url, JSONObject baseResponse) {
        if (idVicinityVillageListActivityRefresh != null){
            idVicinityVillageListActivityRefresh.setRefreshing(false);
        }
        try {
            int status = baseResponse.getInt("Status");
            // Only status 1 is handled, and only for the coordinates path. Other statuses undo the
            // page increment and show Result as a toast.
            if (1 == status) {
                switch (action_url) {
                    case "/api/Community/GetListByCoordinates":
                        Gson gson = new Gson();
                        list = gson.fromJson(baseResponse.toString(), VicinityVillageListEntity.class).getResult().getData();
                        // The reply is mapped onto VicinityVillageListEntity. Its data list
                        // becomes this page's rows, and its next-page flag sets hasNext.
                        hasNext = gson.fromJson(baseResponse.toString(), VicinityVillageListEntity.class).getResult().isHaveNext();
                        if (adapter == null) {
                            adapter = new VicinityVillageListAdapter(this, list);
                            idVicinityVillageListActivityList.setAdapter(adapter);
                            adapter.setOnItemClick(new VicinityVillageListAdapter.onItemClickListener() {
                                @Override
                                public void onClick(String name, String id) {
                                    SharedPreferences.Editor editor = sp.edit();
                                    editor.putString("VillageName", name);
                                    editor.putString("VillageID", id);
                                    editor.apply();
                                    // Result code 7 tells the caller that a village was chosen.
                                    // The name and id travel through shared preferences, not
                                    // through the result intent.
                                    VicinityVillageListActivity.this.setResult(7);
                                    VicinityVillageListActivity.this.finish();
                                }
                            });
                        } else {
                            if (1 == pageIndex) {
                                adapter.onDataChange(list);
                            } else {
                                adapter.onDataAdd(list);
                            }
                        }
                        break;
                    default:
                        break;
                }
            } else {
                if (pageIndex > 1) {
                    pageIndex--;
                }
                showToast(this, baseResponse.getString("Result"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    @OnClick(R.id.id_top_left)
    public void onClick() {
        this.finish();
    }

    private void getVicinityCommunity() {
        RequestParams params = new RequestParams();
        // Coordinates come from preferences as strings, and when none were saved, fixed fallback
        // coordinates are sent instead.
        params.put("lng", sp.getString("loc_lng", "121.64704"));
        params.put("lat", sp.getString("loc_lat", "29.890771"));
        params.put("pageIndex", pageIndex);
        // The reply's path must match the case label in onClientSuccess for the rows to be shown.
        startGetClientWithHeaderParams("/api/Community/GetListByCoordinates", params);
    }

}
