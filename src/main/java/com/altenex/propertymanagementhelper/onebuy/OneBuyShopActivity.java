/*
 * Shows the one-buy mall as a two-column grid loaded page by page from /api/One/HomeIndex.
 * initEvent sets up the grid, pull-to-refresh and the announcement link, then requests page 1.
 * Reaching the last item requests the next page while the last parsed response reports more, and a
 * pull resets to page 1. Each successful reply is parsed into bean, which creates the adapter,
 * replaces its data on page 1 or appends to it. pageIndex and isLoading are shared by the scroll
 * listener, refresh and reply handler.
 */
package com.altenex.propertymanagementhelper.onebuy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.adapters.OneBuyShopAdapter;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.OneHomeEntity;
import com.altenex.propertymanagementhelper.ui.activity.shop.AnnounceActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class OneBuyShopActivity extends BaseAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{

    @Bind(R.id.id_one_buy_recycleview)
    RecyclerView recycleview;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_top_lefttext)
    TextView idTopLefttext;
    @Bind(R.id.id_top_rightImg)
    ImageView idTopRightImg;
    @Bind(R.id.id_top_rightText)
    TextView idTopRightText;
    @Bind(R.id.id_top_right)
    LinearLayout idTopRight;
    @Bind(R.id.id_top_titlt_img)
    ImageView idTopTitltImg;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_Rlayout)
    RelativeLayout idTopRlayout;
    /**
     * Page number sent to the server, starting at 1; showOneStatus also reads it to choose between
     * replacing and appending rows.
     */
    private int pageIndex;
    /**
     * Set when an end-of-list load starts and cleared when a reply is handled, so the many scroll
     * callbacks at the bottom send one request.
     */
    private boolean isLoading = false;

    private OneBuyShopAdapter adapter;
    /**
     * Last parsed response; its haveNext flag decides whether scrolling to the end loads another
     * page.
     */
    private OneHomeEntity bean;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.activity_one_buy_shop)
    LinearLayout activityOneBuyShop;
    @Bind(R.id.id_one_buy_announce)
    TextView idOneBuyAnnounce;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_one_buy_shop;
    }

    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
        idTopTitle.setText("商城");
    }

    @Override
    protected void initEvent() {
        // GridLayoutManager is a LinearLayoutManager, so the grid can go to setRecyclerScroll,
        // which only needs findLastVisibleItemPosition.
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recycleview.setLayoutManager(layoutManager);
        setRecyclerScroll(layoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The spinner is hidden again when the reply is handled, on both the success and the
        // failure path.
        showLoadingProgress(this);
        // Start at page 1, so that later replies with pageIndex 1 replace the rows instead of
        // appending.
        pageIndex = 1;
        idOneBuyAnnounce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OneBuyShopActivity.this, AnnounceActivity.class);
                startActivity(intent);
            }
        });
        // First load; its reply creates the adapter in showOneStatus.
        httpGetOneHome();
    }
    //滑动监听
    private void setRecyclerScroll(final LinearLayoutManager layoutManager){
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // End-of-list test: with 10 items, the last visible position 9 plus 1 equals 10,
                // so this branch runs.
                if (lastVisibleItem + 1 == adapter.getItemCount()) {
                    boolean isRefreshing = swipeRefreshLayout.isRefreshing();
                    if (isRefreshing) {
                        // While a pull-to-refresh runs, no page is requested; only a removal
                        // notice at position getItemCount() is posted.
                        adapter.notifyItemRemoved(adapter.getItemCount());
                    } else {
                        if (!isLoading) {
                            // Set before haveNext is checked, so when no page is left it stays
                            // true and the "all loaded" toast shows once, until a later reply
                            // clears it.
                            isLoading = true;
                            // haveNext comes from the last reply, so the first page must be parsed
                            // before paging can continue.
                            if (bean.getResult().isHaveNext()) {
                                // Incremented only when another page exists; the reply then
                                // appends because pageIndex is above 1.
                                ++pageIndex;
                                httpGetOneHome();
                            } else {
                                Toast.makeText(OneBuyShopActivity.this, "已加载全部", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }
        });
    }
    //数据请求
    private void httpGetOneHome(){
        // Only pageIndex is sent; the base class sends the authenticated GET, and the reply is
        // matched on this same path in onClientSuccess.
        RequestParams params = new RequestParams();
        params.put("pageIndex", pageIndex);
        startGetClientWithAtuhParams("/api/One/HomeIndex", params);
    }

    @Override
    protected void onClientSuccess(final String url,JSONObject json) {
        try {
            // Only Status 1 counts as success; any other value clears the loading states here so
            // that scrolling and refresh can try again.
            int status = json.getInt("Status");
            if (1 == status) {
                switch (url){
                    case "/api/One/HomeIndex":
                        showOneStatus(json);
                        break;
                }
            } else {
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
                hidenLoadingProgress();
                showToast(this, json.getString("Result"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //数据返回
    private void showOneStatus(JSONObject json) {
        // The whole reply, not just Result, is parsed into the entity.
        bean = new Gson().fromJson(json.toString(), OneHomeEntity.class);
        // The first reply creates the adapter; after that, page 1 (first load or refresh) replaces
        // the rows and, for example, page 3 adds its items after those of pages 1 and 2.
        if (adapter == null) {
            adapter = new OneBuyShopAdapter(this, bean);
            recycleview.setAdapter(adapter);
        }  else if (pageIndex == 1) {
            adapter.setListBean(bean);
        } else {
            adapter.addListBean(bean);
        }
        // Cleared only after the adapter holds the new rows, so no further page is requested
        // before then.
        isLoading = false;
        swipeRefreshLayout.setRefreshing(false);
        hidenLoadingProgress();

    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    /**
     * Tapping the top-left container closes the screen.
     */
    @OnClick(R.id.id_top_left)
    public void onClick() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from the content view through the generated ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        // A pull resets to page 1, so the reply replaces the grid's rows rather than appending to
        // them.
        pageIndex = 1;
        httpGetOneHome();
    }
}
