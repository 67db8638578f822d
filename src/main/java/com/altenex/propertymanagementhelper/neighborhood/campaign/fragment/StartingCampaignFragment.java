/*
 * Shows a paged list of campaigns for the community stored under VillageID, filtered by campaign
 * type and time range and sorted by one of three keys. initViewsAndEvents builds the views first,
 * then requests the type list and the first page of campaigns. The callbacks tell the two
 * responses apart by URL. The filter fields t, w, activityID, d and pageIndex are shared by every
 * handler and read by refreshCampaignList, so each handler sets them before calling it. The
 * drop-down menu is set up only after the type request returns, with two popups: types and day
 * range.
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
import com.altenex.propertymanagementhelper.neighborhood.campaign.detail.Starting2CampaignDetailActivity;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StartingCampaignFragment extends BaseFragment
{
    /**
     * Initial tab labels: index 0 for the type popup and index 1 for the day popup, matching the
     * order in which popupViews is filled.
     */
    private String headers[] = {"所有类型", "一周内"};
    private String day_list_text[] = new String[]{"全部", "今天", "一周内","一个月内","三个月内","半年内","一年内"};
    /**
     * Maps a day row to the w value sent to the server; here each id equals its position, so row 2
     * gives w = 2, the default.
     */
    private int day_list_id[] = new int[]{0,1,2,3,4,5,6};
    private List<View> popupViews = new ArrayList<>();
    private String time_list_text[] = new String[]{"开始时间", "发布时间", "报名人数"};
    /**
     * Maps a sort row to the t value; each id equals its position.
     */
    private int time_list_id[] = new int[]{0,1,2};
    private CampaignTypeListAdapter typeListAdapter;
    private CampaignSortAndDayAdapter TimeAdapter;
    private CampaignSortAndDayAdapter dayAdapter;
    private ListView TimeListView;
    private ListView TypeListView;
    private ListView DayListView;
    protected NeighborhCampaignListAdapter adapter;
    @Bind(R.id.id_newCampaignFragment_dropmenu)
    DropDownMenu idNewCampaignFragmentDropmenu;
    protected RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayoutManager linearLayoutManager;
    /**
     * One-based page number; every filter change and pull-to-refresh reset it to 1, and only the
     * scroll listener increments it.
     */
    protected int pageIndex = 1;
    private List<CampaignTypeListEntity.ResultEntity> type_list;
    protected String activityID="-1";//-1 全部
    protected int t = 0;//时间排序 0 开始时间 1 发布时间 2 报名人数
    protected int w = 2;//范围  0全部 1今天 2一周 3一月 4三月 5半年 6一年
    int lastVisibleItem = -1;//列表的最后一项的索引
    List<CampaignListEntity.ResultEntity.ListEntity> list;
    /**
     * Copied from each list response; the scroll listener loads another page only while this is
     * true.
     */
    protected boolean hasNext = false;
    /**
     * Sent as parameter d on every list request; nothing in this class assigns it after
     * initialization.
     */
    protected int d = 1;
    private int REFRESH_LIST = 10002;

    @Override
    protected void initView()
    {
        swipeRefreshLayout = new SwipeRefreshLayout(getActivity());
        recyclerView = new RecyclerView(getActivity());
        TimeListView = new ListView(getActivity());
        TypeListView = new ListView(getActivity());
        DayListView = new ListView(getActivity());
        TimeListView.setDivider(null);//去掉listview分割线
        TypeListView.setDivider(null);
        DayListView.setDivider(null);

        // The sort and day adapters take fixed arrays; the type adapter is created only when the
        // type response or its error arrives.
        TimeAdapter = new CampaignSortAndDayAdapter(getActivity(), time_list_text);
        dayAdapter = new CampaignSortAndDayAdapter(getActivity(), day_list_text);
        DayListView.setAdapter(dayAdapter);
        TimeListView.setAdapter(TimeAdapter);

        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccentMain);
        swipeRefreshLayout.addView(recyclerView);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // Going back to page 1 makes showCampaignList replace the adapter data instead of
                // appending.
                pageIndex = 1;
                refreshCampaignList();
            }
        });

        TimeListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                TimeAdapter.setCheckItem(position);
                // Row 0 labels the tab with headers[0]; other rows use their own text.
                idNewCampaignFragmentDropmenu.setTabText(position == 0 ? headers[0] : time_list_text[position]);
                idNewCampaignFragmentDropmenu.closeMenu();
                //获取排序类型id
                t = time_list_id[position];
                pageIndex = 1;
                refreshCampaignList();

            }
        });

        //左边
        TypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                typeListAdapter.setCheckItem(position);
                // Row 0 of type_list is the "all types" entry inserted in showTypeList, so
                // choosing it sets activityID back to "-1".
                idNewCampaignFragmentDropmenu.setTabText(position == 0 ? headers[0] : type_list.get(position).getText());
                idNewCampaignFragmentDropmenu.closeMenu();
                activityID = type_list.get(position).getValue();
                pageIndex = 1;
                refreshCampaignList();
            }
        });

        //右边
        DayListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                dayAdapter.setCheckItem(position);
                // Row 2 is the default range, so it restores headers[1]; other rows show their own
                // text.
                idNewCampaignFragmentDropmenu.setTabText(position == 2 ? headers[1] : day_list_text[position]);
                idNewCampaignFragmentDropmenu.closeMenu();
                w = day_list_id[position];
                pageIndex = 1;
                refreshCampaignList();
            }
        });


        //recycleview
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // Stores the last visible position on every scroll, so the idle check below can
                // compare it with the item count.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling stops with the last item visible. Example: with
                // 10 items, the last visible index is 9, and 9 + 1 == 10.
                if (null != adapter && newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == adapter.getItemCount())
                {
                    try
                    {
                        // When the last response said there is no next page, nothing is requested
                        // and pageIndex stays the same.
                        if (hasNext)
                        {
                            pageIndex++;
                            Log.e("Tag", "pageIndex++" + pageIndex);
                            // The spinner is stopped again in onClientSuccess or onClientError.
                            swipeRefreshLayout.setRefreshing(true);
                            refreshCampaignList();
                        }

                    } catch (Exception e)
                    {
                        e.printStackTrace();
                        Log.e("Tag", "程序出错：catch==" + e);
                    }
                }
            }
        });


    }

    /**
     * Starts the type request and the first list request; the callbacks handle their responses by
     * URL.
     */
    @Override
    protected void initEvent()
    {
        startGetClientWithHeader("/api/Activity/GetActivityType");
        getCampaignList();


    }

    //获取当前社区的活动列表
    private void getCampaignList()
    {
        // The loading indicator is hidden in onClientSuccess, and only for the list URL.
        showLoadingProgress(getActivity());
        refreshCampaignList();
    }

    //刷新列表
    protected void refreshCampaignList()
    {
        // Builds the request from the current filter state. communityID comes from the shared
        // preferences, or is empty when VillageID is not stored.
        RequestParams params = new RequestParams();
        params.put("communityID", sp.getString("VillageID", ""));
        params.put("t", t);
        params.put("activityID", activityID);
        params.put("w", w);
        params.put("d", d);
        params.put("pageIndex", pageIndex);
        Log.i("TAG", "getCampaignList: ==" + params.toString());
        startGetClientWithAtuhParams("/api/Activity/Info", params);
    }

    /**
     * The spinner stops for any URL, but the loading indicator is hidden only for the list
     * request. Data is used only when Status is 1; a JSONException from reading Status is printed
     * and the response is dropped.
     */
    @Override
    protected void onClientSuccess(String url, JSONObject json)
    {
        if (null != swipeRefreshLayout)
            swipeRefreshLayout.setRefreshing(false);
        if ("/api/Activity/Info".equals(url))
            hidenLoadingProgress();
        try
        {
            if (1 == json.getInt("Status"))
            {
                switch (url)
                {
                    case "/api/Activity/GetActivityType":
                        //获取活动类型列表
                        showTypeList(json);

                        break;
                    case "/api/Activity/Info":
                        //获取活动列表
                        showCampaignList(json);

                        break;
                }
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    private void showTypeList(JSONObject json)
    {
        Gson gson = new Gson();
        // Parses the whole response and keeps its result list, which becomes the rows of the type
        // popup.
        type_list = gson.fromJson(json.toString(), CampaignTypeListEntity.class).getResult();

        CampaignTypeListEntity.ResultEntity list = new CampaignTypeListEntity.ResultEntity();
        list.setText("所有类型");
        list.setValue("-1");
        // Inserting the "all types" entry at index 0 with value "-1" lines up row 0 with the
        // default activityID and headers[0].
        type_list.add(0, list);

        typeListAdapter = new CampaignTypeListAdapter(getActivity(), type_list);
        TypeListView.setAdapter(typeListAdapter);
        // The popup views must be added in the same order as headers: type first, then day.
        popupViews.add(TypeListView);
        popupViews.add(DayListView);

        // The swipe layout holding the recycler view is passed as the menu's content view.
        idNewCampaignFragmentDropmenu.setDropDownMenu(Arrays.asList(headers), popupViews, swipeRefreshLayout);

    }

    //显示活动列表
    protected void showCampaignList(JSONObject json)
    {
        // Parses the response twice: once for the page items and once for the haveNext flag. The
        // first response creates the adapter and its click handler; later responses update the
        // existing adapter.
        Gson gson = new Gson();
        list = gson.fromJson(json.toString(), CampaignListEntity.class).getResult().getList();
        hasNext = gson.fromJson(json.toString(), CampaignListEntity.class).getResult().isHaveNext();
        if (null == adapter)
        {
            adapter = new NeighborhCampaignListAdapter(getActivity(), list);
            adapter.setListener(new NeighborhCampaignListAdapter.onItemListener()
            {
                @Override
                public void setClickListener(CampaignListEntity.ResultEntity.ListEntity list)
                {
                    // Opens the detail screen with the campaign id, title and sign-up flag, using
                    // request code 2212.
                    Intent intent = new Intent(getActivity(), Starting2CampaignDetailActivity.class);
                    intent.putExtra("activityID", list.getActivityID());
                    intent.putExtra("activityName",list.getTitle());
                    intent.putExtra("isSignUp",list.isIsSignUp());
                    startActivityForResult(intent,2212);

                }
            });
            recyclerView.setAdapter(adapter);
        } else
        {
            // Page 1 replaces the list contents, so a new filter or refresh starts over; higher
            // pages are appended.
            if (pageIndex == 1)
                adapter.onDataChange(list);
            else
                adapter.onDateAdd(list);
        }
    }

    @Override
    protected void onClientError(String url, Throwable throwable)
    {
        // The base handler runs first, then the spinner is stopped for any failed URL.
        super.onClientError(url, throwable);
        if (null != swipeRefreshLayout)
            swipeRefreshLayout.setRefreshing(false);
        switch (url)
        {
            // If the type request fails, the menu is still built, with only the "all types" entry
            // and both popups.
            case "/api/Activity/GetActivityType":
                //获取活动类型列表失败时只显示"所有类型"

                type_list = new ArrayList<CampaignTypeListEntity.ResultEntity>();
                CampaignTypeListEntity.ResultEntity list = new CampaignTypeListEntity.ResultEntity();
                list.setText("所有类型");
                list.setValue("-1");
                type_list.add(0, list);

                typeListAdapter = new CampaignTypeListAdapter(getActivity(), type_list);
                TypeListView.setAdapter(typeListAdapter);
                popupViews.add(TypeListView);
                popupViews.add(DayListView);

                idNewCampaignFragmentDropmenu.setDropDownMenu(Arrays.asList(headers), popupViews, swipeRefreshLayout);

                break;
        }
    }

    @Override
    protected int getContentViewLayoutID()
    {
        return R.layout.fragment_new_campaign;
    }

    /**
     * initView must run first because the response handlers use the list views, adapters and swipe
     * layout it creates.
     */
    @Override
    protected void initViewsAndEvents()
    {
        initView();
        initEvent();
    }

    /**
     * Public entry point that reloads from page 1, keeping the current filters.
     */
    public void refreshList()
    {
        pageIndex = 1;
        refreshCampaignList();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the result code 2212, not the request code. It reads the chosen type and its
        // label from the returned intent.
        if (resultCode == 2212)
        {
            Log.i("TAG", "onActivityResult: ==" + resultCode);
            activityID = data.getStringExtra("type");
            String name = data.getStringExtra("typeName");
            // Selects tab 0 so that setTabText relabels the type tab.
            idNewCampaignFragmentDropmenu.setCurrentTabPosition(0);
            idNewCampaignFragmentDropmenu.setTabText(name);

            Log.i("TAG", "name: ==" + name);
            pageIndex = 1;
            refreshCampaignList();
            // Starts at 0, the "all types" row, so that row stays checked when no entry matches.
            // The loop keeps the last matching index.
            int position = 0;
            for (int i = 0; i < type_list.size(); i++)
            {
                if (activityID.equals(type_list.get(i).getValue()))
                {
                    Log.i("TAG", "getValue: ==" + activityID);
                    position = i;
                }
            }
            typeListAdapter.setCheckItem(position);
            idNewCampaignFragmentDropmenu.closeMenu();

        }
    }
}
