/*
 * Shows a paged shop product list with a two-tab drop-down filter for category and sort order.
 * initViewsAndEvents builds the views in code, then issues the first GetProductListByPage request.
 * Every reply goes through onClientSuccess to onShowGoodsList, which on the first success also
 * reads the sort and category lists, builds the menu and creates the adapter. Later requests, from
 * pull-to-refresh, reaching the list end or a menu pick, go through getGoodsList using the shared
 * pageIndex, sort_id and type. Page 1 replaces the list while other pages append, and a failed
 * load-more rolls pageIndex back.
 */
package com.altenex.propertymanagementhelper.ui.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.adapters.GoodsListAdapter;
import com.altenex.propertymanagementhelper.adapters.dropdownmenu.ClassifyListAdapter;
import com.altenex.propertymanagementhelper.adapters.dropdownmenu.SortListAdapter;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.GoodsListEntity;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsListActivity extends BaseAppCompatActivity {

    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    @Bind(R.id.id_goodslistactivity_dropmenu)
    DropDownMenu mDropDownMenu;
    /**
     * One-based page sent with each request; reset to 1 by refresh and menu picks, raised by
     * load-more, and lowered again when a load-more request fails.
     */
    private int pageIndex = 1;
    private GoodsListAdapter adapter;
    /**
     * Holds only the latest reply's items; onShowGoodsList hands them to the adapter to replace or
     * append.
     */
    private List<GoodsListEntity.ResultEntity.DataEntity> goods_list;
    private List<GoodsListEntity.ResultEntity.SortByEntity> sort_list;
    /**
     * Category options from the first reply, with an "all categories" entry inserted at index 0 so
     * list positions match the menu rows.
     */
    private List<GoodsListEntity.ResultEntity.SortListEntity> classify_list;
    private SortListAdapter sortListAdapter;
    private ClassifyListAdapter classifyListAdapter;
    /**
     * Tab labels in the same order as popupViews: index 0 is the category tab and index 1 the sort
     * tab; picking row 0 in either list restores its label.
     */
    private String[] headers = {"全部分类", "默认排序"};
    /**
     * Holds the category list then the sort list, matching headers by position; they are added
     * only once, guarded by IsFirst.
     */
    private List<View> popupViews = new ArrayList<>();
    private ListView sortView;
    private ListView classifyView;
    /**
     * True until the drop-down menu is attached, either on the first successful list reply or on
     * the first error.
     */
    private boolean IsFirst = true;
    /**
     * Category id sent as "id"; null means no category filter.
     */
    private String sort_id;
    /**
     * Sort type sent as "t"; stays 0 until a sort row is picked.
     */
    private int type;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_goods_list;
    }

    /**
     * Shared by the recycler view and the scroll listener, which reads the last visible position
     * from it.
     */
    protected LinearLayoutManager linearLayoutManager;

    @Override
    protected void initView() {
        super.initView();
        // These views are built in code rather than inflated; the swipe layout wraps the list and
        // later becomes the drop-down menu's content view.
        swipeRefreshLayout = new SwipeRefreshLayout(this);
        recyclerView = new RecyclerView(this);
        sortView = new ListView(this);
        classifyView = new ListView(this);

        swipeRefreshLayout.addView(recyclerView);
        idTopBack.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorSwipeRefresh_1);
        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getGoodsList();
            }
        });

        linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        // adapter is still null at this point; the real adapter is set in onShowGoodsList once the
        // first page arrives.
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling has stopped, no load is in flight and the last
                // item is visible: with 10 items, lastVisibleItem 9 gives 9 + 1 == 10 and triggers
                // it.
                if (adapter != null && !isLoadingMore && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    try {
                        if (hasNext) {
                            // isLoadingMore blocks further triggers until onClientSuccess or
                            // onClientError clears it.
                            pageIndex++;
                            isLoadingMore = true;
                            swipeRefreshLayout.setRefreshing(true);
                            getGoodsList();
                        } else {
                            showToast(GoodsListActivity.this, "没有更多数据了");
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
                // Updated on every scroll so the idle check above compares against the current
                // last position.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * Requests the current page with the active category and sort; the reply is handled in
     * onClientSuccess under the same path.
     */
    private void getGoodsList() {
        RequestParams params = new RequestParams();
        params.put("id", sort_id);
        params.put("t", type);
        params.put("pageIndex", pageIndex);
        startGetClientWithHeaderParams("/api/Mall/GetProductListByPage", params);
    }


    int lastVisibleItem = -1;
    /**
     * Taken from each reply's next-page flag; when false, reaching the end shows a "no more data"
     * toast instead of loading.
     */
    private boolean hasNext = false;
    private boolean isLoadingMore = false;

    /**
     * 显示菜单
     */
    private void showDropDownMenu() {
        // The first call attaches the menu to the screen; later calls only create any list adapter
        // that is still missing.
        if (IsFirst) {
            IsFirst = false;

            // Must run after onShowGoodsList has set sort_list and classify_list, since it reads
            // both.
            initSortAdapterClassifyAdapter();

            popupViews.add(classifyView);
            popupViews.add(sortView);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setLayoutManager(linearLayoutManager);

            recyclerView.setBackgroundColor(getResources().getColor(R.color.main_dcdcdc));
            recyclerView.setAdapter(adapter);
            // Attaches the tab labels, the two popup lists and the swipe layout as the content
            // below the tabs.
            mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, swipeRefreshLayout);
        } else {
            initSortAdapterClassifyAdapter();
        }
    }

    private void initSortAdapterClassifyAdapter() {
        //加载排序Adapter
        if (null == sortListAdapter && !sort_list.isEmpty()) {
            sortListAdapter = new SortListAdapter(GoodsListActivity.this, sort_list);
            sortView.setDividerHeight(0);
            sortView.setAdapter(sortListAdapter);
            sortView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    sortListAdapter.setCheckItem(position);

                    // Row 0 puts back the "default sort" label; other rows show the picked name.
                    mDropDownMenu.setTabText(0 == position ? headers[1] : sort_list.get(position).getName());
                    mDropDownMenu.closeMenu();

                    // Every pick, row 0 included, takes its type from sort_list and restarts at
                    // page 1.
                    type = sort_list.get(position).getType();
                    pageIndex = 1;
                    getGoodsList();
                }
            });
        }
        //加载分类adapter
        if (null == classifyListAdapter) {
            // Built once; classify_list already holds the inserted "all" entry at row 0.
            classifyListAdapter = new ClassifyListAdapter(GoodsListActivity.this, classify_list);
            classifyView.setDividerHeight(0);
            classifyView.setAdapter(classifyListAdapter);
            classifyView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    classifyListAdapter.setCheckItem(position);
                    mDropDownMenu.setTabText(0 == position ? headers[0] : classify_list.get(position).getName());
                    mDropDownMenu.closeMenu();

                    // Row 0 is the inserted "all categories" entry, so the filter is cleared
                    // instead of sending that entry's ID.
                    if (0 == position)
                        sort_id = null;
                    else
                        sort_id = classify_list.get(position).getID();

                    pageIndex = 1;
                    getGoodsList();
                }
            });
        }
    }

    @Override
    protected void initEvent() {
        idTopTitle.setText("生活购物");
        // The first request sends no page, sort or category parameters; its reply is still handled
        // as page 1 because pageIndex starts at 1.
        showLoadingProgress(this);
        startGetClientWithHeader("/api/Mall/GetProductListByPage");
    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        hidenLoadingProgress();
        // The load-more lock and spinner are cleared before parsing, so a reply with another
        // status or url still lets the next load start.
        isLoadingMore = false;
        if (null != swipeRefreshLayout)
            swipeRefreshLayout.setRefreshing(false);
        try {
            int status = json.getInt("Status");
            // Only Status 1 on the product list path is handled; any other status or url is
            // ignored.
            if (1 == status) {
                switch (url) {
                    case "/api/Mall/GetProductListByPage":
                        onShowGoodsList(json);
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示商品列表
     */
    private void onShowGoodsList(JSONObject json) {
        if (null != swipeRefreshLayout)
            swipeRefreshLayout.setRefreshing(false);

        // The reply is parsed again for each value read; data, sort and category lists and the
        // next-page flag all come from the same JSON.
        goods_list = new Gson().fromJson(json.toString(), GoodsListEntity.class).getResult().getData();
        // Filter lists are read only on page 1 before the adapter exists, so later replies never
        // change the menu options.
        if (1 == pageIndex && null == adapter) {
            sort_list = new Gson().fromJson(json.toString(), GoodsListEntity.class).getResult().getSortBy();
            classify_list = new Gson().fromJson(json.toString(), GoodsListEntity.class).getResult().getSortList();
            GoodsListEntity.ResultEntity.SortListEntity sortAll = new GoodsListEntity.ResultEntity.SortListEntity();
            sortAll.setName("全部分类");
            sortAll.setID("");
            // Inserting at index 0 shifts every category down by one, matching the "all
            // categories" row the click handler treats as clearing the filter.
            classify_list.add(0, sortAll);
        }
        hasNext = new Gson().fromJson(json.toString(), GoodsListEntity.class).getResult().isHaveNext();
        if (null == adapter) {
            // Runs while adapter is still null, building the menu from the lists just read; the
            // setAdapter below then installs the real adapter.
            showDropDownMenu();
            adapter = new GoodsListAdapter(this, goods_list);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClick(new GoodsListAdapter.onItemClickListener() {
                @Override
                public void setCallback(GoodsListEntity.ResultEntity.DataEntity entity) {
                    Intent in = new Intent(GoodsListActivity.this, GoodsDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The detail screen receives the item as a Serializable under "goods" together
                    // with type 2.
                    bundle.putSerializable("goods", entity);
                    bundle.putInt("type", 2);
                    in.putExtras(bundle);
                    startActivity(in);
                }
            });
        } else {
            // Page 1 (refresh or a new filter) replaces the adapter's items; later pages are
            // appended.
            if (1 == pageIndex)
                adapter.onDataChange(goods_list);
            else
                adapter.onDateAdd(goods_list);
        }
    }

    @Override
    protected void onClientError(String url, Throwable throwable) {
        super.onClientError(url, throwable);
        Log.i("TAG", "pageIndex" + pageIndex);
        // A failed load-more undoes its page increment, so reaching the end again retries the same
        // page; the page never drops below 1.
        if (isLoadingMore) {
            isLoadingMore = false;
            if (pageIndex > 1)
                pageIndex--;
        }
        if (null != swipeRefreshLayout)
            swipeRefreshLayout.setRefreshing(false);
        // If the first request fails, the menu is still attached with its empty lists so the
        // content area appears; IsFirst is then false, so showDropDownMenu only builds adapters
        // later.
        if (IsFirst) {
            IsFirst = false;
            popupViews.add(classifyView);
            popupViews.add(sortView);
            mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, swipeRefreshLayout);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // initView must run first, since replies to initEvent's request use the recycler view and
        // swipe layout built there.
        initView();
        initEvent();
    }

    @OnClick(R.id.id_top_left)
    public void onClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drop-down first and leaves the screen only when none is open.
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }
}
