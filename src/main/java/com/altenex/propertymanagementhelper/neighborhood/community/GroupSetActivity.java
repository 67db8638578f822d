/*
 * Runs the group chat settings screen: it reads the group id, nickname and current user id from
 * the launching Intent, syncs the pin and do-not-disturb switches with the RongIM conversation
 * state, and loads group details from the server to fill in members, notice, image and the current
 * user's group card name. Every server reply arrives in onClientSuccess, which dispatches on the
 * request path, so multi-step actions chain through it: a new group image is posted to
 * /api/Cloud/Image, and the returned URL is then sent to /api/Cloud/UpdateActivityImage. isAdmin,
 * set from the member list, gates editing the notice, changing the image and inviting members.
 */
package com.altenex.propertymanagementhelper.neighborhood.community;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BasePhotoVoiceActivity;
import com.altenex.propertymanagementhelper.bean.GroupDetailEntity;
import com.altenex.propertymanagementhelper.neighborhood.community.groupcontacts.GroupContactsActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import tools.MyGridView;

/**
 * Relies on BasePhotoVoiceActivity for the request helpers, the loading dialog, the photo popup
 * fields and the image pipeline; the voice and add-image hooks are overridden with empty bodies,
 * so only the group image path does any work here.
 */
public class GroupSetActivity extends BasePhotoVoiceActivity {

    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;

    /**
     * Set in initEvent from the Intent extra and passed to the RongIM calls and the group
     * requests; a missing extra leaves it null.
     */
    String group_id;
    String CurrentUserId;//当前登陆用户
    String GroupCardName;//群名片
    //是不是管理员
    boolean isAdmin;
    /**
     * Taken from the detail reply and reused when the group cache is refreshed after an image
     * change; it is null until that reply arrives.
     */
    String group_name;//群名称
    @Bind(R.id.id_groupSetActivity_peopleCount_text)
    TextView idGroupSetActivityPeopleCountText;
    @Bind(R.id.id_groupSetActivity_people_gridview)
    MyGridView idGroupSetActivityPeopleGridview;
    @Bind(R.id.id_groupSetActivity_message_text)
    TextView idGroupSetActivityMessageText;
    @Bind(R.id.id_groupSetActivity_nickName_text)
    TextView idGroupSetActivityNickNameText;
    @Bind(R.id.id_groupSetActivity_history)
    RelativeLayout idGroupSetActivityHistory;
    @Bind(R.id.id_groupSetActivity_clearHistory)
    TextView idGroupSetActivityClearHistory;
    @Bind(R.id.id_groupSetActivity_Top_btn)
    SwitchButton idGroupSetActivityTopBtn;
    @Bind(R.id.id_groupSetActivity_noMessage)
    SwitchButton idGroupSetActivityNoMessage;
    @Bind(R.id.id_groupSetActivity_qun_img)
    CircleImageView idGroupSetActivityQunImg;
    @Bind(R.id.id_groupSetActivity_add_people_ll)
    RelativeLayout idGroupSetActivityAddPeopleLl;

