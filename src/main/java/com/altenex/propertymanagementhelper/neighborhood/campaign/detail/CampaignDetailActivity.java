/*
 * Shows one neighborhood campaign and lets the user act on it: join or leave it, open or close it
 * as its promoter, edit or delete it, chat in its group and share it. initViewsAndEvents sets up
 * the header and swipe-refresh, reads the campaign id and name from the launching Intent, and
 * requests the detail. Every request goes through startGetClientWithAtuhParams, and every reply
 * comes back to onClientSuccess, which picks a handler by the request path. showDetailInfo stores
 * the parsed entity and the four role and state flags, and the click handlers and share board read
 * that shared state to decide what to send.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.detail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.altenex.propertymanagementhelper.bean.CampaignDetailEntity;
import com.altenex.propertymanagementhelper.neighborhood.campaign.adapter.CampaignDetailJoinUsersAdapter;
import com.altenex.propertymanagementhelper.neighborhood.campaign.release.EditCampaignActivity;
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
import tools.TimeTool;

public class CampaignDetailActivity extends BaseAppCompatActivity {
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
    @Bind(R.id.id_campaiginDetailActivity_title)
    TextView idCampaiginDetailActivityTitle;
    @Bind(R.id.id_campaiginDetailActivity_type)
    TextView idCampaiginDetailActivityType;
    @Bind(R.id.id_campaiginDetailActivity_ReleaseTime)
    TextView idCampaiginDetailActivityReleaseTime;
    @Bind(R.id.id_campaiginDetailActivity_content)
    TextView idCampaiginDetailActivityContent;
    @Bind(R.id.id_campaiginDetailActivity_CampaignEndTime)
    TextView idCampaiginDetailActivityCampaignEndTime;
    @Bind(R.id.id_campaiginDetailActivity_CampaignTime)
    TextView idCampaiginDetailActivityCampaignTime;
    @Bind(R.id.id_campaiginDetailActivity_location)
    TextView idCampaiginDetailActivityLocation;
    @Bind(R.id.id_campaiginDetailActivity_money)
    TextView idCampaiginDetailActivityMoney;
    @Bind(R.id.id_campaiginDetailActivity_campaignImg_grid)
    MyGridView idCampaiginDetailActivityCampaignImgGrid;
    @Bind(R.id.id_campaiginDetailActivity_ReleaseUser_img)
    CircleImageView idCampaiginDetailActivityReleaseUserImg;
    @Bind(R.id.id_campaiginDetailActivity_campaignJoinUsersCount)
    TextView idCampaiginDetailActivityCampaignJoinUsersCount;
    @Bind(R.id.id_campaiginDetailActivity_ReleaseUser_name)
    TextView idCampaiginDetailActivityReleaseUserName;
    @Bind(R.id.id_campaiginDetailActivity_campaignJoinUserImg_grid)
    MyGridView idCampaiginDetailActivityCampaignJoinUserImgGrid;
    @Bind(R.id.id_campaiginDetailActivity_campaignJoin_btn)
    Button idCampaiginDetailActivityCampaignJoinBtn;
    @Bind(R.id.id_campaiginDetailActivity_campaignJoin_chat)
    ImageView idCampaiginDetailActivityCampaignJoinChat;
    @Bind(R.id.id_campaiginDetailActivity_campaignJoin_del)
    ImageView idCampaiginDetailActivityCampaignJoinDel;
    @Bind(R.id.id_campaiginDetailActivity_campaignJoin_edit)
    ImageView idCampaiginDetailActivityCampaignJoinEdit;
    @Bind(R.id.id_campaiginDetailActivity_refresh)
    SwipeRefreshLayout idRefresh;

    /**
     * Null until the first detail reply is parsed. The type and edit clicks read it, and the edit
     * screen receives it as a Serializable extra.
     */
    CampaignDetailEntity.ResultEntity entity;

    private CampaignDetailJoinUsersAdapter usersAdapter;

    /**
     * Read once from the launching Intent in initEvent. activityID keys every request, the group
     * chat and the shared link.
     */
    private String activityID, activityName;
    private String ActivityContent;
    private String PromoterID;
    private String PromoterName;
    /**
     * Copies of the server's flags, set by showDetailInfo and flipped locally after a join or
     * open/close succeeds. Together they choose the join button label, which icons show and which
     * t value the next request sends.
     */
    private boolean IsParticipants;
    private boolean IsClose;
    private boolean IsPromoter, IsExpired;
    private RepairDetailPhotoAdapter campaignPhotoAdapter;
    private List<String> campaignPhotoList;
    /**
     * The activity id is appended to this base to build the link shared to a platform.
     */
    private String CampaignUrl = "http://demo.example/html/campaignD.html?activityid=";

    List<CampaignDetailEntity.ResultEntity.ParticipantsEntity> usersJoinList;

    /**
     * Target link for the default share board, assigned only in the invite branch of
     * onClientSuccess.
     */
    private String Url;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_campaign_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        idTopTitle.setText("活动详情");
        idTopBack.setVisibility(View.VISIBLE);
        idTopRightImg.setImageResource(R.mipmap.activity_icon_share);
        idTopRightImg.setVisibility(View.VISIBLE);
        idRefresh.setColorSchemeResources(R.color.colorAccentMain);
        idRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshDetail();
            }
        });
    }

    @Override
    protected void initEvent() {
        activityID = getIntent().getStringExtra("activityID");
        activityName = getIntent().getStringExtra("activityName");
        getDetail();
    }

    private void getDetail() {
        // Sends the same request as refreshDetail but shows the loading dialog first. Both use the
        // same path, so their replies take the same branch in onClientSuccess.
        showLoadingProgress(this);
        RequestParams params = new RequestParams();
        params.put("activityID", activityID);
        Log.i("TAG", "toJoinCampaign: " + params.toString());
        startGetClientWithAtuhParams("/api/Activity/GetDetail", params);
    }

    private void refreshDetail() {
        RequestParams params = new RequestParams();
        params.put("activityID", activityID);
        Log.i("TAG", "toJoinCampaign: " + params.toString());
        startGetClientWithAtuhParams("/api/Activity/GetDetail", params);
    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        hidenLoadingProgress();
        try {
            int status = json.getInt("Status");
            if (1 == status) {
                int i = -1;
                // Path strings must match what was passed to startGetClientWithAtuhParams exactly,
                // including the trailing "?" on the delete path.
                switch (url) {
                    case "/api/Activity/GetDetail":
                        i = 0;
                        break;
                    case "/api/Activity/Sing": //加入或退出活动
                        i = 1;
                        break;
                    case "/api/Activity/OpenOrClose": //开启活动或者关闭活动
                        i = 2;
                        break;
                    case "/api/Invite/Index": //邀请好友
                        i = 3;
                        break;
                    case "/api/Activity/DelActivity?": //删除活动
                        i = 4;
                        break;
                }
                switch (i) {
                    case 0:
                        // The binder's unbind nulls this field, so a response that arrives after
                        // the views are released is dropped.
                        if (idRefresh == null) {
                            break;
                        }
                        idRefresh.setRefreshing(false);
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
                        Url = "https://www.pgyer.com/YQ6m";
                        Config.isloadUrl = true;
                        UMImage image3 = new UMImage(mActivity, R.mipmap.icon_app);
                        DefautlShareModel(image3);
                        break;
                    case 4:
                        // Returns result code 2222 to the caller and closes, since a deleted
                        // campaign can no longer be shown.
                        setResult(2222);
                        finish();
                        break;
                }
            } else {
                hidenLoadingProgress();
                if (idRefresh != null) {
                    idRefresh.setRefreshing(false);
                }
                showToast(this, json.getString("Result"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showDetailInfo(JSONObject json) {
        // Parses the whole reply with Gson into CampaignDetailEntity and keeps its Result as
        // entity. Every time is formatted by TimeTool with the pattern yyyy/MM/dd HH:mm. Each call
        // builds new adapters for both grids, so a refresh replaces the participant and photo
        // lists rather than appending to them.
        Gson gson = new Gson();
        entity = gson.fromJson(json.toString(), CampaignDetailEntity.class).getResult();
        idCampaiginDetailActivityTitle.setText(entity.getTitle());
        idCampaiginDetailActivityReleaseTime.setText(TimeTool.getTimeStamp2Date(entity.getCreateTime(), "yyyy/MM/dd HH:mm"));
        ActivityContent = entity.getContent();
        idCampaiginDetailActivityContent.setText(entity.getContent());
        idCampaiginDetailActivityCampaignTime.setText(TimeTool.getTimeStamp2Date(entity.getActivityTime(), "yyyy/MM/dd HH:mm"));
        String endTime = entity.getEndTime();
        idCampaiginDetailActivityCampaignEndTime.setText(TimeTool.getTimeStamp2Date(endTime, "yyyy/MM/dd HH:mm"));
        idCampaiginDetailActivityLocation.setText(entity.getAddress());
        // Adds a per-person suffix to the price, so a price of 30 shows as 30元/人.
        idCampaiginDetailActivityMoney.setText(entity.getUserPrice() + "元/人");
        PromoterName = entity.getPromoterName();
        PromoterID = entity.getPromoterID();
        idCampaiginDetailActivityReleaseUserName.setText(PromoterName);
        Glide.with(this).load(entity.getPromoterImage()).error(R.mipmap.user_img).into(idCampaiginDetailActivityReleaseUserImg);
        idCampaiginDetailActivityType.setText(entity.getActivityTypeName());
        idCampaiginDetailActivityCampaignJoinUsersCount.setText(entity.getParticipantsCount() + "人");
        usersJoinList = entity.getParticipants();
        usersAdapter = new CampaignDetailJoinUsersAdapter(this, usersJoinList);
        idCampaiginDetailActivityCampaignJoinUserImgGrid.setFocusable(false);
        idCampaiginDetailActivityCampaignJoinUserImgGrid.setAdapter(usersAdapter);
        // position comes from the participant grid, whose adapter was built from usersJoinList, so
        // it indexes the tapped participant.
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
                //传入图片路径集合和点击的图片位置
                Bundle bundle = new Bundle();
                // The cast relies on Gson building List fields as ArrayList, which is its default.
                bundle.putStringArrayList("list", (ArrayList<String>) campaignPhotoList);
                bundle.putInt("position", position);
                Intent intent = new Intent(CampaignDetailActivity.this, BigViewTestActivity.class).putExtras(bundle);
                startActivity(intent);
            }
        });
        idCampaiginDetailActivityCampaignImgGrid.setFocusable(false);
        idCampaiginDetailActivityCampaignImgGrid.setAdapter(campaignPhotoAdapter);

        IsClose = entity.isIsClose();
        IsExpired = entity.isIsExpired();
        IsParticipants = entity.isIsParticipants();
        IsPromoter = entity.isIsPromoter();

        // Label precedence is expired first, then promoter, then participant. For example, a
        // promoter of a closed, unexpired campaign sees the open label plus the chat icon. An
        // expired campaign disables the button whatever the role, and only promoters and
        // participants keep the chat icon.
        if (IsExpired) {
            idCampaiginDetailActivityCampaignJoinBtn.setText(R.string.CampaignIsExpired);
            idCampaiginDetailActivityCampaignJoinBtn.setEnabled(false);
            if (IsPromoter || IsParticipants) {
                idCampaiginDetailActivityCampaignJoinChat.setVisibility(View.VISIBLE);
            }
        } else {
            if (IsPromoter) {
                idCampaiginDetailActivityCampaignJoinChat.setVisibility(View.VISIBLE);
                if (IsClose) {
                    idCampaiginDetailActivityCampaignJoinBtn.setText(R.string.openCampaign);
                } else {
                    idCampaiginDetailActivityCampaignJoinBtn.setText(R.string.closeCampaign);
                }
            } else if (IsParticipants) {
                idCampaiginDetailActivityCampaignJoinChat.setVisibility(View.VISIBLE);
                idCampaiginDetailActivityCampaignJoinBtn.setText(R.string.quitCampaign);
            } else {
                idCampaiginDetailActivityCampaignJoinBtn.setText(R.string.joinCampaign);
            }
        }

        // Delete and edit show only to the promoter while the campaign is open, matching the same
        // checks in onClick.
        if (IsPromoter && (!IsClose)) {
            idCampaiginDetailActivityCampaignJoinDel.setVisibility(View.VISIBLE);
            idCampaiginDetailActivityCampaignJoinEdit.setVisibility(View.VISIBLE);
        } else {
            idCampaiginDetailActivityCampaignJoinDel.setVisibility(View.GONE);
            idCampaiginDetailActivityCampaignJoinEdit.setVisibility(View.GONE);
        }
    }

    private void toUserInfoActivity(int position) {
        CampaignDetailEntity.ResultEntity.ParticipantsEntity entity = usersJoinList.get(position);
        Intent intent = new Intent(this, CommunityUserInfoActivity.class);
        intent.putExtra("TYPE", 1);
        intent.putExtra("GroupID", "");
        intent.putExtra("UserID", entity.getID());
        intent.putExtra("name", entity.getNickName());
        Log.i("TAG", "GroupEntity.getID(): ==" + entity.getID());
        startActivity(intent);
    }

    private void toUserInfoActivity() {
        // Opens the same screen as the overload above, but for the promoter, using PromoterID and
        // PromoterName from the last detail reply. Both are null before that reply arrives.
        Intent intent = new Intent(this, CommunityUserInfoActivity.class);
        intent.putExtra("TYPE", 1);
        intent.putExtra("GroupID", "");
        intent.putExtra("UserID", PromoterID);
        intent.putExtra("name", PromoterName);
        startActivity(intent);
    }

    @Override
    protected void initViewsAndEvents() {
        // initView must come before initEvent, because the detail reply updates the swipe
        // indicator that initView configures.
        initView();
        initEvent();
    }

    @OnClick({R.id.id_top_left, R.id.id_campaiginDetailActivity_campaignJoin_btn, R.id.id_top_right, R.id.id_campaiginDetailActivity_ReleaseUser_img, R.id.id_campaiginDetailActivity_type, R.id.id_campaiginDetailActivity_campaignJoin_chat, R.id.id_campaiginDetailActivity_campaignJoin_del, R.id.id_campaiginDetailActivity_campaignJoin_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_campaiginDetailActivity_type:
                // Returns result 2212 with the campaign's type id and type name, then closes. This
                // needs entity to be loaded.
                Intent intent = new Intent();
                intent.putExtra("type", entity.getTypeID());
                intent.putExtra("typeName", entity.getActivityTypeName());
                setResult(2212, intent);
                finish();
                break;
            case R.id.id_campaiginDetailActivity_ReleaseUser_img:
                toUserInfoActivity();
                break;
            case R.id.id_top_left:
                finish();
                break;
            case R.id.id_campaiginDetailActivity_campaignJoin_btn:
                // The promoter's tap sends the open/close request; anyone else's tap sends the
                // join/leave request. The text set here restates the current state, and the flag
                // flips only once the server reports success.
                if (IsPromoter) {
                    if (IsClose) {
                        idCampaiginDetailActivityCampaignJoinBtn.setText(R.string.openCampaign);
                    } else {
                        idCampaiginDetailActivityCampaignJoinBtn.setText(R.string.closeCampaign);
                    }
                    toOpenOrCloseCampaign();
                } else {
                    if (IsParticipants) {
                        idCampaiginDetailActivityCampaignJoinBtn.setText(R.string.quitCampaign);
                    } else {
                        idCampaiginDetailActivityCampaignJoinBtn.setText(R.string.joinCampaign);
                    }
                    toJoinCampaign();
                }
                break;
            case R.id.id_campaiginDetailActivity_campaignJoin_chat:
                // The group conversation uses the activity id as its target id, and the campaign
                // name plus a group suffix as its title.
                RongIM.getInstance().startConversation(this, Conversation.ConversationType.GROUP, activityID, activityName+"的群组");
                break;
            case R.id.id_top_right:
                Config.isloadUrl = true;
                UMImage image = new UMImage(mActivity, R.mipmap.icon_app);
                DefautlShareModel(image);
                break;
            case R.id.id_campaiginDetailActivity_campaignJoin_del:
                // Deletion requires the promoter flag and an open campaign, and then a
                // confirmation before any request is sent.
                if (IsPromoter) {
                    if (!IsClose) {
                        httpDelActivity();
                    }
                }
                break;
            case R.id.id_campaiginDetailActivity_campaignJoin_edit:
                if (IsPromoter) {
                    if (!IsClose) {
                        // The edit screen gets the activity id and the loaded entity.
                        Bundle bundle = new Bundle();
                        bundle.putString("activityID", activityID);
                        bundle.putSerializable("entity", entity);
                        Intent intent1 = new Intent(this, EditCampaignActivity.class);
                        intent1.putExtras(bundle);
                        startActivityForResult(intent1, 217);
                    }
                }
                break;
        }
    }

    private void httpDelActivity() {
        // Builds a cancel/confirm dialog. Only the confirm button sends the delete request, and
        // its reply is handled as case 4 in onClientSuccess.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否删除此活动?");
        builder.setTitle("提示");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RequestParams params = new RequestParams();
                params.put("activityID", activityID);
                startGetClientWithAtuhParams("/api/Activity/DelActivity?", params);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void toJoinCampaign() {
        // t gives the server the direction: 0 to leave when already participating, 1 to join. For
        // example, a non-participant tapping the button sends t=1 with the activity id.
        RequestParams params = new RequestParams();
        if (IsParticipants) {
            params.put("t", 0);
        } else {
            params.put("t", 1);
        }
        params.put("activityID", activityID);

        startGetClientWithAtuhParams("/api/Activity/Sing", params);
    }

    private void toOpenOrCloseCampaign() {
        // t is the target state: a closed campaign sends t=1 to open it, and an open one sends t=0
        // to close it.
        RequestParams params = new RequestParams();
        if (IsClose) {
            params.put("t", 1);
        } else {
            params.put("t", 0);
        }
        params.put("activityID", activityID);

        startGetClientWithAtuhParams("/api/Activity/OpenOrClose", params);
    }

    private void joinSuccess() {
        // Flips the participant flag and updates the chat icon and label at once. It then reloads
        // the detail with the loading dialog, so the participant count and grid reflect the
        // change.
        IsParticipants = !IsParticipants;
        if (IsParticipants) {
            idCampaiginDetailActivityCampaignJoinChat.setVisibility(View.VISIBLE);
            idCampaiginDetailActivityCampaignJoinBtn.setText(R.string.quitCampaign);
        } else {
            idCampaiginDetailActivityCampaignJoinChat.setVisibility(View.GONE);
            idCampaiginDetailActivityCampaignJoinBtn.setText(R.string.joinCampaign);
        }
        getDetail();
        showToast(this, "设置成功！");
    }

    private void openOrCloseSuccess() {
        // Only flips the closed flag and relabels the button; it does not reload the detail.
        IsClose = !IsClose;
        if (IsClose) {
            idCampaiginDetailActivityCampaignJoinBtn.setText(R.string.openCampaign);
        } else {
            idCampaiginDetailActivityCampaignJoinBtn.setText(R.string.closeCampaign);
        }


        showToast(this, "设置成功！");
    }

    ///////////////////////////////////////////////友盟配置///////////////////////////////

    private void DefautlShareModel(UMImage image) {
        // Opens the share board with three platforms plus a custom button whose keyword is
        // app_name. Tapping any entry goes to shareBoardlistener, not to umShareListener.
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]
                {
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.SINA
                };


        new ShareAction(this).setDisplayList(displaylist)
                .addButton("umeng_sharebutton_custom", "app_name", "icon_app", "icon_app")
                .withText("邀请好友注册，可获得U积分哦。")
                .withTitle("优畅生活")
                .withTargetUrl(Url)

                .withMedia(image)
                .setShareboardclickCallback(shareBoardlistener)
                .open();
    }

    /**
     * Reports the outcome of a platform share started by shareBoardlistener. It is not attached to
     * the board opened in DefautlShareModel.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast(CampaignDetailActivity.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast(CampaignDetailActivity.this.mActivity, "分享失败");

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast(CampaignDetailActivity.this.mActivity, "分享取消");

        }
    };
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        // A null share_media means a custom button was tapped; only the app_name keyword is
        // handled, opening the in-app group share with the campaign name, content, first photo and
        // id. A real platform shares directly, with the content as text, the name followed by the
        // VillageName value in parentheses as title, and CampaignUrl plus the id as link.
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            Log.i("TAG", "shareBoardlistener");
            if (share_media == null) {
                Log.i("TAG", "shareBoardlistener share_media == null");
                Log.i("TAG", "snsPlatform.mKeyword == " + snsPlatform.mKeyword);
                if (snsPlatform.mKeyword.equals("app_name")) {
                    Intent intent = new Intent(CampaignDetailActivity.this, ShareCampaignToGroupActivity.class);
                    intent.putExtra("title", activityName);
                    intent.putExtra("content", ActivityContent);
                    // Without a campaign image, no image is passed.
                    intent.putExtra("img", firstCampaignPhoto());
                    intent.putExtra("activityID", activityID);
                    intent.putExtra("type", "0");
                    startActivity(intent);
                }
            } else {
                // Falls back to the app icon when the campaign has no image.
                String firstPhoto = firstCampaignPhoto();
                UMImage image = firstPhoto == null
                        ? new UMImage(mActivity, R.mipmap.icon_app)
                        : new UMImage(mActivity, firstPhoto);
                new ShareAction(CampaignDetailActivity.this).setPlatform(share_media)
                        .setCallback(umShareListener)
                        .withText(ActivityContent)
                        .withTitle(activityName + "("
                                + sp.getString("VillageName", "")
                                + ")")
                        .withTargetUrl(CampaignUrl + activityID)
                        .withMedia(image).share();
            }
        }
    };

    /**
     * Returns the first photo path, or null when no detail has loaded or the campaign has no
     * photos. Both share paths depend on that null.
     */
    private String firstCampaignPhoto() {
        if (campaignPhotoList == null || campaignPhotoList.isEmpty()) {
            return null;
        }
        return campaignPhotoList.get(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (217 == resultCode) {
            finish();
        }
    }
}
