/*
 * Screen where a resident files a complaint with a contact name, phone, chosen house, free text,
 * up to three photos and one voice recording. Submitting validates the fields, then sends the work
 * in stages: photos first, then the voice file. Each success handler stores the returned ids,
 * clears its own flag and calls toSubmit again, and once neither flag is set the final form with
 * those ids is posted. Server replies are routed by request URL in onClientSuccess, so the URL
 * strings there must match the ones set in initEvent. The house picker returns the house id, name
 * and community phone through onActivityResult, and the header dial button uses that phone.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.complaint;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BasePhotoVoiceActivity;
import com.altenex.propertymanagementhelper.interactor.LoginInteractor;

import java.io.File;
import java.io.FileNotFoundException;
import java.math.BigDecimal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tools.ValueJudgmentTool;
import tools.recorder.AudioRecorderButton;

/**
 * 投诉建议页面
 */

public class ComplaintsActivity extends BasePhotoVoiceActivity implements LoginInteractor {
    /**
     * Compared against the resultCode, not the requestCode, in onActivityResult; the picker must
     * finish with result 1 for its choice to be taken.
     */
    private int HouseCode = 1;// 选择房屋列表的返回码
    /***
     * 提交、图片和语音URL
     */
    protected String toSubmitUrl;
    /**
     * Endpoint paths are assigned in initEvent; onClientSuccess switches on the same literal
     * strings.
     */
    protected String ImageSubmitUrl;
    protected String VoiceSubmitUrl;
    private String houseid; //房屋ID
    /**
     * Three slots, one per photo view. They are filled by index from the image upload reply and
     * sent as image1 to image3 in the final post.
     */
    private String[] imgSubmit_id = new String[3];// 上传提交返回图片ID
    /**
     * Set from the voice upload reply; the final post adds a voice entry only when this is
     * non-empty.
     */
    private String voiceSubmit_id;// 上传提交返回语音ID
    /**
     * Written on every edit with the length of the text before the change.
     */
    int l = 0;
    /**
     * Cursor position captured before each edit.
     */
    int location = 0;

    /**
     * Filled by ButterKnife from the matching id; each bound field must keep its exact name and
     * type, because the view binder assigns it directly.
     */
    @Bind(R.id.id_top_title)
    protected TextView idTopTitle;

    @Bind(R.id.id_top_rightText)
    TextView idTopTightText;

    @Bind(R.id.id_top_back)
    ImageButton idTopBack;

    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;

    @Bind(R.id.id_top_rightImg)
    ImageView idTopRightImg;
    @Bind(R.id.id_top_right)
    LinearLayout idTopRight;

    @Bind(R.id.id_top_Rlayout)
    RelativeLayout idTopRlayout;

    @Bind(R.id.id_complainactivity_name)
    EditText idComplainactivityName;
    @Bind(R.id.id_complainactivity_phone)
    EditText idComplainactivityPhone;
    @Bind(R.id.id_complainactivity_address)
    TextView idComplainactivityAddress;
    @Bind(R.id.id_complainactivity_img_1)
    ImageView idComplainactivityImg1;
    @Bind(R.id.id_complainactivity_img_2)
    ImageView idComplainactivityImg2;
    @Bind(R.id.id_complainactivity_img_3)
    ImageView idComplainactivityImg3;
    @Bind(R.id.id_complainactivity_img_add)
    ImageView idComplainactivityImgAdd;
    @Bind(R.id.id_complainactivity_text)
    EditText idComplainactivityText;
    @Bind(R.id.id_complainactivity_voice_btn)
    AudioRecorderButton idComplainactivityVoiceBtn;
    @Bind(R.id.id_complainactivity_submit)
    Button idComplainactivitySubmit;
    @Bind(R.id.id_complainactivity_playsound)
    ImageButton idComplainactivityPlaySound;
    @Bind(R.id.id_complainactivity_ll)
    LinearLayout idComplainactivityLL;
    @Bind(R.id.id_complainactivity_time)
    TextView idComplainactivityTime;

