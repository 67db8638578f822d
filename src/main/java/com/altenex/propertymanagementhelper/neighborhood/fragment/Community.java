/*
 * Hosts the RongIM conversation list as a child fragment and fills in the SDK's group and user
 * info from the server. The providers set in initEvent return null at once and start a request.
 * When the response arrives, onClientSuccess routes it by URL to getGroupInfoSuccess or
 * getUserInfoSuccess, which push the name and image into RongIM's caches and apply a group's
 * pinned state. The left header bar forwards clicks to the onFragmentListener, which onAttach
 * requires the host Activity to implement.
 */
package com.altenex.propertymanagementhelper.neighborhood.fragment;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseFragment;
import com.altenex.propertymanagementhelper.bean.RongIMGroupInfoEntity;
import com.altenex.propertymanagementhelper.bean.RongIMUserInfoEntity;
import com.altenex.propertymanagementhelper.neighborhood.community.OperationRong;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邻里圈：群聊
 */

public class Community extends BaseFragment {

    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    /**
     * Set from the host in onAttach and replaceable through addFragmentListener.
     */
    private onFragmentListener listener;

    RongIM rongIM;

    @Override
    protected void onClientSuccess(String URL, JSONObject jsonObject) {
        try {
            // Responses whose Status is not 1, and URLs not listed below, are ignored.
            int Status = jsonObject.getInt("Status");
            if (1 == Status) {
                switch (URL) {
                    case "/api/Activity/GetGroupNameByID":
                        getGroupInfoSuccess(jsonObject);
                        break;
                    case "/api/User/GetUserCardNickNameByID":
                        getUserInfoSuccess(jsonObject);
                        break;
                }
            }
        } catch (JSONException e) {
            // A response without a Status key ends up here and is dropped.
            e.printStackTrace();
        }

    }

    private void getGroupInfoSuccess(JSONObject jsonObject) {
        Log.i("TAG", "getGroupInfoSuccess: " + jsonObject);
        Gson gson = new Gson();
        // Gson maps the whole response. Result must be present, or entity is null and the next
        // line throws.
        RongIMGroupInfoEntity info = gson.fromJson(jsonObject.toString(), RongIMGroupInfoEntity.class);
        RongIMGroupInfoEntity.ResultEntity entity = info.getResult();
        // The cache is refreshed only when both ID and name are non-empty; the image string is
        // parsed as given.
        if (!entity.getID().isEmpty() && !entity.getName().isEmpty()) {
            Group group = new Group(entity.getID(), entity.getName(), Uri.parse(entity.getImage()));
            RongIM.getInstance().refreshGroupInfoCache(group);
        }


        //获取群聊是否置顶
        if (1 == entity.getIsTop()) {//代表置顶
            // Pinning runs even when the cache update above was skipped. An IsTop of 0 unpins,
            // like any other value except 1.
            OperationRong.setConversationTop(getActivity(), Conversation.ConversationType.GROUP, entity.getID(), true);
        } else {//取消置顶
            OperationRong.setConversationTop(getActivity(), Conversation.ConversationType.GROUP, entity.getID(), false);
        }

    }

    private void getUserInfoSuccess(JSONObject jsinObject) {
        Log.i("TAG", "getUserInfoSuccess: " + jsinObject);
        Gson gson = new Gson();
        RongIMUserInfoEntity infoEntity = gson.fromJson(jsinObject.toString(), RongIMUserInfoEntity.class);
        RongIMUserInfoEntity.ResultEntity entity = infoEntity.getResult();
        // Uses the same non-empty check as for groups, so a user with an empty name is not cached.
        if (!entity.getID().isEmpty() && !entity.getName().isEmpty()) {
            UserInfo userInfo = new UserInfo(entity.getID(), entity.getName(), Uri.parse(entity.getImage()));
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        }
    }

    @Override
    protected void onClientError(String URL, Throwable throwable) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_community;
    }

    @Override
    protected void onClientError() {
    }

    @Override
    protected void initViewsAndEvents() {
        // initView runs first so the header text is set before the list fragment is added.
        initView();
        initEvent();
    }

    @Override
    protected void initView() {
        idTopTitle.setText("群聊");
        idTopBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {

        ConversationListFragment fragment = ConversationListFragment.getInstance();
        //创建ConversationListAdapter 并绑定
        fragment.setAdapter(new ConversationListAdapter(RongContext.getInstance()));

        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话 ，该会话非聚合显示

                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//设置群组会话 ，该会话非聚合显示

                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//设置讨论组会话 ，该会话非聚合显示

                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//设置系统会话 ，该会话非聚合显示

                .build();

        fragment.setUri(uri);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // replace puts the list into the content container and drops any fragment already there.
        transaction.replace(R.id.id_communityFragment_content, fragment);
        transaction.commit();

        //设置融云群组信息提供者
        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String s) {
                // Returning null leaves the SDK without info for now. The later
                // refreshGroupInfoCache call in getGroupInfoSuccess supplies it.
                findGroupInfoById(s);
                return null;
            }
        }, true);

        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String s) {
                findUserInfoById(s);
                return null;
            }
        }, true);
    }

    /**
     * 1.根据GroupID查Group
     * 2.获取GroupID在Group的成员信息
     */

    private void findGroupInfoById(final String id) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("groupid", id);
        // Sends the id as "groupid". The answer returns to onClientSuccess under this same path,
        // which is how it is routed.
        startGetClientWithAtuhParams("/api/Activity/GetGroupNameByID", requestParams);
    }

    private UserInfo findUserInfoById(final String id) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("userid", id);
        // Follows the same pattern as groups, using "userid". The provider above ignores the null
        // return value.
        startGetClientWithAtuhParams("/api/User/GetUserCardNickNameByID", requestParams);
        return null;
    }

    private GroupUserInfo findGroupUserInfoById(final String groupId, final String userid) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("userid", userid);
        startGetClientWithAtuhParams("/api/User/GetImageAndNickNameByID", requestParams);
        return null;
    }


    @OnClick(R.id.id_top_left)
    public void onClick() {
        // Does nothing until a listener is set; onAttach sets the host as the listener.
        if (listener != null) {
            listener.setFragmentListener();
        }
    }
    public interface onFragmentListener {
        public void setFragmentListener();
    }

    public void addFragmentListener(onFragmentListener mLis) {
        this.listener = mLis;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host Activity must implement onFragmentListener; otherwise attaching throws
        // IllegalStateException.
        if (context instanceof onFragmentListener) {
            listener = (onFragmentListener) context;
        } else {
            throw new IllegalStateException("Fragment所在的Activity必须实现接口");
        }
    }


}
