/*
 * Shows one of two paged lists for a product, chosen by the intent extra tag. With 0 it lists
 * participators of one period from /api/One/GetParticipatorByPage, and with 1 it lists past
 * periods from /api/One/GetPastPeriodByPage. initEvent reads tag, Period and ID, attaches the
 * matching end-of-list scroll listener and requests page 1, and a pull requests page 1 again.
 * Every reply clears the spinner, isLoading and the refresh state. The matching showMyList method
 * then merges earlier rows when pageIndex is above 1 and installs a new adapter. bean1 and
 * adapter1 serve tag 0, bean2 and adapter2 serve tag 1, and both paths share pageIndex and
 * isLoading.
 */
package com.altenex.propertymanagementhelper.onebuy;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.adapters.OneBuyAllAdapter2;
import com.altenex.propertymanagementhelper.adapters.OneBuyUserAdapter2;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.OneBuyAllEntity;
import com.altenex.propertymanagementhelper.bean.OneBuyUserEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class OneBuyUserListActivity extends BaseAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    /**
     * Participator data shown so far, merged across pages; its haveNext flag decides whether
     * scrolling loads more.
     */
    private OneBuyUserEntity bean1;
    /**
     * Past-period data shown so far, merged across pages, used the same way for tag 1.
     */
    private OneBuyAllEntity bean2;
    private OneBuyUserAdapter2 adapter1;
    private OneBuyAllAdapter2 adapter2;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;

    /**
     * 0 selects participators and 1 past periods; any other value attaches no listener and sends
     * no first request, yet a pull then loads past periods.
     */
    private int tag;
    /**
     * Sent only with the participator request.
     */
    private int Period;
    /**
     * Product id, sent with both requests.
     */
    private String ID;
    private int pageIndex = 1;
    /**
     * Set when an end-of-list load starts and cleared at the top of every handled reply, so one
     * page is requested at a time.
     */
    private boolean isLoading;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_one_buy_user;
    }

    @Override
    protected void initEvent() {
        // The intent must carry extras, or getExtras() returns null and this throws; a missing int
        // key reads as 0 and a missing ID as null.
        tag = getIntent().getExtras().getInt("tag");
        Period = getIntent().getExtras().getInt("Period");
        ID = getIntent().getExtras().getString("ID");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Only the listener for the chosen list is attached, because each one reads its own
        // adapter and bean.
        if (tag == 0){
            setRecyclerScroll(layoutManager);
        } else if (tag == 1){
            setRecyclerScroll2(layoutManager);
        }
        if (tag == 0){
            httpGetOneParticipator();
        } else if (tag == 1){
            httpGetOnePeriod();
        }
    }

    @Override
    protected void initView() {
        idTopBack.setVisibility(View.VISIBLE);
        idTopTitle.setText("详情");
    }

    //滑动监听(参与者列表)
    private void setRecyclerScroll(final LinearLayoutManager layoutManager){
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // With 20 rows, last visible position 19 plus 1 equals 20, which starts the
                // next-page check.
                if (lastVisibleItem + 1 == adapter1.getItemCount()) {
                    boolean isRefreshing = swipeRefreshLayout.isRefreshing();
                    if (isRefreshing) {
                        adapter1.notifyItemRemoved(adapter1.getItemCount());
                    } else {
                        if (!isLoading) {
                            // Stays true when no page is left, so the "all loaded" toast shows
                            // once until a later reply clears it.
                            isLoading = true;
                            if (bean1.getResult().isHaveNext()) {
                                // The reply sees pageIndex above 1 and keeps the rows already
                                // shown.
                                ++pageIndex;
                                httpGetOneParticipator();//参与者列表
                            } else {
                                Toast.makeText(OneBuyUserListActivity.this, "已加载全部", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }
        });
    }
    //滑动监听(往期公布)
    private void setRecyclerScroll2(final LinearLayoutManager layoutManager){
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if (lastVisibleItem + 1 == adapter2.getItemCount()) {
                    boolean isRefreshing = swipeRefreshLayout.isRefreshing();
                    if (isRefreshing) {
                        adapter2.notifyItemRemoved(adapter2.getItemCount());
                    } else {
                        if (!isLoading) {
                            isLoading = true;
                            if (bean2.getResult().isHaveNext()) {
                                ++pageIndex;
                                httpGetOnePeriod();//往期公布
                            } else {
                                Toast.makeText(OneBuyUserListActivity.this, "已加载全部", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }
        });
    }


    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    @Override
    protected void onClientSuccess(final String url, JSONObject json) {
        // Cleared before Status is checked, so failure replies also end the refresh and allow
        // paging again.
        hidenLoadingProgress();
        isLoading = false;
        swipeRefreshLayout.setRefreshing(false);
        try {
            int status = json.getInt("Status");
            if (1 == status) {
                // The request path picks the parser, so each list's reply only updates its own
                // bean and adapter.
                switch (url) {
                    case "/api/One/GetParticipatorByPage":
                        showMyList1(json);
                        break;
                    case "/api/One/GetPastPeriodByPage":
                        showMyList2(json);
                        break;
                }
            } else {
                showToast(this, json.getString("Result"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //加载数据(参与者列表)
    private void showMyList1(JSONObject json){
        // Each response gets a new adapter. A later page holds the rows already shown before its
        // own.
        OneBuyUserEntity shown = bean1;
        // The earlier data was kept just before, because this assignment replaces it.
        bean1 = new Gson().fromJson(json.toString(), OneBuyUserEntity.class);
        // For example, page 2 with 10 new rows after 10 shown gives 20 rows; on page 1 (first load
        // or refresh) the new rows stand alone.
        if (pageIndex > 1) {
            bean1.getResult().getParticipators().addAll(0, shown.getResult().getParticipators());
        }
        // The merged entity holds every row, so a new adapter built from it shows the whole list.
        adapter1 = new OneBuyUserAdapter2(this, bean1);
        recyclerView.setAdapter(adapter1);
        swipeRefreshLayout.setRefreshing(false);
    }
    //加载数据(往期公布)
    private void showMyList2(JSONObject json) {
        // Same merge as the participator list, applied to past periods.
        OneBuyAllEntity shown = bean2;
        bean2 = new Gson().fromJson(json.toString(), OneBuyAllEntity.class);
        // On page 1 the previous data is dropped, which is what a refresh relies on.
        if (pageIndex > 1) {
            bean2.getResult().getPastPeriods().addAll(0, shown.getResult().getPastPeriods());
        }
        adapter2 = new OneBuyAllAdapter2(this, bean2);
        recyclerView.setAdapter(adapter2);
        swipeRefreshLayout.setRefreshing(false);
    }
    //数据请求(参与者列表)
    private void httpGetOneParticipator() {
        RequestParams params = new RequestParams();
        params.put("productID", ID);
        // Period narrows the participators to one period; the past-period request leaves it out.
        params.put("period", Period);
        params.put("pageIndex", pageIndex);
        startGetClientWithAtuhParams("/api/One/GetParticipatorByPage", params);
    }
    //数据请求(往期公布)
    private void httpGetOnePeriod() {
        RequestParams params = new RequestParams();
        params.put("productID", ID);
        // Past periods are paged by product only.
        params.put("pageIndex", pageIndex);
        startGetClientWithAtuhParams("/api/One/GetPastPeriodByPage", params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from the content view through the generated ViewBinder.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.id_top_back)
    public void onClick() {
        this.finish();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the showMyList methods drop earlier rows instead of merging them.
        pageIndex = 1;
        // Any tag other than 0 refreshes the past-period list.
        if (tag == 0){
            httpGetOneParticipator();
        } else {
            httpGetOnePeriod();
        }

    }
}
