/*
 * Shows the groups the current user belongs to and opens a RongIM group chat when one is tapped.
 * initEvent sets the header and a vertical layout manager, then requests the list. onClientSuccess
 * hides the progress indicator and passes a Status 1 response to showListInfo, which builds the
 * adapter once and binds it to the list. Any other Status shows the server's Result text as a
 * toast. The left header bar finishes the host Activity.
 */
package com.altenex.propertymanagementhelper.neighborhood.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseFragment;
import com.altenex.propertymanagementhelper.bean.ShareToGroupListEntity;
import com.altenex.propertymanagementhelper.neighborhood.campaign.share.ShareToGroupListAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群通讯录
 */

public class ContantFragment extends BaseFragment {
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_qunContantFragment_list)
    RecyclerView idQunContantFragmentList;

    private String activityID, type;
    private String userID;
    private boolean isSignUp;

    private ShareToGroupListAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private String img;
    private String activityName;
    private String ActivityContent;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_contant;
    }

    @Override
    protected void initEvent() {
        idTopBack.setVisibility(View.VISIBLE);
        idTopTitle.setText("群通讯录");

        // The layout is vertical and not reversed. The manager is set before any adapter arrives
        // so rows can be laid out as soon as showListInfo binds one.
        linearLayoutManager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        idQunContantFragmentList.setLayoutManager(linearLayoutManager);

        getGroupList();
    }

    @Override
    protected void onClientSuccess(String URL, JSONObject jsonObject) {
        hidenLoadingProgress();
        try {
            int Status = jsonObject.getInt("Status");
            if (1 == Status) {
                // Both group-list paths share one parser because their responses map to the same
                // entity; only the user-ID path is requested in this fragment.
                switch (URL) {
                    case "/api/Cloud/GetGroupListByActivityID":
                        showListInfo(jsonObject);
                        break;
                    case "/api/Cloud/GetGroupListByUserID":
                        showListInfo(jsonObject);
                        break;
                }
            } else {
                hidenLoadingProgress();
                // Result holds the message text in this case. If it is absent, getString throws
                // into the catch below and no toast appears.
                showToast(getActivity(), jsonObject.getString("Result"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 网络请求，得到群聊列表
     */
    private void getGroupList() {
        startGetClientWithAtuh("/api/Cloud/GetGroupListByUserID");
    }

    private void showListInfo(JSONObject jsonObject) {
        Gson gson = new Gson();
        ShareToGroupListEntity listEntity = gson.fromJson(jsonObject.toString(), ShareToGroupListEntity.class);
        List<ShareToGroupListEntity.ResultEntity> entity = listEntity.getResult();
        // The adapter and its click listener are created only on the first successful response. A
        // later response leaves the bound adapter unchanged.
        if (adapter == null) {
            adapter = new ShareToGroupListAdapter(getActivity(), entity);
            adapter.setOnClickListener(new ShareToGroupListAdapter.onClickListener() {
                @Override
                public void onClick(ShareToGroupListEntity.ResultEntity mEntity) {
                    toGroupContant(mEntity);
                }
            });
            idQunContantFragmentList.setAdapter(adapter);
        }
    }

    private void toGroupContant(ShareToGroupListEntity.ResultEntity entity) {
        // Opens the group conversation with the group's ID, using its name as the title.
        RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.GROUP
                , entity.getGroupID(), entity.getName());
    }

    @OnClick(R.id.id_top_left)
    public void onClick() {
        // Closes the whole host Activity, not just this fragment.
        getActivity().finish();
    }
}
