/*
 * Shows a member's profile (avatar, name, id and a list of houses) and lets the viewer open a
 * private chat, or use a popup menu to toggle mute or remove the member from a group. initEvent
 * reads the Intent extras: with an empty GroupID it shows a user directly, otherwise it loads a
 * serialized member record. Both paths send GetUserMsg, whose reply comes back through
 * onClientSuccess, keyed by request path, and fills the house list. The mute and kick requests
 * return through the same callback. The local isShutUp flag changes only after a successful mute
 * reply.
 */
package com.altenex.propertymanagementhelper.neighborhood.community;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.ChatUserInfoEntity;
import com.altenex.propertymanagementhelper.bean.GroupDetailEntity;
import com.altenex.propertymanagementhelper.bean.GroupUserHouseInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.model.Conversation;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityUserInfoActivity extends BaseAppCompatActivity {
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;

    @Bind(R.id.id_communityUserInfoActivity_usr_img)
    CircleImageView idCommunityUserInfoActivityUsrImg;
    @Bind(R.id.id_communityUserInfoActivity_usr_name)
    TextView idCommunityUserInfoActivityUsrName;
    @Bind(R.id.id_communityUserInfoActivity_usr_id)
    TextView idCommunityUserInfoActivityUsrId;
    @Bind(R.id.id_communityUserInfoActivity_btn_1)
    Button idCommunityUserInfoActivityBtn1;
    @Bind(R.id.id_communityUserInfoActivity_house_list)
    RecyclerView idCommunityUserInfoActivityHouseList;
    @Bind(R.id.id_top_rightImg)
    ImageView idTopRightImg;
    @Bind(R.id.id_top_right)
    LinearLayout idTopRight;

    /**
     * Sent as "groupid" in every request. On the direct-user path it holds the UserID instead of a
     * group id.
     */
    private String GroupID;
    /**
     * Local copy of the member's mute state, seeded from the member record. It is flipped only
     * after a successful ShutUp reply and picks the label shown in the menu.
     */
    private boolean isShutUp;
    private String UserID;
    private String UserName;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_community_user_info;
    }

    @Override
    protected void initView(){
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
        idTopRightImg.setImageResource(R.mipmap.data_icon_set);
        idTopTitle.setText("详细资料");
    }
    /**
     * Vertical and not reversed, so the house list scrolls top to bottom.
     */
    private LinearLayoutManager linearLayoutManager;  // RecyclerView布局
    @Override
    protected void initEvent(){
        // TYPE defaults to 1 when the extra is absent. Only TYPE 0 also reveals the top-right menu
        // icon.
        TYPE=getIntent().getIntExtra("TYPE",1);
        GroupID=getIntent().getStringExtra("GroupID");
        // An empty GroupID means there is no group context. UserID then doubles as the groupid
        // sent to GetUserMsg, and only the name is filled in here.
        if(GroupID.isEmpty()){
            GroupID=getIntent().getStringExtra("UserID");
            UserID=getIntent().getStringExtra("UserID");
            UserName=getIntent().getStringExtra("name");
            idCommunityUserInfoActivityUsrName.setText(UserName);
            getGroupUserInfo();
            linearLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
            idCommunityUserInfoActivityHouseList.setLayoutManager(linearLayoutManager);
            // Returning here skips the member-record setup, so the id text stays unset on this
            // path. The avatar comes only from the GetUserMsg reply.
            return;
        }
        entity = ((GroupDetailEntity.ResultEntity.UserListEntity) getIntent().getSerializableExtra("entity"));
        GroupUserInfo groupUserInfo=new GroupUserInfo(GroupID,entity.getID(),entity.getGroupCardName());
        // Pushes the member's group card name into RongIM's group user cache, so RongIM can show
        // this name for the member in the group.
        RongIM.getInstance().refreshGroupUserInfoCache(groupUserInfo);
        isOneself = entity.getOneself();

        if(entity!=null){
            UserName=entity.getGroupCardName();
            UserID=entity.getID();
            isShutUp=entity.isIsShutUp();
            getGroupUserInfo();
            linearLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
            idCommunityUserInfoActivityHouseList.setLayoutManager(linearLayoutManager);
        }
        idCommunityUserInfoActivityUsrName.setText(UserName);
        idCommunityUserInfoActivityUsrId.setText(UserID);
        Glide.with(this).load(entity.getImage()).error(R.mipmap.user_img).into(idCommunityUserInfoActivityUsrImg);
        // The send-message button appears only when isOneself is 0. Both branches set the same
        // button text and visibility; TYPE 0 additionally makes the top-right icon visible.
        if(isOneself==0){
            if(TYPE==0) {
                idTopRightImg.setVisibility(View.VISIBLE);
                idCommunityUserInfoActivityBtn1.setText("发送信息");
                idCommunityUserInfoActivityBtn1.setVisibility(View.VISIBLE);
            }else
            {
                idCommunityUserInfoActivityBtn1.setText("发送信息");
                idCommunityUserInfoActivityBtn1.setVisibility(View.VISIBLE);
            }
        }

    }
    /**
     * The reply, tagged with this path, goes to showHouseList.
     */
    private void getGroupUserInfo(){
        RequestParams requestParams=new RequestParams();
        requestParams.put("touserid",UserID);
        requestParams.put("groupid",GroupID);
        startGetClientWithAtuhParams("/api/Cloud/GetUserMsg",requestParams);
    }
    /**
     * Its reply is handled by the GetUserCardNickNameByID case, which only reloads the avatar.
     */
    private void getUserInfo(){
        RequestParams requestParams=new RequestParams();
        requestParams.put("userid",UserID);
        startGetClientWithAtuhParams("/api/User/GetUserCardNickNameByID",requestParams);
    }
    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }
    private GroupUserHouseInfoAdapter adapter;

    /**
     * Status 1 means success, and the reply is dispatched on the request path used as urlTag. Any
     * other status shows the server's Result text as a toast. A JSONException, for example a
     * missing Status or Result key, is only printed.
     */
    @Override
    protected void onClientSuccess(String urlTag, JSONObject response) {
        try {
            int status =  response.getInt("Status");
            if(1==status){
                switch (urlTag){
                    case "/api/Cloud/GetUserMsg":
                        showHouseList(response);
                        break;
                    case "/api/Cloud/ShutUp":
                        // Toggles the flag so the next showMenu offers the opposite action. A
                        // failed reply leaves the label unchanged.
                        isShutUp=isShutUp?false:true;
                        showToast(this,"操作成功");
                        break;
                    case "/api/Cloud/Kicks":
                        showToast(this,"操作成功");
                        // Hands result code 1002 back to the launching activity before this screen
                        // closes.
                        setResult(1002);
                        finish();
                        break;
                    case "/api/User/GetUserCardNickNameByID":
                        ChatUserInfoEntity.ResultEntity userInfoEntity;
                        Gson gson=new Gson();
                        userInfoEntity=gson.fromJson(response.toString(),ChatUserInfoEntity.class).getResult();
                        Glide.with(this).load(userInfoEntity.getImage()).error(R.mipmap.user_img).into(idCommunityUserInfoActivityUsrImg);
                        break;
                }


            }else{
                showToast(this, response.getString("Result"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the whole reply into GroupUserHouseInfo and reloads the avatar from it. The adapter
     * is created on the first reply; later replies pass the new list to onChangeData, so the
     * RecyclerView keeps the same adapter.
     */
    private void showHouseList(JSONObject response) {
        GroupUserHouseInfo.ResultEntity userInfoEntity;
        Gson gson=new Gson();
        userInfoEntity=gson.fromJson(response.toString(),GroupUserHouseInfo.class).getResult();
        Glide.with(this).load(userInfoEntity.getImage()).error(R.mipmap.user_img).into(idCommunityUserInfoActivityUsrImg);
        if(adapter==null){
            adapter=new GroupUserHouseInfoAdapter(this,userInfoEntity.getHouseList());
            idCommunityUserInfoActivityHouseList.setAdapter(adapter);
        }else{
            adapter.onChangeData(userInfoEntity.getHouseList());
        }
    }

    /**
     * The same three ids are also wired by the view binder. Back closes the screen, the button
     * opens a chat and the right header area opens the menu.
     */
    @OnClick({R.id.id_top_left,R.id.id_top_right, R.id.id_communityUserInfoActivity_btn_1})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.id_top_left:
                finish();
                break;
            case R.id.id_communityUserInfoActivity_btn_1:
               communityUser();
                break;
            case R.id.id_top_right:
                showMenu();
                break;
        }
    }

    /**
     * Both menu labels post the same touserid and groupid pair. No direction flag is sent.
     */
    private void setUserShutUp(){
        RequestParams param=new RequestParams();
        param.put("touserid",UserID);
        param.put("groupid",GroupID);
        startGetClientWithAtuhParams("/api/Cloud/ShutUp",param);
    }
    /**
     * 点击进入聊天的功能
     */
    private void communityUser(){
        // Opens a RongIM private conversation with UserID as the target and UserName as its title.
        RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, UserID,UserName);
    }
    private PopupWindow menuPopupWindow;
    private int isOneself;
    private View menuView;
    private int TYPE;

    /**
     * Inflates a new menu view on each call, so the mute label is rebuilt from the current
     * isShutUp every time. Each item sends its request and then dismisses the popup.
     */
    private void showMenu(){
        menuView = LayoutInflater.from(this).inflate(R.layout.home_list_pop, null);
        /**
         * 群聊成员菜单弹出框
         */
        TextView tv_shutUp=(TextView)menuView.findViewById(R.id.id_groupUserInfoMenu_pop_jinyan);
        if(isShutUp){
            tv_shutUp.setText("解除禁言");
        }else{
            tv_shutUp.setText("禁   言");
        }
        tv_shutUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setUserShutUp( );
                if (menuPopupWindow != null) {
                    menuPopupWindow.dismiss();
                }
            }
        });
        menuView.findViewById(R.id.id_groupUserInfoMenu_pop_kicks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                kicksUser();
                if (menuPopupWindow != null) {
                    menuPopupWindow.dismiss();
                }
            }
        });
        menuPopupWindow = new PopupWindow(menuView,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // A background drawable plus outside touch lets a tap outside the popup dismiss it.
        menuPopupWindow.setBackgroundDrawable(new ColorDrawable());
        menuPopupWindow.setOutsideTouchable(true);
        menuPopupWindow.setFocusable(true);
        /**
         * 重置背景的透明的度
         */
        menuPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        // Anchors the popup just below the top-right header area.
        menuPopupWindow.showAsDropDown(idTopRight);
    }
    /**
     * 重置背景的透明度
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Alpha applies to the whole window: 1.0f is fully opaque and 0 is fully transparent.
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
    /**
     * A successful reply shows a toast, sets result 1002 and finishes the activity.
     */
    private void kicksUser(){
        RequestParams param=new RequestParams();
        param.put("touserid",UserID);
        param.put("groupid",GroupID);
        startGetClientWithAtuhParams("/api/Cloud/Kicks",param);
    }
    /**
     * Member record read from the "entity" extra; it supplies the name, id, mute state, avatar URL
     * and isOneself.
     */
    private GroupDetailEntity.ResultEntity.UserListEntity entity;
}
