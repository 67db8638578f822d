/*
 * Shows the user's houses page by page, reusing the list, refresh view and paging fields of
 * MyHouseActivity, and lets the user pick one to get the property office phone number. initEvent
 * starts the first list request. onClientSuccess and onClientError route each response by its URL
 * path; list pages go to showList, which builds the adapter on the first load and updates it
 * later. Tapping a house calls getVillagePhone, which stores the house id, name and community id
 * in fields. When the phone request ends, whether it succeeds or fails, goBack returns those
 * fields with the phone and finishes the activity.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.complaint;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.adapters.ComplaintsHouseListAdapter;
import com.altenex.propertymanagementhelper.bean.HouseListEntity;
import com.altenex.propertymanagementhelper.ui.activity.myself.house.MyHouseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择物业管理处  通过小区选择 得到 物业管理处 电话
 */
public class ComplaintsHouseListActivity extends MyHouseActivity {

    private ComplaintsHouseListAdapter adapter;

    private String VillagePhone;//物业管理处 电话

    private String houseId;//选中的房间ID
    private String houseName;//选中的房间号
    private String VillageID;//选中的小区ID

    @Override
    public void initEvent() {
        showLoadingProgress(this);
        idTopTitle.setText(R.string.myhouse);
        idTopRightText.setText(R.string.edit);
        // The launching intent must carry extras with an int "type", because getExtras() gives
        // null when there are none.
        TYPE = getIntent().getExtras().getInt("type");
        linearLayoutManager = new LinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false);
        idMyhouseList.setItemAnimator(new DefaultItemAnimator());
        idMyhouseList.setLayoutManager(linearLayoutManager);
        idMyhouseList.setAdapter(adapter);

        getHouseList();//请求房间列表
        idMyhouseRefresh.setColorSchemeResources(R.color.colorPrimaryMain);
        idMyhouseRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex =1;
                getHouseList();
            }
        });
        idMyhouseList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page once scrolling stops on the last row. With 10 rows, the
                // check passes when lastVisibleItem is 9, since 9 + 1 == 10.
                if (null != adapter && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    try {
                        if (hasNext) {
                            // The page number goes up before the request is sent; onClientError
                            // lowers it again if that request fails.
                            pageIndex += 1;
                            idMyhouseRefresh.setRefreshing(true);
                            getHouseList();
                        } else {
                            showToast(ComplaintsHouseListActivity.this,"没有更多数据了");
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
                // Keeps the last visible position up to date on every scroll, so the idle check
                // above compares against where the list actually stopped.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void onClientSuccess(String url, JSONObject json) {
        hidenLoadingProgress();
        try {
            int Status = json.getInt("Status");
            // A response counts as a success only when Status is 1 and Result is not empty;
            // anything else falls to the else branch.
            if(1 == Status && !TextUtils.isEmpty(json.getString("Result"))){
                switch (url){
                    case "/api/House/GetHouseListByPage":
                        showList(json);//展示列表
                        break;
                    case "/api/House/Del"://删除
                        showToast(mActivity,"删除成功");
                        // Removes the row whose position is held in del_itemposition from the
                        // adapter, so the list changes without being fetched again.
                        adapter.removeData(del_itemposition);
                        break;
                    case "/api/Community/GetPhoneRepair"://获取物业电话
                        VillagePhone = json.getString("Result");
                        goBack();
                                break;
                }
            }else{
                // For status 40001, onLoginError runs and the server's Result text is still shown
                // as a toast below.
                if(40001 == Status){
                    onLoginError(json);
                }
                showToast(mActivity,json.getString("Result"));
                // A failed phone lookup still ends the activity, with an empty phone, so the
                // caller always gets a result.
                if ("/api/Community/GetPhoneRepair".equals(url)) {
                    VillagePhone = "";
                    goBack();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onClientError(String url, Throwable error) {
        if (idMyhouseRefresh != null)
            idMyhouseRefresh.setRefreshing(false);
        hidenLoadingProgress();
        switch (url){
            case "/api/Community/GetPhoneRepair":
                VillagePhone = "";
                goBack();
                break;
            case "/api/House/GetHouseListByPage":
                // Undoes the increment made for load-more. If page 3 fails, pageIndex goes back to
                // 2. Page 1 is never lowered.
                if (pageIndex > 1) {
                    pageIndex -= 1;
                }
                showToast(mActivity,getString(R.string.serviceIsError));
                break;
            default:
                showToast(mActivity,getString(R.string.serviceIsError));
                break;
        }
    }

    @Override
    protected void showList(JSONObject json){
        if (idMyhouseRefresh != null)
            idMyhouseRefresh.setRefreshing(false);
        Gson gson = new Gson();
        // Result.Data becomes this page's rows, and Result.HaveNext decides whether reaching the
        // end of the list asks for another page.
        list = gson.fromJson(json.toString(),HouseListEntity.class).getResult().getData();
        hasNext = gson.fromJson(json.toString(),HouseListEntity.class).getResult().isHaveNext();
        if(null != adapter){
            // Page 1 (the first load or a pull-to-refresh) replaces the rows; any later page is
            // appended.
            if(1 == pageIndex){
                adapter.onDateChange(list);
            }else{
                adapter.onDateAdd(list);
            }
        }else{
            // Only the first successful load creates the adapter and its click listener; later
            // pages reuse it.
            adapter = new ComplaintsHouseListAdapter(this,list);
            idMyhouseList.setAdapter(adapter);
            adapter.setMyPayHouseClickListenter(new ComplaintsHouseListAdapter.MyPayHouseAdapterOnClickListener() {
                @Override
                public void setMyHouseClick(int item_position, HouseListEntity.ResultEntity.DataEntity data) {//物业
                    getVillagePhone(data);
                }

                @Override
                public void setMyHouseLongClick(int item_position, HouseListEntity.ResultEntity.DataEntity data) {//删除
                    // A long press deletes the house, using the row position and the entry ID.
                    deleteHouse(item_position,data.getID());
                }

                @Override
                public void setMyHousePayClick(int item_position, HouseListEntity.ResultEntity.DataEntity data) {
                    // The pay click does the same as a normal tap and asks for the phone number of
                    // that house's community.
                    getVillagePhone(data);
                }
            });
        }
    }

    /**
     * 获取 物业管理处电话
     */
    protected void getVillagePhone(HouseListEntity.ResultEntity.DataEntity data) {
        showLoadingProgress(this);
        // Joins the fields with dashes. For example, community "A", floor "3", unit "2" and room
        // "301" give "A-3-2-301".
        houseName = data.getCommunityName()+"-"+data.getFloor()+"-"+data.getUnitNumber()+"-"+data.getRoomNo();
        VillageID = data.getCommunityID();//小区ID
        houseId = data.getHouseID();//获取房间ID
        RequestParams params = new RequestParams();
        params.put("id",VillageID);
        // The request is keyed by the community ID; the house id and name are kept so goBack can
        // return them once the reply comes.
        startGetClientWithHeaderParams("/api/Community/GetPhoneRepair", params);
    }

    /**
     * 返回结果
     */
    protected void goBack() {
        Intent intent = new Intent();
        intent.putExtra("houseId",houseId);
        intent.putExtra("houseName",houseName);
        intent.putExtra("VillagePhone",VillagePhone);
        // The caller gets result code 1 and reads the extras "houseId", "houseName" and
        // "VillagePhone".
        setResult(1,intent);
        finish();
    }

}
