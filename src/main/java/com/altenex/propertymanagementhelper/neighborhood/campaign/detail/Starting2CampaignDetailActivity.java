/*
 * Shows one campaign's details, participants and paged evaluations loaded from the server, and
 * offers actions that depend on whether the viewer promoted the campaign or signed up for it.
 * initViewsAndEvents runs initView and then initEvent, which reads the Intent extras and requests
 * the detail. Every response comes back through onClientSuccess, which dispatches on the request
 * path. showDetailInfo parses the JSON with Gson into entity and the flag fields, fills the header
 * only for page 1, and replaces or appends the evaluation list. pageIndex is shared by the request
 * builders, the scroll listener and showDetailInfo. Sharing goes through a share board whose
 * custom button opens a group-share screen and whose platform buttons share a campaign link.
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

/**
 * Keeps state across requests in plain fields. entity and the flags copied from it are overwritten
 * by each detail response, while the Intent extras are read once in initEvent.
 */
public class Starting2CampaignDetailActivity extends BaseAppCompatActivity {

    @Bind(R.id.id_pastCampaiginDetailActivity_type)
    TextView idCampaiginDetailActivityType;

    @Bind(R.id.id_top_title)
    TextView idTopTitle;

    @Bind(R.id.id_pastCampaiginDetailActivity_title)
    TextView idCampaiginDetailActivityTitle;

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

    @Bind(R.id.id_top_back)
    ImageButton idTopBack;

    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;

    @Bind(R.id.id_top_rightImg)
    ImageView idTopRightImg;

