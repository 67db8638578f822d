/*
 * Shows the signed-in user's avatar, nickname, sex and phone, and lets each of the first three be
 * changed through an authenticated server request. Starting values come from the launching
 * Intent's extras, plus the phone from the shared preferences sp. A name dialog, a sex popup and a
 * camera-or-gallery popup each store the pending value in a field and send a request. The reply
 * comes back by API path to onClientSuccess, which updates the label and saves the value to sp.
 * The avatar takes a longer route: showPopView, then the base class's photo handling, then
 * ZipIsFinish, then changeUserImg uploads photo_uri[0].
 */
package com.altenex.propertymanagementhelper.ui.activity.myself;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BasePhotoVoiceActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：个人信息
 */
public class UserInfoActivity extends BasePhotoVoiceActivity {


    /**
     * These fields are filled by the view binder's bind() and set to null by its unbind().
     */
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;

    @Bind(R.id.id_myself_info_img)
    CircleImageView idMyselfInfoImg;
    @Bind(R.id.id_myself_info_name)
    TextView idMyselfInfoName;
    @Bind(R.id.id_myself_info_name_change)
    RelativeLayout idMyselfInfoNameChange;
    @Bind(R.id.id_myself_info_sex)
    TextView idMyselfInfoSex;
    @Bind(R.id.id_myself_info_sex_change)
    RelativeLayout idMyselfInfoSexChange;
    @Bind(R.id.id_myself_info_login_out)
    Button idMyselfLoginOut;
    @Bind(R.id.id_myself_info_binding)
    RelativeLayout idMyselfInfoBinding;
    @Bind(R.id.id_myself_info_phone)
    TextView idMyselfInfoPhone;

