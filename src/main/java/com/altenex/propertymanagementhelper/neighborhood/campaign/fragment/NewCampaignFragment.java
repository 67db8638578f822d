/*
 * Shows a paged, filterable list of community campaigns in a RecyclerView inside a
 * SwipeRefreshLayout, under a drop-down menu whose tabs choose a campaign type and a date range.
 * initViewsAndEvents builds views and listeners first, then requests the type list and the first
 * page; onClientSuccess routes each reply by URL to showTypeList or showCampaignList. Every filter
 * pick, pull-to-refresh, scroll to the end and detail result goes through refreshCampaignList,
 * which sends the filter fields as request parameters, so those fields are the shared state. The
 * refreshing indicator keeps a second page load from starting while one is pending.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseFragment;
import com.altenex.propertymanagementhelper.bean.CampaignListEntity;
import com.altenex.propertymanagementhelper.bean.CampaignTypeListEntity;
import com.altenex.propertymanagementhelper.neighborhood.campaign.adapter.CampaignSortAndDayAdapter;
import com.altenex.propertymanagementhelper.neighborhood.campaign.adapter.CampaignTypeListAdapter;
import com.altenex.propertymanagementhelper.neighborhood.campaign.adapter.NeighborhCampaignListAdapter;
import com.altenex.propertymanagementhelper.neighborhood.campaign.detail.CampaignDetailActivity;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 　Description:新活动
 */
public class NewCampaignFragment extends BaseFragment {
    /**
     * Filled by the view binder; setDropDownMenu later makes swipeRefreshLayout its content below
     * the tabs.
     */
    @Bind(R.id.id_newCampaignFragment_dropmenu)
    DropDownMenu idNewCampaignFragmentDropmenu;
    protected NeighborhCampaignListAdapter adapter;
    protected RecyclerView recyclerView;
    /**
     * Holds only the page from the most recent list reply, not every row shown.
     */
    List<CampaignListEntity.ResultEntity.ListEntity> list;
    private LinearLayoutManager linearLayoutManager;
    private CampaignTypeListAdapter typeListAdapter;
    private CampaignSortAndDayAdapter TimeAdapter;
    private CampaignSortAndDayAdapter dayAdapter;
    private List<CampaignTypeListEntity.ResultEntity> type_list;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ListView TypeListView;
    private ListView TimeListView;
    private ListView DayListView;
    private List<View> popupViews = new ArrayList<>();

    /**
     * Sort labels; time_list_id maps each position to parameter t, so both arrays need the same
     * length.
     */
    private String[] time_list_text = new String[]{"开始时间", "发布时间", "报名人数"};
    private int[] time_list_id = new int[]{0, 1, 2};

    /**
     * Initial tab titles, in the same order as popupViews: type tab first, day tab second.
     */
    private String headers[] = {"所有类型", "一周内"};
    /**
     * Date-range choices; day_list_id maps each position to parameter w, and position 2 equals the
     * default dayRange and the text of headers[1].
     */
    private String[] day_list_text = new String[]{"全部", "今天", "一周内", "一个月内", "三个月内", "半年内", "一年内"};
    private int[] day_list_id = new int[]{0, 1, 2, 3, 4, 5, 6};

    /**
     * Paging starts at 1 and is reset to 1 on every filter change. activityID "-1" matches the
     * all-types entry prepended to the type list. dayRange 2 is the week choice shown in
     * headers[1].
     */
    protected int pageIndex = 1;
    protected String activityID = "-1";
    protected int timeSort = 0;
    protected int dayRange = 2;
    /**
     * Updated on every scroll and compared with the item count when scrolling stops.
     */
    int lastVisibleItem = -1;

    /**
     * Set from each list reply; while false, reaching the end loads nothing more.
     */
    protected boolean hasNext = false;
    /**
     * Sent as parameter d. A subclass field with the same name is not seen by the code in this
     * class.
     */
    protected int campaignStatus = 0;
    private int REFRESH_LIST = 10002;