    /**
     * Filled only in onActivityResult. A house id taken from preferences alone therefore leaves
     * this empty, and callPhone then shows the no-phone dialog.
     */
    private String village_phone;//小区电话

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_complaints;
    }


    @Override
    protected void initEvent() {
        idTopTitle.setText("业主心声");
        // The house id, phone and house name start from stored preferences, with empty strings
        // when no value is stored.
        houseid = sp.getString("houseID", "");
        idComplainactivityPhone.setText(sp.getString("Phone", ""));
        idComplainactivityAddress.setText(sp.getString("houseName", ""));
        // These paths must stay identical to the case labels in onClientSuccess, or the replies
        // will not be routed.
        ImageSubmitUrl = "/api/Complaints/Image";
        VoiceSubmitUrl = "/api/Complaints/Voice";
        toSubmitUrl = "/api/Complaints/Add";
        // 检测文字输入量
        idComplainactivityText.addTextChangedListener(new TextWatcher() {
            // beforeTextChanged sees the old text. Typing the 250th character gives 249 here (no
            // notice), then 250 in onTextChanged and in afterTextChanged, so two notices appear;
            // one more keystroke triggers all three. The watcher only warns and does not change
            // the text.
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
                //得到输入过程中的字符长度个数
                l = s.length();
                //得到输入字符个数时的光标位置
                location = idComplainactivityText.getSelectionStart();
                if (s.length() >= 250) {
                    //达到250个字符时提示
                    showToast(mActivity, "输入不能超过250个字符");
                }
                Log.i("Text", "beforeTextChanged==i=" + i + " i1=" + i1 + " i2=" + i2);
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (s.length() >= 250) {
                    //达到250个字符时提示
                    showToast(mActivity, "输入不能超过250个字符");

                }
                Log.w("Text", "onTextChanged==i=" + i + " i1=" + i1 + " i2=" + i2);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.e("Text", "afterTextChanged==");
                Log.e("TEXT", "editable.length()==" + editable.length());
                if (editable.length() >= 250) {
                    //达到250个字符时提示
                    showToast(mActivity, "输入不能超过250个字符");

                }
            }
        });
        // Must run after the views are bound, since it sets listeners on the recorder button.
        initRecorderVoiceBtnSetAudioFinishListener();
    }

    /**
     * Marks that a recording exists and puts the recorder button into its state 4.
     */
    @Override
    protected void recorderFinish() {


        //录音结束
        hasVoice = true;
        // Guarded because the button field may already be null after unbinding.
        if (idComplainactivityVoiceBtn != null) {
            idComplainactivityVoiceBtn.changeState(4);
        }
    }

    /**
     * 录音播放结束
     */
    @Override
    protected void onPlayVoiceFinish() {
        //录音播放结束
        idComplainactivityVoiceBtn.setText("点击播放");
        // Resets the button's playback state so the next tap can play the recording again.
        idComplainactivityVoiceBtn.setPlayingIsStop();
    }

    /***
     * 请求成功的回调
     */
    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        // Any reply without an int Status or, on failure, a string Result is only logged, and the
        // loading progress stays on screen.
        try {
            int status = json.getInt("Status");
            // On success the progress stays up for the image and voice replies, because the chain
            // goes on to the next upload; only the final post hides it.
            if (status == 1) {       //成功后
                switch (url) {
                    case "/api/Complaints/Add":
                        // 成功提交的返回
                        hidenLoadingProgress();
                        showToast(this, "提交成功");
                        finish();
                        break;
                    // Triggers the next stage: the voice upload or the final post.
                    case "/api/Complaints/Image":
                        addImageSuccess(json);
                        // 上传图片返回
                        break;
                    case "/api/Complaints/Voice":
                        addVoiceSuccess(json);
                        break;
                    // Replies from this path are accepted and ignored.
                    case "/api/Community/GetPhoneRepair":
                        break;
                }
            } else {
                // Any non-1 status ends the chain: progress is hidden and the server's Result text
                // is shown. The chain's flags stay as they were, so the next submit starts again
                // at the stage that failed.
                hidenLoadingProgress();
                // Status 40001 also clears the stored token through onLoginError before the
                // message is shown.
                if (40001 == status) {
                    onLoginError(null);
                }
                showToast(this, json.getString("Result"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 语音上传成功
     */
    @Override
    protected void addVoiceSuccess(JSONObject json) {
        try {
            // On a reply without a Result string, the id keeps its previous value, but the flow
            // still continues.
            voiceSubmit_id = json.getString("Result");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Clearing the flag before calling toSubmit is what lets toSubmit take the final post
        // branch instead of uploading the voice again.
        hasVoice = false;
        toSubmit(idComplainactivityName.getText().toString(), idComplainactivityPhone.getText().toString(), idComplainactivityText.getText().toString());
    }

    /**
     * 图片上传成功
     */
    @Override
    protected void addImageSuccess(JSONObject json) {
        try {
            // Result is expected to be an array of ids in the order of the uploaded photos. For
            // example, ["a","b"] fills slots 0 and 1 and leaves slot 2 with its previous value.
            JSONArray jarr = json.getJSONArray("Result");
            for (int i = 0; i < jarr.length(); i++) {
                imgSubmit_id[i] = jarr.getString(i);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Cleared so that the next toSubmit does not upload the photos again; from here the voice
        // flag picks the next stage.
        hasPhoto = false;
        //图片上传成功后，如果有录音就上传录音，否则直接提交
        if (hasVoice) {
            submitVoice(recorder_fileName);
        } else {
            toSubmit(idComplainactivityName.getText().toString(), idComplainactivityPhone.getText().toString(), idComplainactivityText.getText().toString());
        }
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // initView sets up the header before initEvent fills in the text and listeners.
        initView();
        initEvent();

    }

    @Override
    protected void initView() {
        super.initView();

        // Shows the back arrow and uses the right header image as the dial button handled by
        // callPhone.
        idTopBack.setVisibility(View.VISIBLE);
        idTopRightImg.setVisibility(View.VISIBLE);
        idTopRightImg.setImageResource(R.mipmap.top_phone);

    }

    /**
     * 录音相关设置监听
     */
    @Override
    protected void initRecorderVoiceBtnSetAudioFinishListener() {
        // Before recording, the button asks here for permission. Recording starts only on the
        // branch where RECORD_AUDIO is already granted; otherwise the system prompt is shown and
        // nothing starts here.
        idComplainactivityVoiceBtn.setCheckPermissionListener(new AudioRecorderButton.CheckRecorderPermission() {
            @Override
            public void checkPermission() {
                if (ContextCompat.checkSelfPermission(mActivity,
                        Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {


                    ActivityCompat.requestPermissions(mActivity,
                            new String[]{Manifest.permission.RECORD_AUDIO},
                            MY_PERMISSIONS_REQUEST_CAMERA);


                    ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
                            Manifest.permission.READ_CONTACTS);
                } else {
                    idComplainactivityVoiceBtn.startRECORDER();
                }
            }
        });
        // Records the file path and length once the recorder finishes, and routes play and stop
        // requests to the shared sound player.
        idComplainactivityVoiceBtn.setAudioFinishRecorderListener(new AudioRecorderButton.onAudioFinishRecorderListener() {//录音结束回调函数
            @Override
            public void onFinish(float seconds, String filePath) {
                recorderFinish();
                playTime = seconds;
                recorder_fileName = filePath;
                BigDecimal b = new BigDecimal(seconds);
                // The length is rounded half up to one decimal place and capped at 60. For
                // example, 12.34 gives 12.3 and shows "12.3's", while 63.7 gives 60.0 and shows
                // "60.0's". The float is widened exactly, so 2.25 becomes 2.3.
                float f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();

                if (60 < f1) {
                    f1 = 60;
                }

                idComplainactivityTime.setText(f1 + "'s");
                hasVoice = true;
            }

            @Override
            public void onCancle() {
                // A cancelled recording only clears the label; hasVoice and the file path keep
                // their current values.
                idComplainactivityTime.setText("");
            }

            @Override
            public void onPlayVoice() {
                // Play and stop both call onPlaySound with the same file and animation view, which
                // acts as a toggle.
                onPlaySound(recorder_fileName, R.id.id_complainactivity_anim);
            }

            @Override
            public void onPlayStop() {
                onPlaySound(recorder_fileName, R.id.id_complainactivity_anim);
            }

            @Override
            public void onPlayVoiceFinish() {


            }

        });
    }

    /**
     * 初始化图片和语音的uri
     */
    @Override
    protected void initImageAndPicUri() {
        // Registers the three photo views in slot order. photo_uri is sized to match, so index i
        // of photo_uri belongs to view i and later to imgSubmit_id[i].
        imgView_list.add(idComplainactivityImg1);
        imgView_list.add(idComplainactivityImg2);
        imgView_list.add(idComplainactivityImg3);
        photo_uri = new String[imgView_list.size()];
    }

    /**
     * The ids listed here must match the listeners the view binder sets; all of them land in the
     * switch below.
     */
    @OnClick({R.id.id_complainactivity_address, R.id.id_top_left,
            R.id.id_complainactivity_img_1, R.id.id_complainactivity_img_2,
            R.id.id_complainactivity_img_3, R.id.id_complainactivity_img_add,
            R.id.id_top_right,
            R.id.id_complainactivity_submit, R.id.id_complainactivity_playsound,
            R.id.id_complainactivity_ll})
    public void onClick(View v) {
        switch (v.getId()) {
            // The address text and its row both open the house list with type 1 and request code
            // 1. The reply is handled in onActivityResult.
            case R.id.id_complainactivity_address:
            case R.id.id_complainactivity_ll:
                Intent intent = new Intent(this, ComplaintsHouseListActivity.class);
                Bundle bb = new Bundle();
                bb.putInt("type", 1);
                intent.putExtras(bb);
                startActivityForResult(intent, 1);
                break;
            // Each photo slot opens the picker with its own request code, so the result fills that
            // slot. The add image reuses the code for the first slot.
            case R.id.id_complainactivity_img_1:
                // The keyboard is hidden first so the popup anchored to the submit button is not
                // covered.
                hideInputWindow();
                showPopView(idComplainactivitySubmit, this, REQ_1);
                break;
            case R.id.id_complainactivity_img_2:
                hideInputWindow();
                showPopView(idComplainactivitySubmit, this, REQ_2);
                break;
            case R.id.id_complainactivity_img_3:
                hideInputWindow();
                showPopView(idComplainactivitySubmit, this, REQ_3);
                break;
            case R.id.id_complainactivity_img_add:
                hideInputWindow();
                showPopView(idComplainactivitySubmit, this, REQ_1);
                break;
            // Text is read fresh from the inputs; the same reads are repeated at each stage of the
            // upload chain.
            case R.id.id_complainactivity_submit:
                toSubmit(idComplainactivityName.getText().toString(), idComplainactivityPhone.getText().toString(), idComplainactivityText.getText().toString());
                break;
            // Only acts when a recording exists. It forgets the file path, clears the label, puts
            // the button back in state 1 with its hold-to-talk text and stops any playback.
            case R.id.id_complainactivity_playsound://删除录音
                if (hasVoice) {
                    recorder_fileName = null;
                    hasVoice = false;
                    showToast(this, "已删除录音");
                    idComplainactivityTime.setText("");
                    idComplainactivityVoiceBtn.changeState(1);
                    idComplainactivityVoiceBtn.setText("按住说话");
                    onPlayPause();
                }
                break;
            case R.id.id_top_left:
                hideInputWindow();
                finish();
                break;
            case R.id.id_top_right:
                // 拨打电话的
                callPhone();
                break;
            default:
                break;
        }
    }

    /**
     * Uses the text box's window token; any view in this window would hide the keyboard the same
     * way.
     */
    private void hideInputWindow() {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(idComplainactivityText.getWindowToken(), 0);

    }

    /**
     * Needs a chosen house first, then a community phone from the picker. With both, it opens the
     * dialer with the number filled in, which needs no call permission because the user still
     * places the call.
     */
    private void callPhone() {
        if (!TextUtils.isEmpty(houseid)) {
            if (TextUtils.isEmpty(village_phone)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("该小区暂无电话");
                builder.setTitle("提示");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            } else {
                Intent intent_phone = new Intent(Intent.ACTION_DIAL);
                intent_phone.setData(Uri.parse("tel:" + village_phone));
                intent_phone.putExtra("tel", village_phone);
                startActivity(intent_phone);
            }
        } else {
            showToast(this, "请先选择房屋");
        }
    }

    /**
     * 汇总接口进行提交
     */
    private void toSubmit(String name, String phone, String content) {

        // Checks run in this order and stop at the first failure: name, phone, content, house,
        // then phone format. A name made only of spaces is also cleared from its input.
        if (TextUtils.isEmpty(name.trim())) {
            idComplainactivityName.setText("");
            showToast(this, "请填写联系人");
        } else if (TextUtils.isEmpty(phone.trim())) {
            showToast(this, "请填写手机号");
        } else if (TextUtils.isEmpty(content.trim())) {
            showToast(this, "请填写内容");
        } else if (TextUtils.isEmpty(houseid)) {
            showToast(this, "请选择房屋");
        } else if (!ValueJudgmentTool.isPhone(phone)) {
            showToast(this, "请输入正确的手机号");
        } else {
            // Progress appears on every valid pass, including the repeated passes the upload chain
            // makes. It is hidden only by the final reply, a failed status or a missing photo
            // file.
            showLoadingProgressWithStr(this, "请稍等...");
            //开始逐一提交
            if (hasPhoto) {//有图片要提交
                //提交图片
                submitPhoto(photo_uri);
            } else if (hasVoice) {//有录音要上传
                submitVoice(recorder_fileName);
            } else {
                //提交内容
                RequestParams params = new RequestParams();
                params.put("name", name);
                params.put("phone", phone);
                params.put("houseid", houseid);
                params.put("content", content);
                // All three slots are put every time, including slots that no photo filled.
                for (int i = 0; i < imgSubmit_id.length; i++) {
                    params.put("image" + (i + 1), imgSubmit_id[i]);
                    Log.i("TAG", "image_id" + imgSubmit_id[i]);
                }
                if (!TextUtils.isEmpty(voiceSubmit_id)) {
                    params.put("voice", voiceSubmit_id);
                    Log.i("TAG", "voice_id" + voiceSubmit_id);
                }
                // The reply comes back through onClientSuccess under toSubmitUrl; on success it
                // closes the screen.
                startPostClientWithAtuhParams(toSubmitUrl, params);
            }
        }
    }

    /**
     * 如果有图片的情况
     */
    private void submitPhoto(String[] pic_list) {

        RequestParams params = new RequestParams();
        // Each set slot is sent under its index as the key, for example "0" and "2" when only the
        // first and third photos are set, so the server's reply order follows these slots.
        for (int i = 0; i < pic_list.length; i++) {
            if (pic_list[i] != null) {
                try {
                    params.put("" + i, new File(pic_list[i]));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    hidenLoadingProgress();
                    showToast(this, "图片不存在，请重新选择");
                    // A missing file stops the chain before any request is sent. hasPhoto stays
                    // set, so the next submit retries the photo upload.
                    return;
                }
            }
        }
        startPostClientWithAtuhParams(ImageSubmitUrl, params);
    }

    /***
     * 如果有语音
     */
    private void submitVoice(String voice_filepath) {
        // With a path, the file is posted and addVoiceSuccess continues the chain; without one,
        // control goes back to toSubmit.
        if (voice_filepath != null) {
            RequestParams params = new RequestParams();
            try {
                params.put("voice", new File(voice_filepath));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            startPostClientWithAtuhParams(VoiceSubmitUrl, params);
        } else {
            toSubmit(idComplainactivityName.getText().toString(), idComplainactivityPhone.getText().toString(), idComplainactivityText.getText().toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Replies from the house list are matched by resultCode 1, whatever request launched them.
        // Any other result leaves the current house unchanged.
        if (resultCode == HouseCode) {
            Bundle b = data.getExtras();
            Log.i("TAG", "housecode==" + b.toString());
            String id = b.getString("houseId");
            String name = b.getString("houseName");
            // The community phone comes only from this reply and is what callPhone dials.
            village_phone = b.getString("VillagePhone");// 小区电话

            idComplainactivityAddress.setText(name);
            houseid = id;
        }
    }

    @Override
    public void onLoginSuccess(JSONObject json) {

    }

    /**
     * Called for status 40001 from onClientSuccess; it clears the stored token, and the caller
     * then shows the server message.
     */
    @Override
    public void onLoginError(JSONObject json) {

        setTokenEmpty();
    }

    /**
     * Always reports false to the login interface.
     */
    @Override
    public boolean isLogin() {
        return false;
    }
}