    private static final int NATIVE_THEME = 0x80000000;
    /**
     * These hold the value last chosen by the user, not the value confirmed by the server.
     * onClientSuccess writes whatever they hold when the reply arrives.
     */
    String user_name;
    String user_img;
    String user_sex;
    int sexCode;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_info;
    }

    /**
     * The superclass setup runs first. initView then shows the back button, and initEvent fills
     * the labels from the Intent.
     */
    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initView();
        initEvent();
    }

    /**
     * These voice and image hooks from the base class do nothing here. The avatar upload result is
     * handled by path in onClientSuccess.
     */
    @Override
    protected void initRecorderVoiceBtnSetAudioFinishListener() {

    }

    @Override
    protected void addVoiceSuccess(JSONObject result) {

    }

    @Override
    protected void addImageSuccess(JSONObject result) {

    }

    @Override
    protected void recorderFinish() {

    }

    /**
     * The avatar is the only registered image view, so photo_uri has length 1. Index 0 is the only
     * slot that changeUserImg and onClientSuccess read.
     */
    @Override
    protected void initImageAndPicUri() {
        imgView_list.add(idMyselfInfoImg);
        photo_uri = new String[imgView_list.size()];
    }

    @Override
    public void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
    }

    /**
     * The launching Intent must carry extras, because getExtras() is dereferenced directly. A
     * missing "NickName" gives an empty label, and Glide shows R.mipmap.user_img when the "image"
     * URL fails to load.
     */
    @Override
    public void initEvent() {
        idTopTitle.setText(R.string.userInfo);
        Bundle bundle = getIntent().getExtras();
        user_img = bundle.getString("image");
        user_name = bundle.getString("NickName", "");
        // The extra "Sex" maps 0 to "男" (also the default when absent), 1 to "女", and any other
        // value to an empty label. changeSex uses the same 0/1 codes.
        if (bundle.getInt("Sex", 0) == 0) {
            user_sex = "男";
        } else if (1 == bundle.getInt("Sex", 0)) {
            user_sex = "女";
        } else {
            user_sex = "";
        }
        idMyselfInfoName.setText(user_name);
        idMyselfInfoSex.setText(user_sex);
        idMyselfInfoPhone.setText(sp.getString("Phone",""));
        Glide.with(this)
                .load(user_img)
                .error(R.mipmap.user_img)
                .into(idMyselfInfoImg);

    }

    /**
     * Only the three update paths show the server-error toast. Any other failing path, such as
     * logout, only hides the progress indicator.
     */
    @Override
    protected void onClientError(String apiPath, Throwable error) {
        hidenLoadingProgress();
        switch (apiPath) {
            case "/api/User/UpdateForName":
                showToast(mActivity, getString(R.string.serviceIsError));
                break;
            case "/api/User/UpdateForSex":
                showToast(mActivity, getString(R.string.serviceIsError));
                break;
            case "/api/User/UpdateForImage":
                showToast(mActivity, getString(R.string.serviceIsError));
                break;
        }
    }

    /**
     * Works in two passes. The API path becomes a code: 1 for name, 2 for sex, 3 for image, and -1
     * for logout or unknown paths, which do nothing. The code then chooses the update. If "Status"
     * or "Result" is missing, the JSONException is printed and no toast appears.
     */
    @Override
    public void onClientSuccess(String apiPath, JSONObject result) {
        hidenLoadingProgress();
        int apiPathCode = -1;
        try {
            int status = result.getInt("Status");
            if (1 == status) {
                switch (apiPath) {
                    case "/api/User/UpdateForName":
                        apiPathCode = 1;
                        break;
                    case "/api/User/Logout":
                        break;
                    case "/api/User/UpdateForSex":
                        apiPathCode = 2;
                        break;
                    case "/api/User/UpdateForImage":
                        apiPathCode = 3;
                        break;
                }
                switch (apiPathCode) {

                    // Example: after changeName("Tom") succeeds, the label shows "Tom" and
                    // "NickName" = "Tom" is saved to sp.
                    case 1:
                        idMyselfInfoName.setText(user_name);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("NickName",user_name);
                        editor.apply();
                        break;
                    // Example: choosing "女" set sexCode to 1, so the label shows "女" and "Sex" = 1
                    // is stored.
                    case 2:
                        idMyselfInfoSex.setText(user_sex);
                        SharedPreferences.Editor editor2 = sp.edit();
                        editor2.putInt("Sex", sexCode);
                        editor2.apply();
                        break;
                    // Stores the local file path that was uploaded, not a server URL. The avatar
                    // view itself was already updated by the base photo handling.
                    case 3:
                        SharedPreferences.Editor editor3 = sp.edit();
                        editor3.putString("user_img", photo_uri[0]);
                        editor3.apply();
                        break;
                }
            } else {
                // A status of 40001 clears the stored preferences before the server's "Result"
                // message is shown. Every status other than 1 shows that message.
                if (40001 == status) {
                    clearSharedPreferences();
                }
                showToast(mActivity, result.getString("Result"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The ids listed here must match the cases below and the listeners set in the view binder.
     */
    @OnClick({R.id.id_top_left, R.id.id_myself_info_img, R.id.id_myself_info_name_change, R.id.id_myself_info_sex_change, R.id.id_myself_info_binding, R.id.id_myself_info_login_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_top_left:
                finish();
                break;
            case R.id.id_myself_info_img:
                // idMyselfLoginOut is passed only so showPopView can reach the root view through
                // getRootView(). REQ_1 goes to onTakeCamera if the camera option is chosen.
                showPopView(idMyselfLoginOut, this, REQ_1);
                break;
            case R.id.id_myself_info_name_change:
                showNameDialog();
                break;
            case R.id.id_myself_info_sex_change:
                showSexDialog();
                break;
            case R.id.id_myself_info_binding:
                Intent intent = new Intent(this, BindingActivity.class);
                startActivity(intent);
                break;
            // Local state is cleared and the activity finishes right after the Logout request is
            // sent, without waiting for its reply.
            case R.id.id_myself_info_login_out:
                clearSharedPreferences();
                showToast(this, "已退出登录");
                startGetClientWithAtuh("/api/User/Logout");
                finish();
                break;
        }
    }

    //修改昵称
    private void changeName(String result) {
        user_name = result;
        showLoadingProgress(this);
        RequestParams params = new RequestParams();
        params.put("name", result);
        startGetClientWithAtuhParams("/api/User/UpdateForName", params);
    }

    //修改性别
    private void changeSex(String result) {
        user_sex = result;
        showLoadingProgress(this);
        if (result.equals("男")) {
            sexCode = 0;
        } else {
            sexCode = 1;
        }
        RequestParams params = new RequestParams();
        params.put("t", sexCode);
        startGetClientWithAtuhParams("/api/User/UpdateForSex", params);
    }

    //修改性别和昵称
    private void showChangeDialog(final int flag) {
        final LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        if (1 == flag) {
            final View view = layoutInflater.inflate(R.layout.alertdialog_edittext, null);
            EditText editText = (EditText) view.findViewById(R.id.id_alertdialogedit_edittext);
            editText.setMaxEms(12);
        } else {
            final View view = layoutInflater.inflate(R.layout.alertdialog_radiogroup, null);
            RadioButton button1 = (RadioButton) view.findViewById(R.id.id_alertdialoggroup_radiobutton1);
            RadioButton button2 = (RadioButton) view.findViewById(R.id.id_alertdialoggroup_radiobutton2);
            if (user_sex.equals("男")) {
                button1.setChecked(true);
            } else {
                button2.setChecked(true);
            }

            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    user_sex = "男";
                }
            });
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    user_sex = "女";
                }
            });

        }
    }

    //点击修改用户头像并提交网络参数
    private void changeUserImg() {
        RequestParams params = new RequestParams();
        if (photo_uri[0] != null) {
            Log.i("TAG", "photo_uri is not null");
            try {
                params.put("image", new File(photo_uri[0]));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            startPostClientWithAtuhParams("/api/User/UpdateForImage", params);
        } else {
            hidenLoadingProgress();
        }
    }

    /**
     * Overrides the base popup. It clears photo_uri so an earlier path is not uploaded again,
     * reuses a single PopupWindow, and dims the screen while that popup is open.
     */
    @Override
    protected void showPopView(View view, final Activity activity, final int requestCode) {
        for (int i = 0; i < photo_uri.length; i++) {
            photo_uri[i] = null;
        }
        // The popup and its gallery and cancel listeners are built only on the first call. The
        // gallery listener therefore keeps the activity passed in that first call.
        if (null == pop) {
            View shareView = LayoutInflater.from(this).inflate(R.layout.popwindow_cameraorpic_layout, null);
            tv_camera = (TextView) shareView.findViewById(R.id.id_popupwindow_cameraorpic_camera);
            tv_picture = (TextView) shareView.findViewById(R.id.id_popupwindow_cameraorpic_pic);
            tv_cancal = (TextView) shareView.findViewById(R.id.id_popupwindow_cameraorpic_cancal);
            tv_picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toSelectPhoto(activity);
                }
            });
            tv_cancal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pop.dismiss();
                }
            });
            pop = new PopupWindow(shareView,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, false);

            // 设置popWindow的背景
            pop.setBackgroundDrawable(new ColorDrawable());
            // 设置点击popWindow之外的地方关闭popWindow
            pop.setOutsideTouchable(true);
            // 设置弹出和消失的动画
            pop.setAnimationStyle(R.style.PopupAnimation);
            // 设置popWindow获取焦点
            pop.setFocusable(true);
            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores full opacity when the popup closes, undoing the 0.5 dimming applied
                    // when it opens.
                    backgroundAlpha(1f);
                }
            });
        }
        // 设置popupWindow的显示位置
        pop.showAtLocation(
                view.getRootView(),
                Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
        // The camera listener is set again on every call so it uses the requestCode of the current
        // call, unlike the listeners built only once.
        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTakeCamera(requestCode);
            }
        });

    }

    /**
     * Starts the loading indicator for the whole avatar update. It is hidden by the upload's reply
     * or by changeUserImg's null branch.
     */
    @Override
    protected void showPhoto(String old_uri) {
        showLoadingProgress(this);
        super.showPhoto(old_uri);
    }

    @Override
    protected void showPhotoWithPicPath(String[] oldPath, ArrayList<ImageView> imgViewList) {
        showLoadingProgress(this);
        super.showPhotoWithPicPath(oldPath, imgViewList);
    }

    /**
     * Runs changeUserImg once the base class reports this hook, after the chosen image is ready to
     * upload.
     */
    @Override
    protected void ZipIsFinish() {
        changeUserImg();
    }

    //修改昵称
    protected void showNameDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(UserInfoActivity.this);
        View layout = getLayoutInflater().inflate(R.layout.dialog_changename, null);
        final ImageView dialog_cancle = (ImageView) layout.findViewById(R.id.id_dialog_changename_cancle_iv);
        final TextView cancle = (TextView) layout.findViewById(R.id.id_dialog_changename_cancle_tv);
        final TextView submit = (TextView) layout.findViewById(R.id.id_dialog_changename_submit_tv);
        final EditText changeName = (EditText) layout.findViewById(R.id.id_dialog_changename_name);
        if (TextUtils.isEmpty(idMyselfInfoName.getText().toString())) {
            changeName.setHint("请输入新昵称");
        } else {
            changeName.setText(idMyselfInfoName.getText().toString());
            changeName.setSelection(idMyselfInfoName.getText().toString().length());
        }
        builder.setView(layout);
        final android.app.AlertDialog customDialog = builder.create();
        customDialog.setCanceledOnTouchOutside(true);
        customDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Log.i("TAG", "onDismiss");
                hideInputWindow();
            }
        });
        dialog_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                hideInputWindow();
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                hideInputWindow();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input after trimming is refused. Unchanged text is refused. Otherwise the
                // untrimmed text is sent: for example, label "Tom" with input "Tom2" calls
                // changeName("Tom2") and closes the dialog.
                if (TextUtils.isEmpty(changeName.getText().toString().trim())) {
                    showToast(mActivity, "昵称不能为空");
                } else if (!changeName.getText().toString().equals(idMyselfInfoName.getText().toString())) {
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

    //修改性别
    protected void showSexDialog() {
        View shareView = LayoutInflater.from(this).inflate(R.layout.popwindow_userinfo_sex, null);
        final PopupWindow popSex = new PopupWindow(shareView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, false);
        TextView man = (TextView) shareView.findViewById(R.id.id_popupwindow_userinfo_sex_man);
        TextView woman = (TextView) shareView.findViewById(R.id.id_popupwindow_userinfo_sex_woman);
        TextView cancal = (TextView) shareView.findViewById(R.id.id_popupwindow_userinfo_sex_cancal);
        cancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popSex.dismiss();
            }
        });
        man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                user_sex = "男";
                // A request goes out only when the choice differs from the label. user_sex is
                // still set to the chosen value either way, and the popup always closes.
                if (!user_sex.equals(idMyselfInfoSex.getText().toString().trim())) {
                    changeSex(user_sex);
                }
                popSex.dismiss();
            }
        });
        woman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                user_sex = "女";
                if (!user_sex.equals(idMyselfInfoSex.getText().toString().trim())) {
                    changeSex(user_sex);
                }
                popSex.dismiss();
            }
        });
        // 设置popWindow的背景
        popSex.setBackgroundDrawable(new ColorDrawable());
        // 设置点击popWindow之外的地方关闭popWindow
        popSex.setOutsideTouchable(true);
        // 设置弹出和消失的动画
        popSex.setAnimationStyle(R.style.PopupAnimation);
        // 设置popWindow获取焦点
        popSex.setFocusable(true);
        popSex.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // 设置popupWindow的显示位置
        popSex.showAtLocation(
                idMyselfInfoSexChange.getRootView(),
                Gravity.BOTTOM, 0, 0);
        // Dims the activity behind the popup. The dismiss listener above restores it.
        backgroundAlpha(0.5f);

    }

    //隐藏输入法
    protected void hideInputWindow() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(idTopTitle.getWindowToken(), 0);
    }
}