    @Override
    protected void initView() {
        // All views are built in code; swipeRefreshLayout is handed to the menu as content in
        // showTypeList or onClientError.
        swipeRefreshLayout = new SwipeRefreshLayout(getActivity());
        recyclerView = new RecyclerView(getActivity());
        TimeListView = new ListView(getActivity());

        TypeListView = new ListView(getActivity());
        DayListView = new ListView(getActivity());
        TimeListView.setDivider(null);
        TypeListView.setDivider(null);
        DayListView.setDivider(null);

        TimeAdapter = new CampaignSortAndDayAdapter(getActivity(), time_list_text);
        dayAdapter = new CampaignSortAndDayAdapter(getActivity(), day_list_text);
        DayListView.setAdapter(dayAdapter);
        TimeListView.setAdapter(TimeAdapter);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccentMain);
        swipeRefreshLayout.addView(recyclerView);
        // Reloads from page 1 with the current filters; the indicator shown here is cleared in
        // onClientSuccess or onClientError.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                refreshCampaignList();
            }
        });
        TimeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each pick checks the row, closes the menu, stores the mapped id and reloads from
                // page 1.
                TimeAdapter.setCheckItem(position);
                idNewCampaignFragmentDropmenu.setTabText(position == 0 ? headers[0] : time_list_text[position]);
                idNewCampaignFragmentDropmenu.closeMenu();
                timeSort = time_list_id[position];
                pageIndex = 1;
                refreshCampaignList();
            }
        });
        TypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the prepended all-types entry, so it sets activityID to "-1" and
                // the tab shows headers[0].
                typeListAdapter.setCheckItem(position);
                Log.i("TAG", "setTabText: ==" + (position == 0 ? headers[0] : type_list.get(position).getText()));
                idNewCampaignFragmentDropmenu.setTabText(position == 0 ? headers[0] : type_list.get(position).getText());
                idNewCampaignFragmentDropmenu.closeMenu();
                activityID = type_list.get(position).getValue();
                pageIndex = 1;
                refreshCampaignList();
            }
        });
        DayListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dayAdapter.setCheckItem(position);
                // Position 2 shows headers[1], the same text as day_list_text[2]; dayRange equals
                // the position because day_list_id runs 0 to 6.
                idNewCampaignFragmentDropmenu.setTabText(position == 2 ? headers[1] : day_list_text[position]);
                idNewCampaignFragmentDropmenu.closeMenu();
                dayRange = day_list_id[position];
                pageIndex = 1;
                refreshCampaignList();
            }
        });
        // Loads the next page when scrolling stops on the last row. Example: with 10 rows and last
        // visible index 9, 9 + 1 == 10, so page 2 is requested if hasNext is true.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (adapter != null) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                        try {
                            // The refreshing indicator also marks a pending request: it is set
                            // before the call and cleared by the reply or error, so another idle
                            // event during the load does nothing.
                            if (hasNext && !swipeRefreshLayout.isRefreshing()) {
                                pageIndex++;
                                Log.e("Tag", "pageIndex++" + pageIndex);
                                swipeRefreshLayout.setRefreshing(true);
                                refreshCampaignList();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("Tag", "程序出错：catch==" + e);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        // Both requests are sent without waiting on each other; replies are told apart by URL in
        // onClientSuccess.
        startGetClientWithHeader("/api/Activity/GetActivityType");
        getCampaignList();
    }

    private void getCampaignList() {
        // The loading dialog is hidden only when a list reply with Status 1 arrives.
        showLoadingProgress(getActivity());
        refreshCampaignList();
    }

    protected void refreshCampaignList() {
        // Each request carries the full filter state: community from the "VillageID" preference
        // (empty if unset), sort t, type activityID, range w, status d and the page.
        RequestParams params = new RequestParams();
        params.put("communityID", sp.getString("VillageID",""));
        params.put("t", timeSort);
        params.put("activityID", activityID);
        params.put("w", dayRange);
        params.put("d", campaignStatus);
        params.put("pageIndex", pageIndex);
        Log.i("TAG", "getCampaignList: ==" + params.toString());
        startGetClientWithAtuhParams("/api/Activity/Info", params);
    }

    @Override
    protected void onClientSuccess(String URL, JSONObject json) {
        // Cleared before the status check, so a reply with any Status ends the refresh and
        // unblocks paging.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        try {
            int status = json.getInt("Status");
            // Only Status 1 is acted on; other statuses and a JSONException leave the list and
            // menu unchanged.
            if (1 == status) {
                switch (URL) {
                    case "/api/Activity/Info":
                        hidenLoadingProgress();
                        showCampaignList(json);
                        break;
                    case "/api/Activity/GetActivityType":
                        showTypeList(json);
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showTypeList(JSONObject json) {
        Gson gson = new Gson();
        // Prepends an all-types entry with value "-1", so row 0 means no type filter and server
        // types start at row 1.
        type_list = gson.fromJson(json.toString(), CampaignTypeListEntity.class).getResult();
        CampaignTypeListEntity.ResultEntity allButton = new CampaignTypeListEntity.ResultEntity();
        allButton.setText("所有类型");
        allButton.setValue("-1");
        type_list.add(0, allButton);
        typeListAdapter = new CampaignTypeListAdapter(getActivity(), type_list);
        TypeListView.setAdapter(typeListAdapter);
        // The order of popupViews must match headers: the type list under the first tab, the day
        // list under the second.
        popupViews.add(TypeListView);
        popupViews.add(DayListView);
        idNewCampaignFragmentDropmenu.setDropDownMenu(Arrays.asList(headers), popupViews, swipeRefreshLayout);
    }

    protected void showCampaignList(JSONObject json) {
        Gson gson = new Gson();
        // The reply is parsed twice, once for the rows and once for the haveNext flag.
        list = gson.fromJson(json.toString(), CampaignListEntity.class).getResult().getList();
        hasNext = gson.fromJson(json.toString(), CampaignListEntity.class).getResult().isHaveNext();
        // The first reply creates the adapter. After that, page 1 (a new filter or a refresh)
        // replaces the rows and later pages are appended.
        if (adapter == null) {
            adapter = new NeighborhCampaignListAdapter(getActivity(), list);
            adapter.setListener(new NeighborhCampaignListAdapter.onItemListener() {
                @Override
                public void setClickListener(CampaignListEntity.ResultEntity.ListEntity listEntity) {
                    // The detail screen's result returns to onActivityResult.
                    Intent intent = new Intent(getActivity(), CampaignDetailActivity.class);
                    intent.putExtra("activityID", listEntity.getActivityID());
                    intent.putExtra("activityName", listEntity.getTitle());
                    startActivityForResult(intent, 2212);
                }
            });
            recyclerView.setAdapter(adapter);
        } else {
            if (pageIndex == 1) {
                adapter.onDataChange(list);
            } else {
                adapter.onDateAdd(list);
            }
        }
    }

    @Override
    protected void onClientError(String URL, Throwable e) {
        super.onClientError(URL, e);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // If the type request fails, the menu is still built, holding only the all-types entry, so
        // the filter tabs appear either way.
        switch (URL) {
            case "/api/Activity/GetActivityType":
                type_list = new ArrayList<>();
                CampaignTypeListEntity.ResultEntity allButton = new CampaignTypeListEntity.ResultEntity();
                allButton.setText("所有类型");
                allButton.setValue("-1");
                type_list.add(0, allButton);
                typeListAdapter = new CampaignTypeListAdapter(getActivity(), type_list);
                TypeListView.setAdapter(typeListAdapter);
                popupViews.add(TypeListView);
                popupViews.add(DayListView);
                idNewCampaignFragmentDropmenu.setDropDownMenu(Arrays.asList(headers), popupViews, swipeRefreshLayout);
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_new_campaign;
    }

    @Override
    protected void initViewsAndEvents() {
        // initView must run first, because the reply handlers use the views and adapters it
        // creates.
        initView();
        initEvent();
    }

    /**
     * Public way to reload from page 1 with the current filters.
     */
    public void refreshList() {
        pageIndex = 1;
        refreshCampaignList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on resultCode, not requestCode. Code 2212 carries a type value and name in its
        // extras. The type tab takes that name, the list reloads from page 1, and the adapter
        // checks the row whose value matches: the last match if there are several, row 0 if none.
        if (resultCode == 2212) {
            Log.i("TAG", "onActivityResult: ==" + resultCode);
            activityID = data.getStringExtra("type");
            String name = data.getStringExtra("typeName");
            int select = 0;
            idNewCampaignFragmentDropmenu.setCurrentTabPosition(0);
            idNewCampaignFragmentDropmenu.setTabText(name);
            Log.i("TAG", "name: ==" + name);
            pageIndex = 1;
            refreshCampaignList();
            for (int i = 0; i < type_list.size(); i++) {
                if (activityID.equals(type_list.get(i).getValue())) {
                    Log.i("TAG", "getValue: ==" + activityID);
                    select = i;
                }
            }
            typeListAdapter.setCheckItem(select);
            idNewCampaignFragmentDropmenu.closeMenu();
        }else  if (resultCode == 2222) {
            refreshCampaignList();
        }
    }
}
