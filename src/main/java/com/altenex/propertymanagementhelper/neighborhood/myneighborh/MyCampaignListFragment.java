/*
 * Shows the user's campaigns of one kind, chosen by type, in a vertical RecyclerView. getInstance
 * stores type and title, and initViewsAndEvents restores them from arguments. It then sets up the
 * list, shows a progress indicator and requests /api/Activity/GetMyActivity with the type and page
 * index. onClientSuccess hides the indicator. When Status is 1, it parses the whole response with
 * Gson and attaches an adapter whose item clicks open either the closed or the open campaign
 * detail screen.
 */
package com.altenex.propertymanagementhelper.neighborhood.myneighborh;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.Bind;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseFragment;
import com.altenex.propertymanagementhelper.bean.MyCampaignListEntity;
import com.altenex.propertymanagementhelper.neighborhood.campaign.adapter.MyNeighborhCampaignListAdapter;
import com.altenex.propertymanagementhelper.neighborhood.campaign.detail.CampaignDetailActivity;
import com.altenex.propertymanagementhelper.neighborhood.campaign.detail.PastCampaignDetailActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCampaignListFragment extends BaseFragment {
    @Bind(R.id.id_myCampaignListFragment_list)
    RecyclerView idMyCampaignListFragmentList;

    private String title;
    private int type;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Sent as pageIndex. It starts at 1 and nothing here changes it, so each request asks for page
     * 1.
     */
    private int pageIndex = 1;
    private boolean hasNext = false;
    private MyNeighborhCampaignListAdapter adapter;

    /**
     * type and title are also kept in the arguments bundle, so a fragment the system
     * recreates from saved state gets them back.
     */
    public static MyCampaignListFragment getInstance(String title, int type) {
        MyCampaignListFragment sf = new MyCampaignListFragment();
        sf.type = type;
        sf.title = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("type", type);
        sf.setArguments(args);
        return sf;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i("TAG", "onViewCreated: ==" + type);
    }

    @Override
    protected void initView() {
        // Vertical and not reversed, so the first list entry appears at the top.
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        idMyCampaignListFragmentList.setItemAnimator(new DefaultItemAnimator());
        idMyCampaignListFragmentList.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initEvent() {
        showLoadingProgress(getActivity());
        getMyCampaignList();
    }

    private void getMyCampaignList() {
        RequestParams params = new RequestParams();
        // t carries this page's type, 0 or 1 when the fragment is created by
        // MyCampainListActivity.
        params.put("t", type);
        params.put("pageIndex", pageIndex);
        Log.i("TAG", "initEvent: " + params.toString());
        startGetClientWithAtuhParams("/api/Activity/GetMyActivity", params);
    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        // The indicator is hidden before the status check, so it also goes away when Status is not
        // 1 or the Status key is missing.
        hidenLoadingProgress();
        try {
            int status = json.getInt("Status");
            if (1 == status) {
                showCampaignList(json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void showCampaignList(JSONObject json) {
        Gson gson = new Gson();
        MyCampaignListEntity entity = gson.fromJson(json.toString(), MyCampaignListEntity.class);
        List<MyCampaignListEntity.ResultEntity.ListEntity> list = entity.getResult().getList();
        // Only the first successful response creates and attaches the adapter, using that
        // response's list and this fragment's type.
        if (adapter == null) {
            adapter = new MyNeighborhCampaignListAdapter(getActivity(), list, type);
            adapter.setListener(new MyNeighborhCampaignListAdapter.onItemListener() {
                @Override
                public void setClickListener(MyCampaignListEntity.ResultEntity.ListEntity entity) {
                    Intent intent;
                    // Closed campaigns open PastCampaignDetailActivity and open ones open
                    // CampaignDetailActivity. Both receive the same activityID and activityName
                    // extras.
                    if (entity.isIsClose()){
                        intent = new Intent(getActivity(), PastCampaignDetailActivity.class);
                    }else {
                        intent = new Intent(getActivity(), CampaignDetailActivity.class);
                    }
                    intent.putExtra("activityID", entity.getActivityID());
                    intent.putExtra("activityName", entity.getTitle());
                    startActivity(intent);
                }
            });
            idMyCampaignListFragmentList.setAdapter(adapter);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my_campaign_list;
    }

    @Override
    protected void initViewsAndEvents() {
        // Argument values replace the fields set in getInstance, which matters when the system
        // recreates the fragment as a fresh instance with default fields. The current field values
        // act as fallbacks when a key is absent.
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
            title = getArguments().getString("title", title);
        }
        initView();
        initEvent();
    }


}
