/*
 * Shows the detail of a finished neighborhood campaign. initViewsAndEvents runs initView and then
 * initEvent, which reads activityID, activityName and isSignUp from the launching intent and
 * requests /api/Activity/GetPastDetail for the current pageIndex. Every server reply arrives in
 * onClientSuccess, which maps the request path to an action; for the detail path, showDetailInfo
 * parses the JSON with Gson into entity and fills the screen. The header texts, photo grid and
 * participant grid are filled only while pageIndex is 1, whereas the evaluation list is created,
 * replaced or appended on each reply. One annotated onClick handles evaluation, chat, navigation
 * and sharing, and sharing opens a board whose custom button leads to an in-app share screen.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.adapters.RepairDetailPhotoAdapter;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.PastCampaignDetailEntity;
import com.altenex.propertymanagementhelper.neighborhood.campaign.EvaCampaignActivity;
import com.altenex.propertymanagementhelper.neighborhood.campaign.adapter.PastCampaignDetailJoinUsersAdapter;
import com.altenex.propertymanagementhelper.neighborhood.campaign.adapter.PastCampaignEvaListAdapter;
import com.altenex.propertymanagementhelper.neighborhood.campaign.share.ShareCampaignToGroupActivity;
import com.altenex.propertymanagementhelper.neighborhood.community.CommunityUserInfoActivity;
import com.altenex.propertymanagementhelper.ui.activity.bigimageviewtest.BigViewTestActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tools.MyGridView;
import tools.MyRecycleView;
import tools.TimeTool;

public class PastCampaignDetailActivity extends BaseAppCompatActivity {
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_top_rightImg)
    ImageView idTopRightImg;
    @Bind(R.id.id_top_right)
    LinearLayout idTopRight;
    @Bind(R.id.id_pastCampaiginDetailActivity_title)
    TextView idCampaiginDetailActivityTitle;
    @Bind(R.id.id_pastCampaiginDetailActivity_type)
    TextView idCampaiginDetailActivityType;
    @Bind(R.id.id_pastCampaiginDetailActivity_ReleaseTime)
    TextView idCampaiginDetailActivityReleaseTime;
    @Bind(R.id.id_pastCampaiginDetailActivity_content)
    TextView idCampaiginDetailActivityContent;
    @Bind(R.id.id_pastCampaiginDetailActivity_CampaignEndTime)
    TextView idCampaiginDetailActivityCampaignEndTime;
    @Bind(R.id.id_pastCampaiginDetailActivity_CampaignTime)
    TextView idCampaiginDetailActivityCampaignTime;
    @Bind(R.id.id_pastCampaiginDetailActivity_location)
    TextView idCampaiginDetailActivityLocation;
    @Bind(R.id.id_pastCampaiginDetailActivity_money)
    TextView idCampaiginDetailActivityMoney;
    @Bind(R.id.id_pastCampaiginDetailActivity_campaignImg_grid)
    MyGridView idCampaiginDetailActivityCampaignImgGrid;
    @Bind(R.id.id_pastCampaiginDetailActivity_ReleaseUser_img)
    CircleImageView idCampaiginDetailActivityReleaseUserImg;
    @Bind(R.id.id_pastCampaiginDetailActivity_campaignJoinUsersCount)
    TextView idCampaiginDetailActivityCampaignJoinUsersCount;
    @Bind(R.id.id_pastCampaiginDetailActivity_ReleaseUser_name)
    TextView idCampaiginDetailActivityReleaseUserName;
    @Bind(R.id.id_pastCampaiginDetailActivity_campaignJoinUserImg_grid)
    MyGridView idCampaiginDetailActivityCampaignJoinUserImgGrid;
    @Bind(R.id.id_pastCampaiginDetailActivity_campaignJoin_layout)
    RelativeLayout idCampaiginDetailActivityCampaignJoinLayout;
    @Bind(R.id.id_pastCampaiginDetailActivity_campaignJoin_btn)
    Button idCampaiginDetailActivityCampaignJoinBtn;
    @Bind(R.id.id_pastCampaiginDetailActivity_campaignEva_list)
    MyRecycleView idCampaiginDetailActivityCampaignEvaList;
    @Bind(R.id.id_pastCampaiginDetailActivity_campaignJoin_chat)
    ImageView idPastCampaiginDetailActivityCampaignJoinChat;
    @Bind(R.id.id_pastCampaiginDetailActivity_refresh)
    SwipeRefreshLayout idRefresh;

    /**
     * Campaign id from the launching intent. It is the key of the detail request, the target of
     * the group chat and the suffix of the shared link.
     */
    private String activityID;
    private String activityName;
    /**
     * IsExpired, IsEva, IsPromoter and hasNext are copied from each detail reply. IsParticipants
     * and IsClose are flipped locally by the success handlers. isSignUp comes from the intent.
     * Only IsClose has an explicit initial value, and the others start false by default.
     */
    private boolean isSignUp,IsPromoter,IsEva,IsParticipants,IsExpired,IsClose=false,hasNext;
    private List<String> campaignPhotoList;
    private PastCampaignDetailJoinUsersAdapter usersAdapter;
    private PastCampaignEvaListAdapter evaListAdapter;
    /**
     * Page of evaluations to request, starting at 1. A value of 1 makes showDetailInfo refill the
     * fixed header and replace the evaluation list rather than append to it.
     */
    private int pageIndex = 1;
    /**
     * Position of the last visible evaluation, refreshed on every scroll event. It stays -1 until
     * the list has scrolled.
     */
    int lastVisibleItem = -1;

    private RepairDetailPhotoAdapter campaignPhotoAdapter;  //图片适配器
    List<PastCampaignDetailEntity.ResultEntity.ParticipantsEntity> usersJoinList;//集合容器
    PastCampaignDetailEntity.ResultEntity entity;
    private LinearLayoutManager linearLayoutManager;//list布局管理器
    private String PromoterName ,PromoterID;
    /**
     * Used both as the request code when the evaluation screen is opened and as the result code
     * that onActivityResult compares against.
     */
    private int hasEva = 1011;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pastcampaign_detail;
    }

    @Override
    protected void initView() {
        // Sets up the fixed top bar (title, visible back button, share icon on the right) and the
        // colour of the refresh spinner.
        super.initView();
        idTopTitle.setText("活动详情");
        idTopBack.setVisibility(View.VISIBLE);
        idTopRightImg.setImageResource(R.mipmap.activity_icon_share);
        idTopRightImg.setVisibility(View.VISIBLE);
        idRefresh.setColorSchemeResources(R.color.colorAccentMain);
        // A pull-to-refresh repeats the detail request for the current pageIndex. The spinner is
        // stopped when onClientSuccess handles the reply.
        idRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshDetail();
            }
        });
    }

    @Override
    protected void initEvent() {
        // The layout manager is created here but is only attached to the evaluation list when
        // showDetailInfo first creates the adapter.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        idCampaiginDetailActivityCampaignEvaList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when scrolling stops with the last item visible. For example, with 10
                // evaluations, lastVisibleItem 9 plus 1 equals the item count of 10. pageIndex
                // then advances only if the last reply reported another page.
                if (evaListAdapter != null && newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisibleItem + 1 == evaListAdapter.getItemCount()) {
                    try {
                        if (hasNext){
                            pageIndex++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("Tag", "程序出错：catch==" + e.toString());
                    }
                }
            }
        });

        // The name is kept for the chat title and for shares. isSignUp defaults to false when the
        // caller does not pass it.
        activityID = getIntent().getStringExtra("activityID");
        activityName=getIntent().getStringExtra("activityName");
        /*
        * isSignUp用于判断是否报名，true：已报名，若可评价则显示评价，否则显示已评价；
        *                    false：未报名，均显示活动已结束
        * */
        isSignUp=getIntent().getBooleanExtra("isSignUp", false);
        // Runs after activityID is read, because the request sends it as a parameter.
        getDetail();
    }

    private void getDetail() {//获取详细的数据
        // Shows the loading dialog, which onClientSuccess hides on every reply.
        showLoadingProgress(this);
        RequestParams params = new RequestParams();
        params.put("activityID",activityID);
        params.put("pageIndex",pageIndex);
        Log.i("TAG", "toJoinCampaign: "+params.toString());
        // This path string must match its case in onClientSuccess exactly, because replies are
        // routed by comparing the path.
        startGetClientWithAtuhParams("/api/Activity/GetPastDetail", params);
    }

    /**
     * Same request as getDetail but without the loading dialog; during a pull the swipe spinner
     * shows progress instead.
     */
    private void refreshDetail() {//刷新用于下拉刷新
        RequestParams params = new RequestParams();
        params.put("activityID",activityID);
        params.put("pageIndex",pageIndex);
        Log.i("TAG", "toJoinCampaign: "+params.toString());
        startGetClientWithAtuhParams("/api/Activity/GetPastDetail", params);
    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        hidenLoadingProgress();
        try {
            // Status 1 means success. Any other value hides the dialog, stops the spinner and
            // shows the server's Result text as a toast.
            int status = json.getInt("Status");
            if (1 == status) {
                int action=-1;
                // Turns the request path into a small action code. A path that is not listed
                // leaves action at -1, and a successful reply for it does nothing further.
                switch (url){
                    case "/api/Activity/GetPastDetail":
                        action=0;
                        break;
                    case "/api/Activity/Sing":
                        action=1;
                        break;
                    case "/api/Activity/OpenOrClose":
                        action=2;
                        break;
                    case "/api/Invite/Index":

                        action=3;
                        break;

                }
                switch (action){
                    case 0:
                        // The refresh view is checked for null because unbind sets that field to
                        // null.
                        if (idRefresh!=null){
                            idRefresh.setRefreshing(false);
                        }
                        showDetailInfo(json);
                        break;
                    case 1:
                        joinSuccess();
                        break;
                    case 2:
                        openOrCloseSuccess();
                        break;
                    case 3:
                        hidenLoadingProgress();
                        // For an invite reply, this sets the link that the default share board
                        // will carry and then opens the board with the app icon.
                        Url="https://www.pgyer.com/YOUR_APP_ID";
                        Config.isloadUrl=true;
                        UMImage image=new UMImage(mActivity,com.altenex.propertymanagementhelper.R.mipmap.icon_app);
                        DefautlShareModel(image);
                        break;
                }
            } else {
                hidenLoadingProgress();
                if (idRefresh!=null){
                    idRefresh.setRefreshing(false);
                }
                showToast(this, json.getString("Result"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showDetailInfo(JSONObject json) {
        Gson gson = new Gson();
        // Gson maps the whole reply onto PastCampaignDetailEntity and keeps only its result part.
        // The flags copied next decide how the bottom button is shown.
        entity = gson.fromJson(json.toString(), PastCampaignDetailEntity.class).getResult();
        IsExpired=entity.isIsExpired();
        IsEva=entity.isIsEvaluative();
        IsPromoter=entity.isIsPromoter();
        hasNext=entity.isHaveNext();

        // Button rules: a promoter gets a disabled "ended" label and the chat icon. A signed-up
        // user gets the chat icon and either an enabled evaluate button, when evaluation is
        // allowed, or a disabled "evaluated" label. Anyone else gets only the disabled "ended"
        // label.
        if (IsPromoter){//是管理者
            idCampaiginDetailActivityCampaignJoinBtn.setText("活动已结束");
            idCampaiginDetailActivityCampaignJoinBtn.setEnabled(false);
            idPastCampaiginDetailActivityCampaignJoinChat.setVisibility(View.VISIBLE);
            } else if (isSignUp) {
                idPastCampaiginDetailActivityCampaignJoinChat.setVisibility(View.VISIBLE);
                if (IsEva) {
                    idCampaiginDetailActivityCampaignJoinBtn.setText(R.string.EvaCampaign);
                    idCampaiginDetailActivityCampaignJoinBtn.setEnabled(true);
                    idCampaiginDetailActivityCampaignJoinLayout.setVisibility(View.VISIBLE);
                } else {
                    idCampaiginDetailActivityCampaignJoinBtn.setText("已评价");
                    idCampaiginDetailActivityCampaignJoinBtn.setEnabled(false);
                    idCampaiginDetailActivityCampaignJoinLayout.setVisibility(View.VISIBLE);
                }
            } else {//未报名，不显示"我要评价"按钮
                idCampaiginDetailActivityCampaignJoinBtn.setText("活动已结束");
                idCampaiginDetailActivityCampaignJoinBtn.setEnabled(false);
            }

        if (1 == pageIndex) {//对固定控件赋值，防止下拉加载时会重新执行赋值操作，导致混乱
            idCampaiginDetailActivityTitle.setText(entity.getTitle());
            idCampaiginDetailActivityReleaseTime.setText(TimeTool.getTimeStamp2Date(entity.getCreateTime(),"yyyy/MM/dd HH:mm"));
            // ActivityContent is saved here because both share paths send it as the text.
            ActivityContent=entity.getContent();
            idCampaiginDetailActivityContent.setText(entity.getContent());
            idCampaiginDetailActivityCampaignEndTime.setText(TimeTool.getTimeStamp2Date(entity.getEndTime(),"yyyy/MM/dd HH:mm"));
            idCampaiginDetailActivityCampaignTime.setText(TimeTool.getTimeStamp2Date(entity.getActivityTime(),"yyyy/MM/dd HH:mm"));
            idCampaiginDetailActivityLocation.setText(entity.getAddress());
            // The price is shown with a per-person currency suffix; for example, a price of 20
            // reads 20元/人.
            idCampaiginDetailActivityMoney.setText(entity.getUserPrice() + "元/人");
            idCampaiginDetailActivityReleaseUserName.setText(entity.getPromoterName());
            // Glide loads the promoter avatar and shows the default user image if the load fails.
            Glide.with(this).load(entity.getPromoterImage()).error(R.mipmap.user_img).into(idCampaiginDetailActivityReleaseUserImg);
            idCampaiginDetailActivityType.setText(entity.getActivityTypeName());
            idCampaiginDetailActivityCampaignJoinUsersCount.setText(entity.getParticipantsCount() + "人");
            PromoterName = entity.getPromoterName();
            PromoterID = entity.getPromoterID();
            // The list is kept in a field so toUserInfoActivity can map a tapped grid position
            // back to its participant.
            usersJoinList = entity.getParticipants();
            usersAdapter = new PastCampaignDetailJoinUsersAdapter(this, usersJoinList);
            idCampaiginDetailActivityCampaignJoinUserImgGrid.setFocusable(false);
            idCampaiginDetailActivityCampaignJoinUserImgGrid.setAdapter(usersAdapter);
            idCampaiginDetailActivityCampaignJoinUserImgGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    toUserInfoActivity(position);
                }
            });
            campaignPhotoList = entity.getImage();
            campaignPhotoAdapter = new RepairDetailPhotoAdapter(this, campaignPhotoList);
            idCampaiginDetailActivityCampaignImgGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //进入图片查看
                    Bundle bundle = new Bundle();
                    // Gson builds List fields as ArrayList, so this cast holds for the parsed
                    // photo list that the bundle needs.
                    bundle.putStringArrayList("list", (ArrayList<String>) campaignPhotoList);
                    bundle.putInt("position", position);
                    Intent intent = new Intent(PastCampaignDetailActivity.this, BigViewTestActivity.class).putExtras(bundle);
                    startActivity(intent);
                }
            });

            idCampaiginDetailActivityCampaignImgGrid.setFocusable(false);
            idCampaiginDetailActivityCampaignImgGrid.setAdapter(campaignPhotoAdapter);
        }

        //----以下为需要刷新控件
        List<PastCampaignDetailEntity.ResultEntity.EvaEntity> evaList = entity.getEva();
        // The first reply creates the adapter and attaches the layout manager. Later replies
        // replace the items when pageIndex is 1, as on a refresh, and append them for higher
        // pages.
        if (evaListAdapter==null) {
            evaListAdapter = new PastCampaignEvaListAdapter(this, evaList);
            idCampaiginDetailActivityCampaignEvaList.setLayoutManager(linearLayoutManager);
            idCampaiginDetailActivityCampaignEvaList.setAdapter(evaListAdapter);
        } else if (1 == pageIndex) {
            evaListAdapter.onDataChange(evaList);
        } else {
            evaListAdapter.onDateAdd(evaList);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    /**
     * 跳转个人信息界面
     *
     * @param position
     */
    private void toUserInfoActivity(int position) {
        // position comes from the participant grid, whose adapter was built from this same list,
        // so the index lines up.
        PastCampaignDetailEntity.ResultEntity.ParticipantsEntity entity = usersJoinList.get(position);
        Intent intent = new Intent(this, CommunityUserInfoActivity.class);
        intent.putExtra("TYPE", 1);
        intent.putExtra("GroupID", "");
        intent.putExtra("UserID", entity.getID());
        intent.putExtra("name", entity.getNickName());
        Log.i("TAG", "GroupEntity.getID(): ==" + entity.getID());
        startActivity(intent);
    }

    /**
     * Overload with no position that opens the promoter's profile, using the name and id saved in
     * showDetailInfo. Before the first detail reply, both values are null.
     */
    private void toUserInfoActivity() {
        Intent intent = new Intent(this, CommunityUserInfoActivity.class);
        intent.putExtra("TYPE", 1);
        intent.putExtra("GroupID", "");
        intent.putExtra("UserID", PromoterID);
        intent.putExtra("name", PromoterName);
        startActivity(intent);

    }

    @OnClick({R.id.id_top_right,R.id.id_pastCampaiginDetailActivity_type, R.id.id_pastCampaiginDetailActivity_ReleaseUser_img,R.id.id_top_left,
            R.id.id_pastCampaiginDetailActivity_campaignJoin_btn,R.id.id_pastCampaiginDetailActivity_campaignJoin_chat})
    public void onClick(View view) {
        // The binder routes clicks from all six annotated views here, and the view id selects the
        // action.
        switch (view.getId()) {
            case R.id.id_pastCampaiginDetailActivity_ReleaseUser_img:
                toUserInfoActivity();
                break;
            case R.id.id_pastCampaiginDetailActivity_campaignJoin_btn:
                // Only a non-promoter who may still evaluate opens the evaluation screen. In every
                // other state this click does nothing.
                if(!IsPromoter){                            //不是管理者
                    if (IsEva) {
                        // 评价
                        Intent intent = new Intent(this, EvaCampaignActivity.class);
                        intent.putExtra("activityID", activityID);
                        startActivityForResult(intent,hasEva);
                    }

                }

                break;
            case R.id.id_pastCampaiginDetailActivity_type:
                // Without a loaded entity there is no type to return, so the click is ignored.
                if (entity == null) {
                    break;
                }
                Intent intent =new Intent();
                intent.putExtra("type", entity.getTypeID());
                intent.putExtra("typeName",entity.getActivityTypeName());
                // Hands the campaign's type id and type name back to the caller with result code
                // 2212, then closes this screen.
                setResult(2212,intent);
                finish();
                break;
            case R.id.id_top_left:
                finish();
                break;
            case R.id.id_pastCampaiginDetailActivity_campaignJoin_chat:
                // Opens a group conversation whose target id is the campaign id and whose title is
                // the campaign name followed by a group suffix.
                RongIM.getInstance().startConversation(
                        this,
                        Conversation.ConversationType.GROUP,//聊天类型，群聊。
                        activityID, //目标 Id，根据不同的 conversationType，可能是用户 Id、群组 Id
                        activityName+"的群组");  //聊天的标题

                break;
            case R.id.id_top_right:
                // Opens the share board with the app icon as its default image. The board callback
                // uses the campaign's first photo when there is one.
                Config.isloadUrl=true;
                UMImage image=new UMImage(mActivity, com.altenex.propertymanagementhelper.R.mipmap.icon_app);
                DefautlShareModel(image);
                break;
        }
    }
    /**
     * Sends t=1 while the campaign is marked closed and t=0 while it is open. The OpenOrClose
     * reply then reaches openOrCloseSuccess.
     */
    private void toOpenOrCloseCampaign() {//打开或关闭活动
        RequestParams params = new RequestParams();
        if (IsClose){
            params.put("t", 1);
        }else{
            params.put("t", 0);
        }
        params.put("activityID", activityID);
        startGetClientWithAtuhParams("/api/Activity/OpenOrClose", params);
    }

    private void joinSuccess() {//设置加入当前活动
        // The flag is toggled on each confirmed request rather than read from the reply, and the
        // chat icon and button text follow it.
        IsParticipants=!IsParticipants;
        if (IsParticipants){
            idPastCampaiginDetailActivityCampaignJoinChat.setVisibility(View.VISIBLE);
            idCampaiginDetailActivityCampaignJoinBtn.setText(R.string.quitCampaign);
        }else{
            idPastCampaiginDetailActivityCampaignJoinChat.setVisibility(View.GONE);
            idCampaiginDetailActivityCampaignJoinBtn.setText(R.string.joinCampaign);
        }
        showToast(this,"设置成功！");
    }

    private void openOrCloseSuccess() {//打开或关闭活动设置成功，更新按钮文字
        // Toggled the same way on each confirmed open or close. The button then offers the
        // opposite action.
        IsClose=!IsClose;
        if (IsClose){
            idCampaiginDetailActivityCampaignJoinBtn.setText(R.string.openCampaign);
        }else{
            idCampaiginDetailActivityCampaignJoinBtn.setText(R.string.closeCampaign);
        }
        showToast(this,"设置成功！");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen whenever the result code equals hasEva (1011), for example when the
        // evaluation screen reports it; the request code is not checked.
        if (hasEva == resultCode){
            finish();
        }

    }
    /*
*  友盟分享
* */
    //自定义分享
    private ShareBoardlistener shareBoardlistener=new ShareBoardlistener() {
        // A null platform means the custom board button was tapped. Its keyword app_name opens the
        // in-app share screen with the title, the content, the first photo (or null) and the
        // campaign id.
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            Log.i("TAG", "shareBoardlistener");
            if(share_media == null){
                Log.i("TAG", "shareBoardlistener share_media == null");
                Log.i("TAG", "snsPlatform.mKeyword == " + snsPlatform.mKeyword);
                if (snsPlatform.mKeyword.equals("app_name")){

                    Intent intent = new Intent(PastCampaignDetailActivity.this,ShareCampaignToGroupActivity.class);
                    intent.putExtra("title", activityName);
                    intent.putExtra("content", ActivityContent);
                    intent.putExtra("img", (campaignPhotoList == null || campaignPhotoList.isEmpty()) ? null : campaignPhotoList.get(0));
                    intent.putExtra("activityID", activityID);
                    intent.putExtra("type", "1");
                    startActivity(intent);

                }
            }else{
                // For a real platform, the first campaign photo becomes the share image, falling
                // back to the app icon. The title adds the village name stored in preferences, and
                // the link is the campaign page base with activityID appended.
                UMImage image = (campaignPhotoList == null || campaignPhotoList.isEmpty())
                        ? new UMImage(mActivity, R.mipmap.icon_app)
                        : new UMImage(mActivity,campaignPhotoList.get(0));
                new ShareAction(PastCampaignDetailActivity.this).setPlatform(share_media)
                        .setCallback(umShareListener)
                        .withText(ActivityContent)
                        .withTitle(activityName+"("+sp.getString("VillageName","")+")")
                        .withTargetUrl(CampaignUrl+activityID)
                        .withMedia(image)
                        .share();
            }
        }
    };

    /**
     * Reports the outcome of a platform share, whether success, error or cancel, as a toast.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast(PastCampaignDetailActivity.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast(mActivity,"分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast(mActivity,"分享取消");
        }
    };
    /**
     * Base of the shared campaign link; the share callback appends activityID to it.
     */
    private String CampaignUrl="http://demo.campaign.example/html/campaignD.html?activityid=";
    private String ActivityContent;
    /**
     * Link carried by the default share board. Only the invite reply sets it, so until then it is
     * null.
     */
    private String Url;
    private void DefautlShareModel(UMImage image){
        // The board lists three platforms plus one custom button, whose keyword app_name is
        // matched in shareBoardlistener.
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA};

        // The invite text and title here are fixed. Taps on the board go to shareBoardlistener,
        // which builds the campaign-specific share instead.
        new ShareAction(this).setDisplayList(displaylist)
                .addButton("umeng_sharebutton_custom","app_name","icon_app","icon_app")
                .withText("邀请好友注册，可获得U积分哦。")
                .withTitle("乐邻社区")
                .withTargetUrl(Url)
                .withMedia(image)
                .setShareboardclickCallback(shareBoardlistener)
                .open();

    }


}
