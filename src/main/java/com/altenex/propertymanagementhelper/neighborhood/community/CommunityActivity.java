/*
 * Drives a Rong IM chat screen for a private or group conversation, configured from the intent's
 * data URI. The title and target group id come from query parameters, and the conversation type
 * comes from the last path segment. initView sets up the header and registers this activity with
 * Rong as location provider, behaviour listener, member provider and mention listener, then
 * requests the group detail. Rong asks for user info, members or profiles, and each request
 * becomes a network call. onClientSuccess routes each reply by path, either to refresh Rong's user
 * caches or to update the title count, the owner flag and pending mention members. Portrait and
 * message taps open profile, map or campaign screens.
 */
package com.altenex.propertymanagementhelper.neighborhood.community;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.GroupDetailEntity;
import com.altenex.propertymanagementhelper.bean.RongIMUserInfoEntity;
import com.altenex.propertymanagementhelper.neighborhood.campaign.detail.CampaignDetailActivity;
import com.altenex.propertymanagementhelper.neighborhood.campaign.detail.PastCampaignDetailActivity;

import io.rong.imkit.RongIM;
import io.rong.imkit.mention.IMentionedInputListener;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both Rong interfaces are registered in initView, so the callbacks below are driven by the chat
 * UI rather than by this activity's own views.
 */
public class CommunityActivity extends BaseAppCompatActivity implements RongIM.LocationProvider, RongIM.ConversationBehaviorListener {