    @Bind(R.id.id_top_right)
    LinearLayout idTopRight;
    /**
     * Last parsed detail result. It is null until the first detail response, so click handlers
     * that read it must allow for null, as the type click does.
     */
    PastCampaignDetailEntity.ResultEntity entity;
    /**
     * Participants from the page-1 response. toUserInfoActivity(int) indexes it with the grid
     * position, so it must stay the same list the grid adapter was built from.
     */
    List<PastCampaignDetailEntity.ResultEntity.ParticipantsEntity> usersJoinList;
    /**
     * 是否关闭活动
     **/
    private boolean IsClose = false;
    /**
     * Starts false and is only flipped by joinSuccess after a successful sign-up reply. The detail
     * response never sets it.
     */
    private boolean IsParticipants;
    private List<String> campaignPhotoList;
    private RepairDetailPhotoAdapter campaignPhotoAdapter;
    private PastCampaignDetailJoinUsersAdapter usersAdapter;
    /**
     * Evaluation page sent with every detail request, starting at 1. Page 1 fills the whole screen
     * and replaces the evaluation list, while higher pages only append evaluations.
     */
    private int pageIndex = 1;
    /**
     * Adapter position of the last visible evaluation row, updated on every scroll. It stays -1
     * until the list has scrolled.
     */
    int lastVisibleItem = -1;
    /**
     * Used both as the request code for the evaluation screen and as the result code that
     * onActivityResult treats as finished.
     */
    private int hasEva = 1011;
    private PastCampaignEvaListAdapter evaListAdapter;
    private String activityID;
    private String activityName;
    /**
     * Whether the viewer signed up, taken from the launching Intent, false when the extra is
     * absent, and not from the server response.
     */
    private boolean isSignUp;
    private LinearLayoutManager linearLayoutManager;
    private String PromoterName;
    private String PromoterID;
    /**
     * Target link for the invite share board. Only a successful invite response assigns it.
     */
    private String Url;
    private String ActivityContent;
    private boolean IsPromoter;
    private boolean IsEva;
    private boolean IsExpired;
    /**
     * The server's flag for more evaluation pages. Each detail response refreshes it, and the
     * scroll listener checks it before pageIndex advances.
     */
    private boolean hasNext;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pastcampaign_detail;
    }


    /**
     * initView runs first so the refresh listener is in place. initEvent then reads the extras and
     * starts the first request.
     */
    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    @Override
    protected void initView() {
        super.initView();
        idTopTitle.setText("活动详情");
        idTopBack.setVisibility(View.VISIBLE);
        idTopRightImg.setImageResource(R.mipmap.activity_icon_share);
        idTopRightImg.setVisibility(View.VISIBLE);
        idRefresh.setColorSchemeResources(R.color.colorAccentMain);
        // Pull-to-refresh resends the detail request with the current pageIndex. onClientSuccess
        // stops the spinner on both a success and an error status.
        idRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshDetail();
            }
        });
    }

    @Override
    protected void initEvent() {
        // Created here, but attached to the evaluation list only when the first detail response
        // creates the adapter, because showDetailInfo sets the two together.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Paging trigger: when scrolling stops with the last row visible and the server reported
        // more pages, pageIndex goes up by one. The next detail request, such as a
        // pull-to-refresh, then asks for that page.
        idCampaiginDetailActivityCampaignEvaList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (evaListAdapter != null) {
                    // Example: with 10 evaluations the last position is 9, so 9 + 1 == 10 holds
                    // once the list settles at the bottom. A null adapter means no detail response
                    // has arrived yet.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == evaListAdapter.getItemCount()) {
                        try {
                            if (hasNext) {
                                pageIndex++;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("Tag", "程序出错：catch==" + e);
                        }
                    }
                }
            }
        });
        // These must be read before getDetail, which sends activityID.
        activityID = getIntent().getStringExtra("activityID");
        activityName = getIntent().getStringExtra("activityName");
        isSignUp = getIntent().getBooleanExtra("isSignUp", false);
        getDetail();
    }


    /**
     * First load. It shows the progress dialog, and onClientSuccess hides it on every path because
     * it hides it before parsing.
     */
    private void getDetail() {
        showLoadingProgress(this);
        RequestParams requestParams = new RequestParams();
        requestParams.put("activityID", activityID);
        requestParams.put("pageIndex", pageIndex);
        Log.i("TAG", "toJoinCampaign: " + requestParams.toString());
        startGetClientWithAtuhParams("/api/Activity/GetPastDetail", requestParams);
    }

    /**
     * Same request as getDetail but without the progress dialog, since the swipe spinner already
     * shows progress.
     */
    private void refreshDetail() {

        RequestParams requestParams = new RequestParams();
        requestParams.put("activityID", activityID);
        requestParams.put("pageIndex", pageIndex);
        Log.i("TAG", "toJoinCampaign: " + requestParams.toString());
        startGetClientWithAtuhParams("/api/Activity/GetPastDetail", requestParams);
    }

    /**
     * Handles every response of this screen. A Status of 1 means success, and the path then picks
     * the handler; a path not in the list leaves codeP at -1 and nothing happens. Any other Status
     * stops the refresh spinner and shows the server's Result text. A JSONException, such as a
     * missing Status, is only printed.
     */
    @Override
    protected void onClientSuccess(String url, JSONObject jsonObject) {
        hidenLoadingProgress();
        try {
            int status = jsonObject.getInt("Status");
            if (1 == status) {
                int codeP = -1;
                switch (url) {
                    case "/api/Activity/Sing":
                        codeP = 1;
                        break;
                    case "/api/Activity/OpenOrClose":
                        codeP = 2;
                        break;
                    case "/api/Activity/GetPastDetail":
                        codeP = 0;
                        break;
                    case "/api/Invite/Index":
                        codeP = 3;
                        break;
                }
                switch (codeP) {
                    case 1:
                        // 报名、退出报名活动
                        joinSuccess();
                        break;
                    case 2:
                        // 开关活动
                        openOrCloseSuccess();
                        break;
                    case 0:
                        // 请求数据
                        if (idRefresh != null) {
                            idRefresh.setRefreshing(false);
                        }
                        showDetailInfo(jsonObject);
                        break;
                    // Invite reply: sets the share link and opens the same share board as the
                    // top-right button.
                    case 3:
                        hidenLoadingProgress();
                        Url = "https://downloads.example/app";
                        Config.isloadUrl = true;
                        UMImage image = new UMImage(mActivity, R.mipmap.icon_app);
                        DefautlShareModel(image);
                        break;
                }
            } else {
                hidenLoadingProgress();
                if (idRefresh != null) {
                    idRefresh.setRefreshing(false);
                }
                showToast(this, jsonObject.getString("Result"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called for every successful detail response, whether it is the first load, a refresh or a
     * later page.
     */
    private void showDetailInfo(JSONObject jsonObject) {
        Gson gson = new Gson();
        entity = gson.fromJson(jsonObject.toString(), PastCampaignDetailEntity.class).getResult();
        IsExpired = entity.isIsExpired();
        IsEva = entity.isIsEvaluative();
        IsPromoter = entity.isIsPromoter();
        hasNext = entity.isHaveNext();
        // Button state: a promoter sees a disabled in-progress label and the chat icon. A
        // non-promoter who signed up gets the chat icon and either an enabled evaluate button when
        // IsEva is true, or a disabled already-evaluated label. Anyone else sees the disabled
        // in-progress label.
        if (IsPromoter) {
            idCampaiginDetailActivityCampaignJoinBtn.setText("活动进行中");
            idCampaiginDetailActivityCampaignJoinBtn.setEnabled(false);
            idPastCampaiginDetailActivityCampaignJoinChat.setVisibility(View.VISIBLE);
        } else {
            if (isSignUp) {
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
            } else {
                idCampaiginDetailActivityCampaignJoinBtn.setText("活动进行中");
                idCampaiginDetailActivityCampaignJoinBtn.setEnabled(false);
            }
        }
        // The header, participants and photos are rebuilt only for page 1, so later pages leave
        // them and their adapters as they were.
        if (1 == pageIndex) {
            idCampaiginDetailActivityTitle.setText(entity.getTitle());
            idCampaiginDetailActivityReleaseTime.setText(TimeTool.getTimeStamp2Date(entity.getCreateTime(), "yyyy/MM/dd HH:mm"));
            ActivityContent = entity.getContent();
            idCampaiginDetailActivityContent.setText(entity.getContent());
            idCampaiginDetailActivityCampaignEndTime.setText(TimeTool.getTimeStamp2Date(entity.getEndTime(), "yyyy/MM/dd HH:mm"));
            idCampaiginDetailActivityCampaignTime.setText(TimeTool.getTimeStamp2Date(entity.getActivityTime(), "yyyy/MM/dd HH:mm"));
            idCampaiginDetailActivityLocation.setText(entity.getAddress());
            idCampaiginDetailActivityMoney.setText(entity.getUserPrice() + "元/人");
            idCampaiginDetailActivityReleaseUserName.setText(entity.getPromoterName());
            // Glide shows the default user image when loading the promoter picture fails.
            Glide.with(this).load(entity.getPromoterImage()).error(R.mipmap.user_img).into(idCampaiginDetailActivityReleaseUserImg);
            idCampaiginDetailActivityType.setText(entity.getActivityTypeName());
            idCampaiginDetailActivityCampaignJoinUsersCount.setText(entity.getParticipantsCount() + "人");
            PromoterName = entity.getPromoterName();
            PromoterID = entity.getPromoterID();
            // Grid taps look this list up by position, so the list and the adapter are both set
            // from the same response.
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
            // A photo tap opens the large-image viewer with the whole list and the tapped
            // position. The share code also takes its first photo from this list.
            campaignPhotoList = entity.getImage();
            campaignPhotoAdapter = new RepairDetailPhotoAdapter(this, campaignPhotoList);
            idCampaiginDetailActivityCampaignImgGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("list", (ArrayList<String>) campaignPhotoList);
                    bundle.putInt("position", position);
                    Intent intent = new Intent(Starting2CampaignDetailActivity.this, BigViewTestActivity.class).putExtras(bundle);
                    startActivity(intent);
                }
            });
            idCampaiginDetailActivityCampaignImgGrid.setFocusable(false);
            idCampaiginDetailActivityCampaignImgGrid.setAdapter(campaignPhotoAdapter);

        }
        // The first response creates the adapter and attaches the layout manager. After that, page
        // 1 replaces the rows and higher pages append them. Example: with pageIndex 2, a response
        // with 5 evaluations adds them after the existing rows.
        List<PastCampaignDetailEntity.ResultEntity.EvaEntity> evaList = entity.getEva();
        if (evaListAdapter == null) {
            evaListAdapter = new PastCampaignEvaListAdapter(this, evaList);
            idCampaiginDetailActivityCampaignEvaList.setLayoutManager(linearLayoutManager);
            idCampaiginDetailActivityCampaignEvaList.setAdapter(evaListAdapter);
        } else if (1 == pageIndex) {
            evaListAdapter.onDataChange(evaList);
        } else {
            evaListAdapter.onDateAdd(evaList);
        }
    }

    /**
     * Opens the profile of the participant at the tapped grid position, passing TYPE 1 and an
     * empty group ID.
     */
    private void toUserInfoActivity(int position) {
        PastCampaignDetailEntity.ResultEntity.ParticipantsEntity participantsEntity = usersJoinList.get(position);
        Intent intent = new Intent(this, CommunityUserInfoActivity.class);
        intent.putExtra("TYPE", 1);
        intent.putExtra("GroupID", "");
        intent.putExtra("UserID", participantsEntity.getID());
        intent.putExtra("name", participantsEntity.getNickName());
        Log.i("TAG", "GroupEntity.getID(): ==" + participantsEntity.getID());
        startActivity(intent);
    }

    /**
     * Opens the promoter's profile using the fields set on page 1. Before that response,
     * PromoterID and PromoterName are null.
     */
    private void toUserInfoActivity() {
        Intent intent = new Intent(this, CommunityUserInfoActivity.class);
        intent.putExtra("TYPE", 1);
        intent.putExtra("GroupID", "");
        intent.putExtra("UserID", PromoterID);
        intent.putExtra("name", PromoterName);
        startActivity(intent);
    }

    /**
     * One handler for the six views that have click listeners; it branches on the view ID.
     */
    @OnClick({R.id.id_pastCampaiginDetailActivity_type, R.id.id_pastCampaiginDetailActivity_ReleaseUser_img, R.id.id_pastCampaiginDetailActivity_campaignJoin_btn, R.id.id_pastCampaiginDetailActivity_campaignJoin_chat, R.id.id_top_left, R.id.id_top_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_top_left:
                finish();
                break;
            case R.id.id_pastCampaiginDetailActivity_type:
                // 活动类别
                Intent intent = new Intent();
                // Sends the type back to the caller with result code 2212 and closes. This reads
                // entity, so it does nothing until the detail has loaded.
                if (entity == null) {
                    break;
                }
                intent.putExtra("type", entity.getTypeID());
                intent.putExtra("typeName", entity.getActivityTypeName());
                setResult(2212, intent);
                finish();
                break;
            case R.id.id_pastCampaiginDetailActivity_ReleaseUser_img:
                // 个人中心
                toUserInfoActivity();
                break;
            // Opens the evaluation screen only for a non-promoter while IsEva is true. The request
            // code is hasEva, so a matching result closes this screen.
            case R.id.id_pastCampaiginDetailActivity_campaignJoin_btn:
                // 评价活动
                if (!IsPromoter) {
                    if (IsEva) {
                        Intent intent1 = new Intent(this, EvaCampaignActivity.class);
                        intent1.putExtra("activityID", activityID);
                        startActivityForResult(intent1, hasEva);
                    }
                }
                break;

            // Opens the group conversation whose target ID is the campaign ID, titled with the
            // campaign name and a suffix.
            case R.id.id_pastCampaiginDetailActivity_campaignJoin_chat:
                // 社区群聊
                RongIM.getInstance().startConversation(this, Conversation.ConversationType.GROUP, activityID, activityName + "的群组");
                break;
            // Opens the share board with the app icon. Url keeps whatever an invite response set,
            // if any.
            case R.id.id_top_right:
                Config.isloadUrl = true;
                UMImage image = new UMImage(mActivity, R.mipmap.icon_app);
                DefautlShareModel(image);
                break;
        }
    }

    /**
     * Sends t as 1 when IsClose is true and 0 otherwise. The local flag changes only once
     * openOrCloseSuccess sees a successful reply.
     */
    private void toOpenOrCloseCampaign() {
        // 开关活动
        RequestParams requestParams = new RequestParams();
        if (IsClose) {
            // 开
            requestParams.put("t", 1);
        } else {
            requestParams.put("t", 0);
        }
        requestParams.put("activityID", activityID);
        startGetClientWithAtuhParams("/api/Activity/OpenOrClose", requestParams);
    }

    /**
     * Flips the local sign-up flag once the server confirms. When signed up it shows the chat icon
     * and the quit label; otherwise it hides the chat icon and shows the join label.
     */
    private void joinSuccess() {
        IsParticipants = !IsParticipants;
        if (IsParticipants) {
            idPastCampaiginDetailActivityCampaignJoinChat.setVisibility(View.VISIBLE);
            idCampaiginDetailActivityCampaignJoinBtn.setText(R.string.quitCampaign);
        } else {
            idPastCampaiginDetailActivityCampaignJoinChat.setVisibility(View.GONE);
            idCampaiginDetailActivityCampaignJoinBtn.setText(R.string.joinCampaign);
        }
        showToast(this, "设置成功！");
    }

    /**
     * Flips IsClose after a successful reply. When closed the button offers to open the campaign,
     * and otherwise to close it.
     */
    private void openOrCloseSuccess() {
        IsClose = !IsClose;
        if (IsClose) {
            idCampaiginDetailActivityCampaignJoinBtn.setText(R.string.openCampaign);
        } else {
            idCampaiginDetailActivityCampaignJoinBtn.setText(R.string.closeCampaign);
        }
        showToast(this, "设置成功！");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compares the result code, not the request code, with hasEva (1011), so any child screen
        // that returns 1011 closes this screen.
        if (hasEva == resultCode) {
            finish();
        }
    }

    /**
     * Reports the outcome of a platform share as a toast.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast(Starting2CampaignDetailActivity.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast(mActivity, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast(mActivity, "分享取消");
        }
    };
    /**
     * Base link for a platform share; the campaign ID is appended as the query value.
     */
    private String CampaignUrl = "http://demo.campaign-site.example/html/campaignD.html?activityid=";

    /**
     * Builds the share board with three platforms plus one custom button whose keyword is
     * app_name. Taps go to shareBoardlistener, which decides what to share, instead of sharing
     * directly.
     */
    private void DefautlShareModel(UMImage umImage) {
        //设置面板显示的平台
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{

                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.SINA

        };
        //显示分享面板
        new ShareAction(this)
                .setDisplayList(displaylist)
                .addButton("umeng_sharebutton_custom", "app_name", "icon_app", "icon_app")
                .withText("邀请好友注册，可获得U积分哦。")
                .withTitle("优畅生活")
                .withTargetUrl(Url)
                .withMedia(umImage)
                .setShareboardclickCallback(shareBoardlistener)
                .open();
    }

    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {


            Log.i("TAG", "shareBoardlistener");
            // A null platform means a custom button was tapped, and only the one with keyword
            // app_name is handled.
            if (share_media == null) {
                Log.i("TAG", "shareBoardlistener share_media == null");
                Log.i("TAG", "snsPlatform.mKeyword == " + snsPlatform.mKeyword);
                if (snsPlatform.mKeyword.equals("app_name")) {
                    //点击自定义分享按钮时跳转
                    Intent intent=new Intent(Starting2CampaignDetailActivity.this, ShareCampaignToGroupActivity.class);
                    intent.putExtra("title",activityName);
                    intent.putExtra("content",ActivityContent);
                    // Sends the first campaign photo, or an empty string when there is none. The
                    // platform share below falls back to the app icon.
                    intent.putExtra("img",campaignPhotoList != null && !campaignPhotoList.isEmpty() ? campaignPhotoList.get(0) : "");
                    intent.putExtra("activityID",activityID);
                    intent.putExtra("type","1");
                    startActivity(intent);
                }
            }else {
                // Platform share: uses the first campaign photo, or the app icon when there are
                // none. The title is the campaign name followed by the saved VillageName in
                // parentheses; for example, Picnic and Elm give Picnic(Elm).
                UMImage imagePic = campaignPhotoList != null && !campaignPhotoList.isEmpty() ? new UMImage(mActivity, campaignPhotoList.get(0)) : new UMImage(mActivity, R.mipmap.icon_app);
                new ShareAction(Starting2CampaignDetailActivity.this).setPlatform(share_media)
                        .setCallback(umShareListener)//回调监听器
                        .withText(ActivityContent)
                        .withTitle(activityName+"("+sp.getString("VillageName","")+")")
                        .withTargetUrl(CampaignUrl+activityID)
                        .withMedia(imagePic)
                        .share();
            }
        }
    };

}
