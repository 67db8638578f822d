/*
 * Lets the current user pick one of their chat groups and share a campaign into it as a rich
 * message. initViewsAndEvents runs initView and then initEvent. initEvent reads the campaign's
 * title, ID, content, image and type from the launching intent, sets up the list and requests the
 * user's groups. onClientSuccess turns the reply into the list adapter, and tapping a group sends
 * the message built from the intent values. The screen closes only after the network send
 * succeeds.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.share;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.ShareToGroupListEntity;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RichContentMessage;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 将活动分享到群组
 */

public class ShareCampaignToGroupActivity extends BaseAppCompatActivity {

    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_shareToGroupActivity_list)
    RecyclerView idShareToGroupActivityList;

    private boolean isSignUp;

    private String activityID; //活动ID
    private String activityName; //活动名称
    private String ActivityContent; //活动描述
    private String img; //活动图片
    /**
     * This value is attached as the message's extra in sendRongIMRichMessage.
     */
    private String  type;  //自定义消息的标识

    private ShareToGroupListAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private String userID;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_share_campaign_to_group;
    }

    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
        idTopTitle.setText("选择群组");

    }

    /**
     * 对事件进行初始化
     */
    @Override
    protected void initEvent() {
        // The layout manager is vertical and not reversed, so groups appear top to bottom in
        // response order.
        linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        idShareToGroupActivityList.setLayoutManager(linearLayoutManager);
        // getStringExtra returns null for any missing key, and those nulls flow unchanged into the
        // sent message.
        activityName = getIntent().getStringExtra("title");
        activityID = getIntent().getStringExtra("activityID");
        ActivityContent =getIntent().getStringExtra("content");
        img = getIntent().getStringExtra("img");
        type = getIntent().getStringExtra("type");
        userID = RongIM.getInstance().getCurrentUserId();
        // Intent values are read before the request starts, so they are already set when a group
        // is tapped.
        getGroupList();
    }

    @Override
    protected void onClientSuccess(String url, final JSONObject resp) {
        hidenLoadingProgress();
        try {
            // A Status of 1 means success. Any other value shows the server's Result text as a
            // toast.
            int status = resp.getInt("Status");
            if (1 == status) {
                // Both group-list endpoints share the same response shape and parsing. Other paths
                // are ignored.
                switch (url) {
                    case "/api/Cloud/GetGroupListByActivityID":
                    case "/api/Cloud/GetGroupListByUserID":
                        showListInfo(resp);
                        break;
                }
            } else {
                hidenLoadingProgress();
                showToast(ShareCampaignToGroupActivity.this,resp.getString("Result"));
            }
        } catch (JSONException e) {
            // On a JSON error the stack trace is printed, and the list stays empty with no message
            // to the user.
            e.printStackTrace();
        }
    }



    private void showListInfo(JSONObject response) {
        Gson gson = new Gson();
        List<ShareToGroupListEntity.ResultEntity> result = gson.fromJson(response.toString(), ShareToGroupListEntity.class).getResult();
        // The adapter is built only on the first successful reply, so later replies do not replace
        // the shown list.
        if (adapter == null) {
            adapter = new ShareToGroupListAdapter(ShareCampaignToGroupActivity.this,result);
            adapter.setOnClickListener(new ShareToGroupListAdapter.onClickListener() {
                @Override
                public void onClick(ShareToGroupListEntity.ResultEntity entity) {
                    // Each tap sends one message to the tapped entry's group ID. Repeated taps
                    // before success send repeated messages.
                    sendRongIMRichMessage(entity.getGroupID());
                }

            });
            idShareToGroupActivityList.setAdapter(adapter);
        }
    }


    @Override
    protected void initViewsAndEvents() {
        // initView must run before initEvent, which relies on the bound list view.
        initView();
        initEvent();
    }

    @OnClick(R.id.id_top_left)
    public void onClick() {
        finish();
    }


    /**
     * 查询当前用户的群组列表
     */
    private void getGroupList() {
        // onClientSuccess matches this same path to parse and show the groups.
        startGetClientWithAtuh("/api/Cloud/GetGroupListByUserID");
    }

    /**
     * 向指定群组发送融云IM富文本消息
     */
    private void sendRongIMRichMessage(String groupID) {
        // The message is built from the intent values in the order title, content, image and
        // activity ID.
        RichContentMessage richContentMessage = RichContentMessage.obtain(activityName, ActivityContent, img, activityID);
       richContentMessage.setExtra(type);
        Message myMessage = Message.obtain(groupID, Conversation.ConversationType.GROUP, richContentMessage);
        // Both null arguments leave push content and push data unset.
        RongIM.getInstance().sendMessage(myMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {//消息本地数据库存储成功的回调
                Log.i("TAG", "sendMessage: 消息本地数据库存储成功的回调");
            }

            @Override
            public void onSuccess(Message message) {//消息通过网络发送成功的回调
                Log.i("TAG", "sendMessage: 消息通过网络发送成功的回调");
                showToast(ShareCampaignToGroupActivity.this, "消息已发送");
                // Finishing here means the screen closes only after the network send confirms.
                finish();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {//消息发送失败的回调
                // A failed send is only logged, so the screen stays open and the user can tap a
                // group again.
                Log.i("TAG", "sendMessage: 消息发送失败的回调");
            }
        });
    }


}