    /**
     * Set by the view binder; clicks are wired to the idTopLeft and idTopRight containers, not to
     * the idTopBack button.
     */
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_top_rightImg)
    ImageView idTopRightImg;
    @Bind(R.id.id_top_right)
    LinearLayout idTopRight;
    /**
     * Set in initView from the URI path; initEvent and getUserInfoSuccess branch on it, so it must
     * be assigned before either runs.
     */
    Conversation.ConversationType mConversationType;
    private String TAG = "TAG";
    /**
     * Latest parsed group detail; stays null until a GetGroupDetail reply succeeds, which
     * onUserPortraitClick checks before opening a member profile.
     */
    private GroupDetailEntity.ResultEntity entity;
    /**
     * Id of the last tapped portrait, later matched against the member list by toUserInfoActivity.
     */
    private String userChatID;
    /**
     * True when the current user is the first entry of the member list; picks the TYPE extra sent
     * to the profile screen.
     */
    private boolean isAdmin;
    /**
     * Marks what the next GetGroupDetail response is for: each one refreshes the title count and
     * works out isAdmin, and 1 also fills the @ member list. One shared field, so the last
     * request to set it wins.
     */
    private int TYPE_GETGROUPUSERS = -1;
    /**
     * Callback from Rong's member request; editGroupInfo answers it when TYPE_GETGROUPUSERS is 1.
     */
    private RongIM.IGroupMemberCallback mMentionMemberCallback;
    /**
     * Raw title query parameter, reused for the member-count title and as the name extra for
     * private profiles.
     */
    private String Title;
    private int people_NUM = 0;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_community;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
        idTopRightImg.setBackgroundResource(R.mipmap.chat_icon_set);
        idTopRightImg.setVisibility(View.VISIBLE);
        // Expects a data URI with a title query parameter; a missing or empty title falls back to
        // the default text.
        Title = getIntent().getData().getQueryParameter("title");
        if (Title != null && !Title.isEmpty()) {
            idTopTitle.setText(Title);
        } else {
            idTopTitle.setText("聊天");
        }
        // Example: a URI ending in "/group" upper-cases to GROUP. A segment that names no
        // ConversationType makes valueOf throw IllegalArgumentException.
        mConversationType = Conversation.ConversationType.valueOf(getIntent().getData().getLastPathSegment().toUpperCase(Locale.getDefault()));
        // The right header entry opens group settings, so private chats hide it.
        if (mConversationType.equals(Conversation.ConversationType.PRIVATE)) {
            idTopRight.setVisibility(View.GONE);
        }


        // 设置地理位置提供者
        RongIM.setLocationProvider(this);
        // 设置会话界面操作的监听器。
        RongIM.setConversationBehaviorListener(this);

        // Rong's permission hook is registered only from API 23 on, where the runtime permission
        // calls used inside exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RongIM.getInstance().setRequestPermissionListener(new RongIM.RequestPermissionsListener() {
                @Override
                public void onPermissionRequest(String[] permissions, final int requestCode) {

                    // A permission that needs a rationale is requested again at once. The first
                    // one that does not need a rationale shows a dialog if it is not granted, then
                    // returns. Example: for [A, B], if A needs no rationale and is denied, the
                    // dialog is for A and B is not examined in this call.
                    for (final String permission : permissions) {
                        if (shouldShowRequestPermissionRationale(permission)) {

                            requestPermissions(new String[]{permission}, requestCode);

                        } else {
                            int hasWriteContactsPermission = checkSelfPermission(permission);
                            if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
                                new AlertDialog.Builder(CommunityActivity.this)
                                        .setMessage("你需要在设置里打开以下权限:" + permission)
                                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Confirming the dialog re-requests only this single
                                                // permission with Rong's original request code.
                                                requestPermissions(new String[]{permission}, requestCode);
                                            }
                                        })
                                        .setNegativeButton("取消", null)
                                        .create()
                                        .show();
                            }
                            return;
                        }
                    }
                }
            });
        }

        //监听获取群成员列表
        RongIM.getInstance().setGroupMembersProvider(new RongIM.IGroupMembersProvider() {
            @Override
            public void getGroupMembers(String s, RongIM.IGroupMemberCallback iGroupMemberCallback) {
                // Marks the coming reply as a mention request before fetching, so editGroupInfo
                // passes the member list to the callback stored just after.
                TYPE_GETGROUPUSERS = 1;
                toGetGroupUserList();
                mMentionMemberCallback = iGroupMemberCallback;

            }
        });

        RongMentionManager.getInstance().setMentionedInputListener(new IMentionedInputListener() {
            //监听@操作
            @Override
            public boolean onMentionedInput(Conversation.ConversationType conversationType, String s) {
                Intent intent = new Intent(CommunityActivity.this, GroupContactsForAtActivity.class);
                intent.putExtra("CurrentUserId", RongIM.getInstance().getCurrentUserId());
                intent.putExtra("GROUP_ID", s);
                startActivity(intent);

                // Returning true marks the @ input as handled here; the group id goes to
                // GroupContactsForAtActivity instead.
                return true;
            }
        });
        // At this point TYPE_GETGROUPUSERS is still -1, so the reply only updates the title count
        // and isAdmin; this request runs for private chats too.
        toGetGroupUserList();
    }

    /**
     * Picks the user info provider by conversation type, so it relies on mConversationType from
     * initView.
     */
    @Override
    protected void initEvent() {
        //群聊 和 个人私聊
        // 设置群组用户信息的提供者。
        if (mConversationType.equals(Conversation.ConversationType.GROUP)) {
            RongIM.setGroupUserInfoProvider(new RongIM.GroupUserInfoProvider() {
                /**
                 获取指定群组中的用户信息。
                 @param groupId 群组 Id。
                 @param userId  用户 Id。
                 */
                @Override
                public GroupUserInfo getGroupUserInfo(String groupId, String userId) {
                    // TODO 这里要确定每次拿的是不是同一个列表的头像和名字。
                    Log.i(TAG, "getGroupUserInfo RONGIM group id==" + groupId);
                    Log.i(TAG, "getGroupUserInfo RONGIM user id==" + userId);
                    // Returns null at once; the answer reaches Rong later through
                    // refreshGroupUserInfoCache in getUserInfoSuccess.
                    findGroupUserImgAndName(userId);
                    return null;
                }
            }, true);


        } else if (mConversationType.equals(Conversation.ConversationType.PRIVATE)) {

            RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                /**
                 * 获取用户信息，结果由网络请求返回后刷新缓存。
                 * @param userId 用户 Id。
                 * @return null
                 */
                @Override
                public UserInfo getUserInfo(String userId) {
                    // Also returns null immediately; the private-chat answer arrives through
                    // refreshUserInfoCache once the lookup succeeds.
                    findUserImgAndName(userId);
                    return null;
                }
            }, true);
        }

        // 设置连接状态变化的监听器.
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus connectionStatus) {
                //连接状态变化时不做处理

            }
        });
        // Seeds Rong's cache with the current user's stored nickname and avatar; absent
        // preferences fall back to empty strings.
        UserInfo user = new UserInfo(RongIM.getInstance().getCurrentUserId(), sp.getString("NickName", ""), Uri.parse(sp.getString("user_img", "")));
        RongIM.getInstance().refreshUserInfoCache(user);

    }

    //获取信息
    private void findGroupUserImgAndName(String id) {
        RequestParams params = new RequestParams();
        params.put("userid", id);
        // The group lookup sends the target group id taken from the intent URI along with the user
        // id.
        params.put("groupid", getIntent().getData().getQueryParameter("targetId"));
        startGetClientWithAtuhParams("/api/User/GetImageAndNickNameByID", params);

    }

    private void findUserImgAndName(String id) {
        RequestParams params = new RequestParams();
        params.put("userid", id);
        // Private lookups use a different endpoint, but onClientSuccess sends both replies to
        // getUserInfoSuccess.
        startGetClientWithAtuhParams("/api/User/GetUserCardNickNameByID", params);
    }

    @Override
    protected void onClientSuccess(String subURL, JSONObject jsonObject) {
        try {
            // Only Status 1 is dispatched by path. Any other status hides the progress and shows
            // the server's Result text. A missing key throws JSONException, which is only printed.
            int status = jsonObject.getInt("Status");
            if (1 == status) {
                switch (subURL) {
                    case "/api/User/GetUserCardNickNameByID":
                        getUserInfoSuccess(jsonObject);
                        break;
                    case "/api/User/GetImageAndNickNameByID":
                        getUserInfoSuccess(jsonObject);
                        break;
                    case "/api/Activity/GetGroupNameByID":
                        break;

                    case "/api/Cloud/GetGroupDetail":
                        editGroupInfo(jsonObject);

                        break;
                }
            } else {
                hidenLoadingProgress();
                showToast(this, jsonObject.getString("Result"));


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void editGroupInfo(JSONObject jsonObject) {
        hidenLoadingProgress();
        Gson gson = new Gson();
        // Replaces entity with the parsed result. Example: 12 members and the title "Residents"
        // set people_NUM to 12 and the header to "Residents(12)".
        entity = gson.fromJson(jsonObject.toString(), GroupDetailEntity.class).getResult();
        people_NUM = entity.getUserList().size();
        idTopTitle.setText(Title + "(" + people_NUM + ")");

        //判断群主还是群员
        //getUserList().get(0).getID()是群主
        if (entity.getUserList().get(0).getID().equals(RongIM.getInstance().getCurrentUserId())) {
            isAdmin = true;
        } else {
            isAdmin = false;
        }

        if (1 == TYPE_GETGROUPUSERS) {

            // Non-null members become Rong UserInfo objects and null entries are skipped; the list
            // answers the callback stored by getGroupMembers.
            List<UserInfo> p = new ArrayList<>();
            List<GroupDetailEntity.ResultEntity.UserListEntity> user = entity.getUserList();
            for (GroupDetailEntity.ResultEntity.UserListEntity userListEntity : user) {
                if (userListEntity != null) {
                    UserInfo userInfo = new UserInfo(userListEntity.getID(), userListEntity.getNickName(), Uri.parse(userListEntity.getImage()));
                    p.add(userInfo);
                }
            }
            mMentionMemberCallback.onGetGroupMembersResult(p);

        }
    }

    /**
     * Linear search of the member list for userChatID; when no member matches, no screen starts.
     * TYPE is 0 for an owner viewer and 1 otherwise.
     */
    private void toUserInfoActivity() {
        Intent intent = new Intent(this, CommunityUserInfoActivity.class);
        List<GroupDetailEntity.ResultEntity.UserListEntity> ent = entity.getUserList();
        for (int i = 0; i < ent.size(); i++) {
            if (userChatID.equals(ent.get(i).getID())) {
                intent.putExtra("entity", ent.get(i));
                if (isAdmin) {
                    intent.putExtra("TYPE", 0);
                } else {
                    intent.putExtra("TYPE", 1);
                }
                intent.putExtra("GroupID", entity.getID());
                startActivity(intent);
                break;
            }
        }
    }


    /**
     * Network errors hide the loading progress and show a short message.
     */
    @Override
    protected void onClientError(String subURL, Throwable error) {
        // Any failed request ends the loading state, including the one shown by a portrait tap.
        hidenLoadingProgress();
        showToast(this, "网络请求失败");
    }

    @Override
    protected void onClientError() {

    }

    private void getUserInfoSuccess(JSONObject jsonObject) {
        Log.i("TAG", "getUserInfoSuccess: " + jsonObject);
        Gson gson = new Gson();
        // This local entity shadows the group detail field, which stays unchanged.
        RongIMUserInfoEntity.ResultEntity entity = gson.fromJson(jsonObject.toString(), RongIMUserInfoEntity.class).getResult();
        // Replies with an empty id or name are dropped without touching either cache.
        if (!entity.getID().isEmpty() && !entity.getName().isEmpty()) {
            if (mConversationType.equals(Conversation.ConversationType.PRIVATE)) {

                UserInfo userInfo = new UserInfo(entity.getID(), entity.getName(), Uri.parse(entity.getImage()));
                RongIM.getInstance().refreshUserInfoCache(userInfo);
            } else if (mConversationType.equals(Conversation.ConversationType.GROUP)) {
                // The group cache entry carries the group id, user id and name, but no portrait.
                GroupUserInfo groupUserInfo = new GroupUserInfo(getIntent().getData().getQueryParameter("targetId"), entity.getID(), entity.getName());
                RongIM.getInstance().refreshGroupUserInfoCache(groupUserInfo);
            }
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // Order matters: initEvent reads mConversationType, which initView sets.
        initView();
        initEvent();
    }

    @OnClick({R.id.id_top_left, R.id.id_top_right})
    public void onClick(View v) {
        // The keyboard is hidden before either navigation starts.
        hideInputWindows();
        switch (v.getId()) {
            case R.id.id_top_left:
                finish();
                break;
            case R.id.id_top_right:
                Intent intent = new Intent(this, GroupSetActivity.class);
                // Group settings receive the group id from the intent URI, the stored nickname and
                // the current user id.
                intent.putExtra("group_id", getIntent().getData().getQueryParameter("targetId"));
                //用户名
                intent.putExtra("NickName", sp.getString("NickName", ""));
                //用户id
                intent.putExtra("CurrentUserId", RongIM.getInstance().getCurrentUserId());
                startActivity(intent);


                break;
            default:
                break;
        }
    }

    private void hideInputWindows() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard through the title view's window token.
        imm.hideSoftInputFromWindow(idTopTitle.getWindowToken(), 0); //隐藏键盘
    }

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        // Stored first so that toUserInfoActivity can match the tapped user.
        userChatID = userInfo.getUserId();
        //判断私聊，群聊

        if (conversationType.equals(Conversation.ConversationType.GROUP)) {
            // Without loaded details, shows progress, marks the request as type 0 and fetches the
            // group detail; with details loaded, opens the profile directly.
            if (entity == null) {
                showLoadingProgress(this);
                //0代表获取群主的信息
                TYPE_GETGROUPUSERS = 0;
                toGetGroupUserList();
            } else {
                toUserInfoActivity();
            }
        } else if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
            // Private profiles get TYPE 1, an empty group id and the chat title as name.
            Intent intent = new Intent(this, CommunityUserInfoActivity.class);
            intent.putExtra("name", Title);
            intent.putExtra("GroupID", "");
            intent.putExtra("UserID", userChatID);
            intent.putExtra("TYPE", 1);
            startActivity(intent);
        }


        // Returns false in every case.
        return false;
    }

    /**
     * The reply reaches editGroupInfo, whose handling depends on the TYPE_GETGROUPUSERS value set
     * just before the call.
     */
    private void toGetGroupUserList() {

        RequestParams params = new RequestParams();
        params.put("groupid", getIntent().getData().getQueryParameter("targetId"));
        startGetClientWithAtuhParams("/api/Cloud/GetGroupDetail", params);

    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {

        // Location messages open the map screen and return false; rich content opens a campaign
        // page and returns true; any other message returns false.
        if (message.getContent() instanceof LocationMessage) {
            Intent intent = new Intent(this, MapLocationActivity.class);
            intent.putExtra("location", message.getContent());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (message.getContent() instanceof RichContentMessage) {
            // Starts the campaign screen first, then logs the message fields.
            toCampaignActivity(message);
            Log.i(TAG, "onMessageClick: == 收到了图文消息");
            Log.i(TAG, "message.getSenderUserId()  ==  " + message.getSenderUserId());
            Log.i(TAG, "message.getExtra()  ==  " + ((RichContentMessage) message.getContent()).getExtra());
            Log.i(TAG, "message.getObjectName()  ==  " + message.getObjectName());
            Log.i(TAG, "message.getTargetId()  ==  " + message.getTargetId());
            Log.i(TAG, "message.getUId()  ==  " + message.getUId());
            Log.i(TAG, "message.getContent()  ==  " + ((RichContentMessage) message.getContent()).getTitle());
            Log.i(TAG, "message.getContent()  ==  " + ((RichContentMessage) message.getContent()).getUrl());
            Log.i(TAG, "message.getContent()  ==  " + ((RichContentMessage) message.getContent()).getContent());
            Log.i(TAG, "message.getConversationType()  ==  " + message.getConversationType());
            Log.i(TAG, "message.getMessageDirection()  ==  " + message.getMessageDirection());
            Log.i(TAG, "message.getMessageId()  ==  " + message.getMessageId());
            Log.i(TAG, "message.getReadReceiptInfo()  ==  " + message.getReadReceiptInfo());
            Log.i(TAG, "message.getReceivedStatus()  ==  " + message.getReceivedStatus());
            Log.i(TAG, "message.getReceivedTime()  ==  " + message.getReceivedTime());
            Log.i(TAG, "message.getSentStatus()  ==  " + message.getSentStatus());
            Log.i(TAG, "message.getSentTime()  ==  " + message.getSentTime());


            return true;

        }
        return false;

    }

    private void toCampaignActivity(Message message) {
        Intent intent;
        // Extra "0" selects the current campaign screen; any other value, null included, selects
        // the past one. The URL field carries the activity id and the title carries its name.
        if ("0".equals(((RichContentMessage) message.getContent()).getExtra())) {
            intent = new Intent(this, CampaignDetailActivity.class);

        } else {
            intent = new Intent(this, PastCampaignDetailActivity.class);

        }
        intent.putExtra("activityID", ((RichContentMessage) message.getContent()).getUrl());
        intent.putExtra("activityName", ((RichContentMessage) message.getContent()).getTitle());
        intent.putExtra("isSignUp", false);
        startActivity(intent);

    }

    private void showPastOrNew() {

    }

    @Override
    public boolean onMessageLinkClick(Context context, String s) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }


    @Override
    public void onStartLocation(Context context, RongIM.LocationProvider.LocationCallback locationCallback) {
        // Keeps Rong's callback in the static field RongIMLocationTool.mLastLocationCallback until
        // replaced. NEW_TASK lets the start succeed even when the given context is not an
        // activity.
        RongIMLocationTool.mLastLocationCallback = locationCallback;
        Intent intent = new Intent(context, MapLocationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