    /**
     * Starts as the Intent extra, then changeName overwrites it with the value just submitted, so
     * the UpdateGroupCard success branch can show it without the server echoing it back.
     */
    String NickName;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_set;
    }

    @Override
    protected void initView() {
        super.initView();
        idTopTitle.setText("聊天设置");
        idTopBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        // The three extras are read before any listener or request below uses them; CurrentUserId
        // must equal a member ID exactly for the card name and isAdmin to be found.
        group_id = getIntent().getStringExtra("group_id");
        NickName = getIntent().getStringExtra("NickName");
        CurrentUserId = getIntent().getStringExtra("CurrentUserId");
        // Both switch listeners are registered before the stored state is fetched; because
        // setChecked on a CompoundButton fires its listener when the state changes, syncing a
        // switch below also calls OperationRong with that same state.
        idGroupSetActivityTopBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Log.i("TAG","idGroupSetActivityTopBtn.isChecked(): == "+idGroupSetActivityTopBtn.isChecked());
                Log.i("TAG","isChecked(): == "+isChecked);
                if (isChecked) {
                    // The flag passed to OperationRong always equals isChecked: checked pins the
                    // group conversation, unchecked unpins it.
                    OperationRong.setConversationTop(GroupSetActivity.this, Conversation.ConversationType.GROUP, group_id, true);
                } else {
                    OperationRong.setConversationTop(GroupSetActivity.this, Conversation.ConversationType.GROUP, group_id, false);
                }
            }
        });
        idGroupSetActivityNoMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // Checked means notifications are muted for this group, matching the
                    // DO_NOT_DISTURB test below.
                    OperationRong.setConverstionNotif(GroupSetActivity.this, Conversation.ConversationType.GROUP, group_id, true);
                } else {
                    OperationRong.setConverstionNotif(GroupSetActivity.this, Conversation.ConversationType.GROUP, group_id, false);
                }
            }
        });
        RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, group_id, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                Log.i("TAG","onSuccess: ==");
                // A null conversation leaves the pin switch in its layout state; errors are
                // ignored the same way.
                if (conversation==null){
                    Log.i("TAG","onSuccess: == null");
                }else{
                    Log.i("TAG","conversation.isTop(): == "+conversation.isTop());
                    if (conversation.isTop() == true) {
                        idGroupSetActivityTopBtn.setChecked(true);
                    } else {
                        idGroupSetActivityTopBtn.setChecked(false);
                    }
                }

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP, group_id, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                // Only DO_NOT_DISTURB checks the switch; any other status, including null,
                // unchecks it.
                if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                    idGroupSetActivityNoMessage.setChecked(true);
                } else {
                    idGroupSetActivityNoMessage.setChecked(false);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

        // The loading dialog shown here is hidden at the top of onClientSuccess once the detail
        // reply arrives.
        showLoadingProgress(this);
        RequestParams params = new RequestParams();
        params.put("groupid", group_id);
        startGetClientWithAtuhParams("/api/Cloud/GetGroupDetail", params);
    }

    @Override
    protected void onClientSuccess(String requestUrl, JSONObject rspJsonObj) {
        hidenLoadingProgress();
        try {
            // Status 1 marks success; any other value shows the server's Result text instead. A
            // reply without Status, or missing a field a branch reads, throws JSONException, which
            // is only printed, so the screen stays as it was.
            int Status = rspJsonObj.getInt("Status");
            if (1 == Status) {
                switch (requestUrl) {
                    case "/api/Cloud/GetGroupDetail":
                        showGroupInfo(rspJsonObj);
                        break;
                    case "/api/Cloud/UpdateGroupCard":
                        showToast(GroupSetActivity.this, "修改群名片成功");
                        idGroupSetActivityNickNameText.setText(NickName);
                        break;
                    case "/api/Cloud/Image":
                        // The upload reply's Result is the stored image URL; changeQunImg sends it
                        // as the group's new image, the second step of the image change.
                        String url = rspJsonObj.getString("Result");
                        changeQunImg(url);
                        break;
                    case "/api/Cloud/UpdateActivityImage":
                        showToast(GroupSetActivity.this, "修改群头像成功");
                        // RongIM's cached group entry is refreshed with the URL from this reply
                        // and the name from the last detail load.
                        Group group = new Group(group_id, group_name, Uri.parse(rspJsonObj.getString("Result")));
                        RongIM.getInstance().refreshGroupInfoCache(group);
                        break;
                }
            } else {
                showToast(GroupSetActivity.this, rspJsonObj.getString("Result"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showGroupInfo(JSONObject rspJsonObj) {
        Gson gson = new Gson();
        // The whole reply is parsed again by Gson into GroupDetailEntity; entity is final because
        // the grid click listener below captures it and passes it to GroupContactsActivity.
        final GroupDetailEntity.ResultEntity entity = gson.fromJson(rspJsonObj.toString(), GroupDetailEntity.class).getResult();
        group_name=entity.getName();
        // Each member's card name is pushed into RongIM's group user cache, and the current user's
        // is kept for the nickname row; if the current user is not listed, GroupCardName keeps its
        // previous value, which is null on first load.
        for (int i = 0; i < entity.getUserList().size(); i++) {
            final GroupDetailEntity.ResultEntity.UserListEntity en = entity.getUserList().get(i);
            if (entity.getUserList().get(i).getID().equals(CurrentUserId)) {
                GroupCardName = en.getGroupCardName();
            }
            GroupUserInfo groupUserInfo = new GroupUserInfo(group_id, en.getID(), en.getGroupCardName());
            RongIM.getInstance().refreshGroupUserInfoCache(groupUserInfo);
        }

        idGroupSetActivityNickNameText.setText(GroupCardName);
        // The first listed member counts as admin: isAdmin is true only when that member's ID
        // equals CurrentUserId. get(0) needs at least one member in the list.
        if (entity.getUserList().get(0).getID().equals(CurrentUserId)) {
            isAdmin = true;
        } else {
            isAdmin = false;
        }
        idGroupSetActivityMessageText.setText(entity.getNotice());
        Glide.with(this).load(entity.getImage()).error(R.mipmap.user_img).into(idGroupSetActivityQunImg);
        idGroupSetActivityPeopleCountText.setText(entity.getUserCount() + "人");
        GroupUserGridViewAdapter adapter = new GroupUserGridViewAdapter(GroupSetActivity.this, entity.getUserList());
        idGroupSetActivityPeopleGridview.setAdapter(adapter);
        // Any cell opens the full member screen with the whole entity and isAdmin; the clicked
        // position is not used.
        idGroupSetActivityPeopleGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(GroupSetActivity.this, GroupContactsActivity.class);
                intent.putExtra("group_detail", entity);
                intent.putExtra("isAdmin", isAdmin);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // initView sets up the title bar first; initEvent then reads the extras and starts the
        // conversation lookups and the detail request.
        initView();
        initEvent();
    }

    @Override
    protected void initRecorderVoiceBtnSetAudioFinishListener() {

    }

    @Override
    protected void addVoiceSuccess(JSONObject json) {

    }

    @Override
    protected void addImageSuccess(JSONObject json) {

    }

    @Override
    protected void recorderFinish() {

    }

    @Override
    protected void initImageAndPicUri() {
        // One image view and one path slot: photo_uri[0] holds the chosen group image path that
        // updateQunImg uploads.
        imgView_list.add(idGroupSetActivityQunImg);
        photo_uri = new String[1];
    }

    @Override
    protected void showPhoto(String old_uri) {
        // The loading dialog shows before the base class handles the new photo; it is hidden by
        // the next server reply, or by updateQunImg when photo_uri[0] is null.
        showLoadingProgress(this);
        super.showPhoto(old_uri);
    }

    @Override
    protected void showPhotoWithPicPath(String[] old_uri, ArrayList<ImageView> imageViewList) {
        showLoadingProgress(this);
        super.showPhotoWithPicPath(old_uri, imageViewList);
    }

    @OnClick({R.id.id_groupSetActivity_add_people_ll, R.id.id_groupSetActivity_clearHistory, R.id.id_top_left, R.id.id_groupSetActivity_message_text, R.id.id_groupSetActivity_qun_img, R.id.id_groupSetActivity_nickName_text, R.id.id_groupSetActivity_history})
    public void onClick(View v) {
        // Non-admins get a toast for the image and add-member rows but nothing at all for the
        // notice; the nickname and clear-history rows are open to every member.
        switch (v.getId()) {

            case R.id.id_groupSetActivity_message_text:

                if (isAdmin) {
                    Intent intent = new Intent(GroupSetActivity.this, UpdateGroupMessageActivity.class);
                    intent.putExtra("content", idGroupSetActivityMessageText.getText().toString().trim());
                    intent.putExtra("groupid", group_id);
                    // Request code 101 is matched in onActivityResult, which copies the returned
                    // content into the notice row.
                    startActivityForResult(intent, 101);
                }
                break;
            case R.id.id_groupSetActivity_qun_img:
                if (isAdmin) {
                    // Only the anchor's root view is used, so the popup sits at the bottom of the
                    // screen whichever view is passed.
                    showPopView(idGroupSetActivityClearHistory, this, REQ_1);
                } else {
                    showToast(GroupSetActivity.this, "只有群主能修改群头像");
                }

                break;
            case R.id.id_groupSetActivity_nickName_text:

                // The current row text, trimmed, becomes the dialog's starting value and the value
                // a submission must differ from.
                updateNickName(idGroupSetActivityNickNameText.getText().toString().trim());
                break;
            case R.id.id_groupSetActivity_add_people_ll:

                if (isAdmin) {
                    Intent intent = new Intent(GroupSetActivity.this, InviteAddActivity.class);
                    intent.putExtra("group_id", group_id);
                    // onActivityResult closes this screen when a child returns result code 2002.
                    startActivityForResult(intent, 2002);
                } else {
                    showToast(GroupSetActivity.this, "只有群主能添加成员");
                }

                break;
            case R.id.id_groupSetActivity_clearHistory:
                clearMessage();
                break;
            case R.id.id_top_left:
                finish();
                break;
        }
    }

    //拍照或从相册选择的弹窗
    @Override
    protected void showPopView(View v, Activity mActivity, int REQ) {
        // Clearing the path slots first means that closing the popup without choosing a photo
        // leaves no earlier path for updateQunImg to upload.
        for (int i = 0; i < photo_uri.length; i++) {
            photo_uri[i] = null;
        }
        // The popup and its picture and cancel listeners are built once and reused on later calls.
        if (pop == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_cameraorpic_layout, null);

            tv_camera = (TextView) contentView.findViewById(R.id.id_popupwindow_cameraorpic_camera);
            tv_picture = (TextView) contentView.findViewById(R.id.id_popupwindow_cameraorpic_pic);
            tv_cancal = (TextView) contentView.findViewById(R.id.id_popupwindow_cameraorpic_cancal);

            tv_picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toSelectPhoto(mActivity);
                }
            });

            tv_cancal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pop.dismiss();
                }
            });
            pop = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
            // With a background drawable set, the outside-touchable and focusable flags let an
            // outside touch or the back key dismiss the popup.
            pop.setBackgroundDrawable(new ColorDrawable());
            pop.setOutsideTouchable(true);
            pop.setAnimationStyle(R.style.PopupAnimation);
            pop.setFocusable(true);
            // Every dismissal, whether by cancel or by an outside touch, restores full brightness
            // after the 0.5 dimming applied when the popup is shown.
            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
        }

        pop.showAtLocation(v.getRootView(), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
        // The camera listener is set on each call, not once with the others, so it captures this
        // call's REQ code.
        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTakeCamera(REQ);
            }
        });
    }

    private void clearMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定清除聊天记录吗?");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Clears the messages of this group conversation through RongIM; success and
                // failure are each reported by a toast.
                RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, group_id, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        showToast(GroupSetActivity.this, "清除成功");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        showToast(GroupSetActivity.this, "清除失败");
                    }
                });
            }
        });
        builder.show();
    }


    protected void updateNickName(final String nickName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_changename, null);
        ImageView dialog_cancle = (ImageView) view.findViewById(R.id.id_dialog_changename_cancle_iv);
        TextView cancle = (TextView) view.findViewById(R.id.id_dialog_changename_cancle_tv);
        TextView submit = (TextView) view.findViewById(R.id.id_dialog_changename_submit_tv);

        final EditText changeName = (EditText) view.findViewById(R.id.id_dialog_changename_name);
        // An empty current name shows a hint; otherwise the field is prefilled with the caret at
        // its end.
        if (TextUtils.isEmpty(nickName)) {
            changeName.setHint("请输入新昵称");
        } else {
            changeName.setText(nickName);
            changeName.setSelection(nickName.length());
        }
        builder.setView(view);
        final AlertDialog customDialog = builder.create();
        customDialog.setCanceledOnTouchOutside(true);
        // Dismissal by any path, including an outside touch, hides the keyboard; the buttons also
        // call hideInputWindow directly.
        customDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Log.i("TAG", "onDismiss");
                hideInputWindow();
            }
        });
        dialog_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
                hideInputWindow();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
                hideInputWindow();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptiness is checked on the trimmed text but equality on the raw text, so with
                // nickName "Tom" the input "Tom " passes and is sent with its trailing space.
                if (TextUtils.isEmpty(changeName.getText().toString().trim())) {
                    showToast(mActivity, "昵称不能为空");
                } else if (!(changeName.getText().toString().equals(nickName))) {
                    changeName(changeName.getText().toString());
                    customDialog.dismiss();
                    hideInputWindow();
                } else {
                    showToast(mActivity, "昵称不能相同");
                }
            }
        });
        customDialog.show();

    }

    private void changeName(String name) {
        // NickName is stored before the request so the UpdateGroupCard success branch in
        // onClientSuccess can display it; on failure the row keeps its old text.
        NickName = name;
        showLoadingProgress(this);
        RequestParams params = new RequestParams();
        params.put("name", name);
        params.put("groupid", group_id);
        startGetClientWithAtuhParams("/api/Cloud/UpdateGroupCard", params);
    }

    private void updateQunImg() {
        RequestParams params = new RequestParams();
        // With no chosen path there is nothing to upload, so the loading dialog shown for the
        // photo is just hidden.
        if (photo_uri[0] != null) {
            Log.i("TAG", "photo_uri is not null");
            try {
                params.put("image", new File(photo_uri[0]));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            startPostClientWithAtuhParams("/api/Cloud/Image", params);
        } else {
            hidenLoadingProgress();
        }
    }

    private void changeQunImg(String url) {
        RequestParams params = new RequestParams();
        params.put("groupid", group_id);
        params.put("image", url);
        // The new image URL is sent as a request parameter; the success reply is handled in
        // onClientSuccess, which refreshes the group cache.
        startGetClientWithAtuhParams("/api/Cloud/UpdateActivityImage", params);
        hidenLoadingProgress();
    }

    @Override
    protected void ZipIsFinish() {
        updateQunImg();
    }

    //隐藏键盘
    protected void hideInputWindow() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The title view's window token identifies this window to the input method manager.
        imm.hideSoftInputFromWindow(idTopTitle.getWindowToken(), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.i("TAG", "resultCode is =" + resultCode);
        // The notice editor returns the new text as content; a null Intent leaves the row
        // unchanged. Any other request whose result code is 2002 closes this screen.
        if (101 == requestCode) {
            if (intent != null) {
                idGroupSetActivityMessageText.setText(intent.getStringExtra("content"));
            }
        } else if (2002 == resultCode) {
            GroupSetActivity.this.finish();
        }
    }
}
