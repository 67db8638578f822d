/*
 * Shows one neighborhood campaign and lets the user act on it. The campaign ID from the starting
 * intent goes to the detail endpoint, and every response comes back through onClientSuccess. That
 * method dispatches on the request path to render the details, record a join or quit, record an
 * open or close, or close the screen after a delete. Four flags, loaded from the detail response,
 * pick the labels shown and the request each tap sends. The success handlers flip these flags
 * locally. Sharing goes through a share board whose custom button leads to a share-to-group
 * screen.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.detail;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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

/****************************************
 * 功能描述：    发布的活动详情
 ****************************************/
public class StartingCampaignDetailActivity extends BaseAppCompatActivity {

    /**
     * The generated binder fills each widget field during bind. The fields stay package-visible so
     * the binder can write them, and each ID must exist in the content layout or binding fails.
     */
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
    @Bind(R.id.id_campaiginDetailActivity_campaignJoin_del)
    ImageView idCampaiginDetailActivityCampaignJoinDel;
    @Bind(R.id.id_campaiginDetailActivity_campaignJoin_edit)
    ImageView idCampaiginDetailActivityCampaignJoinEdit;

    /**
     * Image URLs of the campaign, kept after a load so the image grid's click handler and the
     * share board can reuse them. The list is null until the first detail response.
     */
    private List<String> campaignPhotoList;
    private RepairDetailPhotoAdapter campaignPhotoAdapter;

    private String activityID;
    private String activityName;
    /**
     * Last parsed detail result. The edit screen receives it as a Serializable extra.
     */
    CampaignDetailEntity.ResultEntity entity;
    List<CampaignDetailEntity.ResultEntity.ParticipantsEntity> usersJoinList;
    private CampaignDetailJoinUsersAdapter usersAdapter;
    private String PromoterName;
    private String PromoterID;

    /**
     * All four flags start false and are set only from a detail response. Until one arrives, taps
     * behave as for a user who neither started nor joined the campaign.
     */
    private boolean IsClose;
    private boolean IsExpired;
    private boolean IsParticipants;
    private boolean IsPromoter;

    @Override
    protected int getContentViewLayoutID() {
        // This layout must contain every ID bound above, including the shared header IDs.
        return R.layout.activity_campaign_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        idTopTitle.setText("活动详情");
        idTopBack.setVisibility(View.VISIBLE);
        idTopRightImg.setImageResource(R.mipmap.activity_icon_share);
        idTopRightImg.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        // Both extras are read once. activityID keys every request made here and also names the
        // chat group. activityName is used in the chat and share titles.
        activityID = getIntent().getStringExtra("activityID");
        activityName = getIntent().getStringExtra("activityName");
        getDetail();
    }

