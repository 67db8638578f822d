/*
 * Shows the signed-in user's avatar and point total from stored preferences, and loads a list of
 * point records from the server into a RecyclerView. initViewsAndEvents runs initView and then
 * initEvent, which sets up the list and pull-to-refresh and fires the first request. Replies come
 * back through onClientSuccess or onClientError, and both stop the refresh spinner. A success with
 * Status 1 goes to showList, which parses the JSON with Gson and then creates or updates the
 * adapter.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.points;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.adapters.MyPointsListAdapter;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.MyPointsListEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPointsListActivity extends BaseAppCompatActivity{

    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_mypoints)
    TextView idMypoints;
    @Bind(R.id.id_mypoints_list)
    RecyclerView idMypointsList;
    @Bind(R.id.id_mypoints_img)
    CircleImageView idMypointsImg;
    @Bind(R.id.id_mypoints_refresh)
    SwipeRefreshLayout idMypointsRefresh;

    public String EXTRA_NAME = "我的积分";

    private List<MyPointsListEntity.ResultEntity.DataEntity> list;

    /**
     * Never changed in this class, so the first load and every pull-to-refresh both request page
     * 1.
     */
    private int pageIndex = 1;
    private LinearLayoutManager linearLayoutManager;

    private MyPointsListAdapter adapter;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_points;
    }

    @Override
    protected void initView() {
        super.initView();

        idTopBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        idTopTitle.setText("赚积分");

        Glide.with(this)
                .load(sp.getString("user_img", ""))
                .error(R.mipmap.user_img)
                .into(idMypointsImg);
        // The stored float is truncated to a whole number for display, so 12.7 shows as 12. A
        // missing value shows 0.
        long currency = (long) sp.getFloat("MyPoints", 0);
        idMypoints.setText("" + currency);

        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        idMypointsList.setLayoutManager(linearLayoutManager);
        idMypointsList.setItemAnimator(new DefaultItemAnimator());
        // adapter is still null at first setup; showList creates and attaches it when the first
        // successful reply arrives.
        idMypointsList.setAdapter(adapter);

        idMypointsRefresh.setColorSchemeResources(R.color.colorPrimaryMain);
        idMypointsRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPointsList();
            }
        });

        // The loading indicator shown here is hidden again in onClientSuccess.
        showLoadingProgress(this);
        getPointsList();
    }

    private void getPointsList() {
        RequestParams params = new RequestParams();
        params.put("pageIndex", pageIndex);
        startGetClientWithAtuhParams("/api/Integration/GetListByPage", params);
    }

    @Override
    protected void onClientError(String url, Throwable e) {
        super.onClientError(url, e);
        // The bound view can be null if the reply arrives after the fields have been cleared, so
        // it is checked before use.
        if (idMypointsRefresh != null) {
            idMypointsRefresh.setRefreshing(false);
        }
    }

    @Override
    protected void onClientSuccess(String url, JSONObject response) {
        if (idMypointsRefresh != null) {
            idMypointsRefresh.setRefreshing(false);
        }
        hidenLoadingProgress();
        try {
            int Status = response.getInt("Status");
            // Status 1 shows the list. Any other status shows the Result text as a toast, and
            // 40001 also clears stored preferences first. A missing Status or Result key throws
            // JSONException, which is only printed, so nothing is shown.
            if (Status == 1) {
                showList(response);
            } else {
                if (40001 == Status) {
                    clearSharedPreferences();
                }
                showToast(mActivity, response.getString("Result"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showList(JSONObject response) {
        Gson gson = new Gson();
        MyPointsListEntity myPointsListEntity = gson.fromJson(response.toString(), MyPointsListEntity.class);
        // Each reply replaces the whole list, and with pageIndex fixed at 1 nothing is ever
        // appended.
        list = myPointsListEntity.getResult().getData();
        if (adapter != null) {
            adapter.onDateChange(list);
        } else {
            adapter = new MyPointsListAdapter(this, list);
            idMypointsList.setAdapter(adapter);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    /**
     * Only the top-left container is wired to this method, so every call ends the activity.
     */
    @OnClick({R.id.id_top_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_top_left:
                finish();
                break;
        }
    }
}
