/*
 * Shows ended campaigns by reusing NewCampaignFragment's views, filters, paging and reply routing.
 * It changes only the status sent with each list request and the detail screen that a tapped row
 * opens.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.fragment;

import android.content.Intent;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.bean.CampaignListEntity;
import com.altenex.propertymanagementhelper.neighborhood.campaign.adapter.NeighborhCampaignListAdapter;
import com.altenex.propertymanagementhelper.neighborhood.campaign.detail.PastCampaignDetailActivity;

import org.json.JSONObject;

public class EndedCampaignFragment extends NewCampaignFragment {

    /**
     * This field hides the parent's field of the same name, and the parent's code still reads its
     * own value of 0. That is why refreshCampaignList is overridden here: it makes parameter d
     * carry 2.
     */
    protected int campaignStatus = 2;

    @Override
    protected void refreshCampaignList() {
        RequestParams params = new RequestParams();
        params.put("communityID", sp.getString("VillageID",""));
        params.put("t", timeSort);
        params.put("activityID", activityID);
        params.put("w", dayRange);
        params.put("d", campaignStatus);
        params.put("pageIndex", pageIndex);
        startGetClientWithAtuhParams("/api/Activity/Info", params);
    }

    @Override
    protected void showCampaignList(JSONObject json) {
        Gson gson = new Gson();
        list = gson.fromJson(json.toString(), CampaignListEntity.class).getResult().getList();
        hasNext = gson.fromJson(json.toString(), CampaignListEntity.class).getResult().isHaveNext();
        // As in the parent, the first reply creates the adapter, later page-1 replies replace the
        // rows, and other pages are appended.
        if (adapter == null) {
            adapter = new NeighborhCampaignListAdapter(getActivity(), list);
            adapter.setListener(new NeighborhCampaignListAdapter.onItemListener() {
                @Override
                public void setClickListener(CampaignListEntity.ResultEntity.ListEntity listEntity) {
                    Intent intent = new Intent(getActivity(), PastCampaignDetailActivity.class);
                    intent.putExtra("activityID", listEntity.getActivityID());
                    intent.putExtra("activityName", listEntity.getTitle());
                    // The sign-up flag is passed only here; the parent's detail launch sends just
                    // the ID and title.
                    intent.putExtra("isSignUp", listEntity.isIsSignUp());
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
}