    private void getDetail() {
        // The progress indicator shown here is hidden at the start of onClientSuccess, whatever
        // the outcome.
        showLoadingProgress(this);
        RequestParams params = new RequestParams();
        params.put("activityID", activityID);
        Log.i("TAG", "toJoinCampaign: " + params.toString());
        // The path passed here comes back as url in onClientSuccess, where the switch matches it
        // exactly.
        startGetClientWithAtuhParams("/api/Activity/GetDetail", params);
    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        hidenLoadingProgress();
        try {
            int status = json.getInt("Status");
            if (1 == status) {
                // Each path must match the string given at its request site character for
                // character, including the trailing ? on the delete path. A path with no matching
                // case is ignored without any message.
                switch (url) {
                    case "/api/Activity/GetDetail":
                        showDetailInfo(json);
                        break;
                    case "/api/Activity/Sing":
                        joinSuccess();
                        break;
                    case "/api/Activity/OpenOrClose":
                        openOrCloseSuccess();
                        break;
                    case "/api/Invite/Index":{
                        hidenLoadingProgress();
                        // This case sets the share link, then opens the same share board that the
                        // header button opens.
                        Url = "https://www.pgyer.com/YQ6m";
                        Config.isloadUrl = true;
                        UMImage image3 = new UMImage(mActivity,R.mipmap.icon_app);
                        DefautlShareModel(image3);

                        break;
                    }
                    case "/api/Activity/DelActivity?":
                        // Once the campaign is deleted there is nothing left to show, so the
                        // screen closes.
                        finish();
                        break;
                }
            } else {
                hidenLoadingProgress();
                showToast(this, json.getString("Result"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /*************
     * 显示界面对应的数据
     **************/
    private void showDetailInfo(JSONObject json) {
        Gson gson = new Gson();
        // The whole response is parsed into the entity class and only its result part is kept.
        // Every field and flag below is read from this object.
        entity = gson.fromJson(json.toString(), CampaignDetailEntity.class).getResult();
        //标题
        idCampaiginDetailActivityTitle.setText(entity.getTitle());
        //发布时间
        idCampaiginDetailActivityReleaseTime.setText(TimeTool.getTimeStamp2Date(entity.getCreateTime(), "yyyy/MM/dd HH:mm"));
        //内容
        ActivityContent = entity.getContent();
        // The content was also saved in ActivityContent, which later supplies the share text.
        idCampaiginDetailActivityContent.setText(entity.getContent());
        //活动时间
        idCampaiginDetailActivityCampaignTime.setText(TimeTool.getTimeStamp2Date(entity.getActivityTime(), "yyyy/MM/dd HH:mm"));
        //截至时间
        String endTime = entity.getEndTime().replace("T", " ");
        // The end time is formatted by string edits rather than timestamp conversion: a value
        // shaped like yyyy-MM-ddTHH:mm:ss becomes yyyy/MM/dd HH:mm:ss. A null end time would throw
        // here and stop the rest of the rendering.
        idCampaiginDetailActivityCampaignEndTime.setText(endTime.replace("-", "/"));
        //位置
        idCampaiginDetailActivityLocation.setText(entity.getAddress());
        //费用
        idCampaiginDetailActivityMoney.setText(entity.getUserPrice() + "元/人");
        //发起人姓名和头像
        PromoterName = entity.getPromoterName();
        // The promoter's name and ID are kept for the avatar tap, which opens the promoter's
        // profile.
        PromoterID = entity.getPromoterID();
        idCampaiginDetailActivityReleaseUserName.setText(PromoterName);
        // Glide loads the avatar asynchronously and shows the default user image if the load
        // fails.
        Glide.with(this).load(entity.getPromoterImage()).error(R.mipmap.user_img).into(idCampaiginDetailActivityReleaseUserImg);
        //type
        idCampaiginDetailActivityType.setText(entity.getActivityTypeName());

        //参加活动者个数
        idCampaiginDetailActivityCampaignJoinUsersCount.setText(entity.getParticipantsCount() + "人");


        usersJoinList = entity.getParticipants();
        // A new adapter is built on every load, so the reload after a join or quit shows the
        // refreshed participant list.
        usersAdapter = new CampaignDetailJoinUsersAdapter(this,usersJoinList);
        idCampaiginDetailActivityCampaignJoinUserImgGrid.setFocusable(false);
        idCampaiginDetailActivityCampaignJoinUserImgGrid.setAdapter(usersAdapter);
        // The grid position is used directly as the index into usersJoinList, so the adapter must
        // show the participants in list order.
        idCampaiginDetailActivityCampaignJoinUserImgGrid.setOnItemClickListener((parent, view, position, id) -> {
            toUserInfoActivity(position);
        });


        //活动图片
        campaignPhotoList = entity.getImage();
        campaignPhotoAdapter = new RepairDetailPhotoAdapter(this, campaignPhotoList);

        // The cast to ArrayList works because Gson builds List fields as ArrayList. The image
        // viewer receives the whole list plus the tapped index.
        idCampaiginDetailActivityCampaignImgGrid.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list", (ArrayList<String>) campaignPhotoList);
            bundle.putInt("position", position);
            Intent intent = new Intent(StartingCampaignDetailActivity.this, BigViewTestActivity.class).putExtras(bundle);
            startActivity(intent);
        });


        idCampaiginDetailActivityCampaignImgGrid.setFocusable(false);
        idCampaiginDetailActivityCampaignImgGrid.setAdapter(campaignPhotoAdapter);

        //IsClose:true:已结束  false:进行中
        IsClose = entity.isIsClose();
        //"IsExpired":true:过期 false:没过期
        IsExpired = entity.isIsExpired();
        // IsParticipants
        IsParticipants = entity.isIsParticipants();
        // The flags then choose the button state. If expired, the button shows the expired label
        // and is disabled, and chat appears for the promoter or a participant. Otherwise the
        // promoter always sees chat and a label offering the opposite of the current state. For
        // example, IsClose true gives the open-campaign label. Anyone else sees the in-progress
        // text, with chat only if they joined.
        IsPromoter = entity.isIsPromoter();
        //活动未结束 IsClose ： false，
                //isExpired未过期：false，
                //"IsParticipants":false，未参加  true参加了
                //"IsPromoter":false  是否是发起人
        if (IsExpired){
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
            } else {
                if (IsParticipants) {
                    idCampaiginDetailActivityCampaignJoinChat.setVisibility(View.VISIBLE);
                    idCampaiginDetailActivityCampaignJoinBtn.setText("活动进行中");
                } else {
                    idCampaiginDetailActivityCampaignJoinBtn.setText("活动进行中");
                }
            }
        }



    }

    /**
     * Opens the profile of the participant at the tapped grid position, with TYPE 1 and an empty
     * GroupID. The position must be a valid index into the current usersJoinList.
     */
    private void toUserInfoActivity(int position){
        CampaignDetailEntity.ResultEntity.ParticipantsEntity entity = usersJoinList.get(position);
        Intent intent = new Intent(this, CommunityUserInfoActivity.class);
        intent.putExtra("TYPE", 1);
        intent.putExtra("GroupID", "");
        intent.putExtra("UserID", entity.getID());
        intent.putExtra("name", entity.getNickName());
        Log.i("TAG", "GroupEntity.getID(): ==" + entity.getID());
        startActivity(intent);
    }

    /**
     * Opens the same profile screen for the promoter, using the ID and name saved by the last
     * detail load. Before any load, both extras are null.
     */
    private void toUserInfoActivity(){
        Intent intent = new Intent(this, CommunityUserInfoActivity.class);
        intent.putExtra("TYPE", 1);
        intent.putExtra("GroupID", "");
        intent.putExtra("UserID", PromoterID);
        intent.putExtra("name", PromoterName);
        startActivity(intent);
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }


    @OnClick({R.id.id_top_left,R.id.id_top_right,
            R.id.id_campaiginDetailActivity_campaignJoin_btn, R.id.id_campaiginDetailActivity_campaignJoin_chat,
            R.id.id_campaiginDetailActivity_campaignJoin_del, R.id.id_campaiginDetailActivity_ReleaseUser_img,
            R.id.id_campaiginDetailActivity_campaignJoin_edit})
    public void onClick(View view) {
        // All seven views bound with @OnClick end up here and are told apart by their IDs.
        switch (view.getId()) {
            case R.id.id_top_left:
                finish();
                break;
            case R.id.id_top_right:
                // Opens the share board with the app icon as its image. The link shared is
                // whatever Url holds at that moment.
                Config.isloadUrl = true;
                UMImage image3 = new UMImage(mActivity,R.mipmap.icon_app);
                DefautlShareModel(image3);
                break;
            case R.id.id_campaiginDetailActivity_campaignJoin_btn:
                // The promoter toggles the open state, and everyone else toggles membership. The
                // label set here is replaced by the success handler once the server confirms.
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
                // The chat is a group conversation whose target ID is the campaign ID, so each
                // campaign maps to one chat group.
                RongIM.getInstance().startConversation(this, Conversation.ConversationType.GROUP, activityID, activityName + "的群组");
                break;
            case R.id.id_campaiginDetailActivity_campaignJoin_del:
                // A delete is sent only when the promoter taps and the campaign is not closed. Any
                // other tap is ignored without feedback.
                if (IsPromoter) {
                    if (!IsClose) {
                        httpDelActivity();
                    }
                }

                break;
            case R.id.id_campaiginDetailActivity_ReleaseUser_img:
                toUserInfoActivity();
                break;
            case R.id.id_campaiginDetailActivity_campaignJoin_edit:
                // Editing follows the same promoter and not-closed rule. The loaded detail is
                // passed along so the editor starts from it.
                if (IsPromoter) {
                    if (!IsClose) {
                        Bundle bundle = new Bundle();
                        bundle.putString("activityID", activityID);
                        bundle.putSerializable("entity", entity);
                        Intent intent = new Intent(this, EditCampaignActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }

                break;
        }
    }

    /**
     * Its response path, trailing ? included, is what onClientSuccess matches before closing the
     * screen.
     */
    private void httpDelActivity() {
        RequestParams params = new RequestParams();
        params.put("activityID", activityID);
        startGetClientWithAtuhParams("/api/Activity/DelActivity?", params);
    }
    /*******************
     * 活动页面：每个参加者可以反复点击参加退出，和群号反复进出群组类似
     **********************/

    private void toJoinCampaign() {
        //参加 再次点即退出
        RequestParams params = new RequestParams();
        // t is 0 to quit when already joined and 1 to join otherwise. The flag is read before the
        // server answers.
        if (IsParticipants) {
            params.put("t", 0);
        } else {
            params.put("t", 1);
        }
        params.put("activityID", activityID);
        startGetClientWithAtuhParams("/api/Activity/Sing", params);
    }

    private void toOpenOrCloseCampaign() {
        RequestParams params = new RequestParams();
        // t requests the opposite of the current state. A closed campaign (IsClose true) sends t=1
        // to reopen, and an open one sends t=0 to close.
        if (IsClose) {
            params.put("t", 1);
        } else {
            params.put("t", 0);
        }
        params.put("activityID", activityID);
        startGetClientWithAtuhParams("/api/Activity/OpenOrClose", params);
    }

    private void joinSuccess() {
        // The flag is flipped locally so the label changes at once. getDetail then reloads, and
        // showDetailInfo overwrites the flags, labels and participant grid with the server's data.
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
        //点击后按钮颠倒
        IsClose = !IsClose;
        // Unlike a join, no reload follows, so the label comes only from this local flip. A closed
        // campaign shows the open label, and an open one shows the close label.
        if (IsClose) {
            idCampaiginDetailActivityCampaignJoinBtn.setText(R.string.openCampaign);
        } else {
            idCampaiginDetailActivityCampaignJoinBtn.setText(R.string.closeCampaign);
        }
        showToast(this, "设置成功！");
    }



    /**
     * A platform share links to this prefix with the campaign ID appended.
     */
    private String CampaignUrl = "http://demo.app.example/html/campaignD.html?activityid=";
    private String ActivityContent;
    /**
     * Result callbacks for platform shares started from the share board. Each one only shows a
     * toast.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            //分享结果代码
            showToast(StartingCampaignDetailActivity.this, "分享成功");

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            //分享结果代码

            showToast(mActivity, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            //分享结果代码
            showToast(mActivity, "分享取消");
        }
    };
    /**
     * Link used by the default share board. It is assigned only in the invite response case.
     */
    private String Url;

    private void DefautlShareModel(UMImage image) {
        // The board offers these three platforms, plus the custom button added below.
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.SINA

        };
        // The second argument of addButton becomes the custom button's keyword. The board listener
        // checks that keyword to open the group-share screen.
        new ShareAction(this).setDisplayList(displaylist)
                .addButton("umeng_sharebutton_custom", "app_name", "icon_app", "icon_app")
                .withText("邀请好友注册，可获得U积分哦。")
                .withTitle("优畅生活")
                .withTargetUrl(Url)
                .withMedia(image)
                .setShareboardclickCallback(shareBoardlistener)
                .open();
    }

    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            Log.i("TAG", "shareBoardlistener");
            // A null share_media means the custom board button was tapped. Its keyword is the
            // second argument of addButton in DefautlShareModel. Both branches use the first
            // campaign image when details with at least one image are loaded.
            String firstImg = (campaignPhotoList == null || campaignPhotoList.isEmpty()) ? null : campaignPhotoList.get(0);
            if (share_media == null) {
                Log.i("TAG", "shareBoardlistener share_media == null");
                Log.i("TAG", "snsPlatform.mKeyword == " + snsPlatform.mKeyword);
                // Only a custom button whose keyword equals app_name is handled. Any other custom
                // keyword does nothing.
                if (snsPlatform.mKeyword.equals("app_name")) {
                    Intent intent = new Intent(StartingCampaignDetailActivity.this, ShareCampaignToGroupActivity.class);
                    intent.putExtra("title", activityName);
                    intent.putExtra("content", ActivityContent);
                    intent.putExtra("img", firstImg);
                    intent.putExtra("activityID", activityID);
                    // The type is passed as the string "0", not as an int.
                    intent.putExtra("type", "0");
                    startActivity(intent);
                }
            } else {
                // Falls back to the bundled app icon when the campaign has no image or the details
                // have not loaded.
                UMImage image1 = firstImg != null ? new UMImage(mActivity, firstImg) : new UMImage(mActivity, R.mipmap.icon_app);//网络图片
                // The title appends the village name from the sp preferences, or an empty string
                // if it is unset. The share result goes to umShareListener.
                new ShareAction(StartingCampaignDetailActivity.this).setPlatform(share_media)
                        .setCallback(umShareListener)
                        .withText(ActivityContent)
                        .withTitle(activityName+"("+sp.getString("VillageName", "")+")")
                        .withTargetUrl(CampaignUrl + activityID)
                        .withMedia(image1)
                        .share();
            }

        }
    };
}
