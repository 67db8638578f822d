/*
 * A screen for writing a post with text and up to three photos and sending it. When the inherited
 * hasPhoto flag is set, the photo files are uploaded to /api/Like/Image first. The strings
 * returned in Result then go out as image1 to image3, together with the content, to /api/Like/Add.
 * Without photos the content goes straight to Add. Replies come back through onClientSuccess,
 * keyed by URL. On a successful Add the screen returns result code 7 and closes.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.like;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BasePhotoVoiceActivity;
import com.altenex.propertymanagementhelper.interactor.LoginInteractor;

import java.io.File;
import java.io.FileNotFoundException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendLikeInfoActivity extends BasePhotoVoiceActivity implements LoginInteractor{

    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_top_rightText)
    TextView idTopRightText;
    @Bind(R.id.id_top_right)
    LinearLayout idTopRight;
    @Bind(R.id.id_sendlikeinfoactivity_edit)
    EditText idSendlikeinfoactivityEdit;
    @Bind(R.id.id_sendlikeinfoactivity_img1)
    ImageView idSendlikeinfoactivityImg1;
    @Bind(R.id.id_sendlikeinfoactivity_img2)
    ImageView idSendlikeinfoactivityImg2;
    @Bind(R.id.id_sendlikeinfoactivity_img3)
    ImageView idSendlikeinfoactivityImg3;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_send_like_info;
    }

    /**
     * Left empty, so no audio-finish listener is attached on this screen.
     */
    @Override
    protected void initRecorderVoiceBtnSetAudioFinishListener() {
    }

    @Override
    protected void initView() {
        // The base setup runs before the top bar is changed to show the back button and the send
        // label.
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
        idTopRightText.setText("发送");
        idTopRightText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        idTopTitle.setText("发布点赞");
    }

    /**
     * Replies whose Status is not 1, or that cannot be read, hide the progress and show an error.
     */
    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        try {
            int status = json.getInt("Status");
            if (1 == status) {
                // The URL must match the exact strings passed to startPostClientWithAtuhParams.
                // The image reply keeps the progress showing, because the Add request sent from
                // addImageSuccess still has to answer.
                switch (url) {
                    case "/api/Like/Image":
                        addImageSuccess(json);
                    break;
                    case "/api/Like/Add":
                        hidenLoadingProgress();
                        showToast(SendLikeInfoActivity.this,"添加成功");
                        // Result code 7 is handed to the activity that started this screen.
                        setResult(7);
                        finish();
                    break;
                }
            } else {
                hidenLoadingProgress();
                showToast(SendLikeInfoActivity.this,"发送失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            hidenLoadingProgress();
            showToast(SendLikeInfoActivity.this,"发送失败");
        }
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initView();
        initEvent();
    }

    @Override
    protected void addImageSuccess(JSONObject json) {
        RequestParams params=new RequestParams();
        try {
            // Numbering follows the array index, so empty entries are skipped without shifting the
            // others. For example, Result ["a","","c"] gives image1=a and image3=c.
            JSONArray jarr = json.getJSONArray("Result");
            for (int i=0;i<jarr.length();i++){
                if(!TextUtils.isEmpty(jarr.getString(i))){
                    params.put("image"+(i+1),jarr.getString(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This sends the untrimmed editor text, although onSubmit checked only the trimmed text
        // for emptiness.
        params.put("content",idSendlikeinfoactivityEdit.getText());
        startPostClientWithAtuhParams("/api/Like/Add",params);
    }

    @Override
    protected void addVoiceSuccess(JSONObject json) {
    }

    @Override
    protected void recorderFinish() {

    }

    @Override
    public void onLoginSuccess(JSONObject json) {
    }

    @Override
    public void onLoginError(JSONObject json) {
    }

    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    protected void initImageAndPicUri() {
        imgView_list.add(idSendlikeinfoactivityImg1);
        imgView_list.add(idSendlikeinfoactivityImg2);
        imgView_list.add(idSendlikeinfoactivityImg3);
        // One slot per registered image view, in the order added, so slot 0 belongs to the first
        // photo view. Slots start out null, meaning no photo.
        photo_uri=new String[imgView_list.size()];
    }

    @OnClick({R.id.id_sendlikeinfoactivity_img1, R.id.id_sendlikeinfoactivity_img2, R.id.id_sendlikeinfoactivity_img3, R.id.id_top_left, R.id.id_top_back, R.id.id_top_rightText,
            R.id.id_top_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_top_left:
                // The left area and the back button both close the screen without sending.
                finish();
                break;
            case R.id.id_top_back:
                finish();
                break;
            case R.id.id_top_rightText:
                onSubmit();
                break;
            case R.id.id_sendlikeinfoactivity_img1:
                // The keyboard is hidden before the picker popup opens, and each photo view passes
                // its own request code.
                hideInputWindow();
                showPopView(idSendlikeinfoactivityEdit, SendLikeInfoActivity.this, REQ_1);
                break;
            case R.id.id_sendlikeinfoactivity_img2:
                hideInputWindow();
                showPopView(idSendlikeinfoactivityEdit, SendLikeInfoActivity.this, REQ_2);
                break;
            case R.id.id_sendlikeinfoactivity_img3:
                hideInputWindow();
                showPopView(idSendlikeinfoactivityEdit, SendLikeInfoActivity.this, REQ_3);
                break;
        }
    }

    private void hideInputWindow() {
        // The editor's window token is used, so the keyboard closes whichever window the editor is
        // in.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(idSendlikeinfoactivityEdit.getWindowToken(), 0);
    }

    private void submitPhoto(String[] pic_list) {
        RequestParams params = new RequestParams();
        // Files are keyed by slot index, not by count. For example, photos only in slots 0 and 2
        // go out as keys "0" and "2".
        for (int i = 0; i < pic_list.length; i++) {
            if (pic_list[i] != null) {
                try {
                    File file = new File(pic_list[i]);
                    params.put("" + i, file);
                    Log.e("TAG", "old_list.toString()==" + pic_list[i]);
                    Log.e("TAG", "image==" + i + "1");
                    Log.e("TAG", "params.toString()==" + params.toString());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        startPostClientWithAtuhParams("/api/Like/Image", params);
    }

    private void onSubmit(){
        // Whitespace-only text counts as empty, so only a toast is shown and no request is sent.
        if (!TextUtils.isEmpty(idSendlikeinfoactivityEdit.getText().toString().trim())) {
            // The progress shown here is hidden by onClientSuccess on a failed reply or a
            // successful Add.
            showLoadingProgress(this);
            if (hasPhoto) {
                submitPhoto(photo_uri);
            } else {
                RequestParams params = new RequestParams();
                params.put("content",idSendlikeinfoactivityEdit.getText());
                startPostClientWithAtuhParams("/api/Like/Add",params);
            }
        } else {
            showToast(this,"请输入内容");
        }
    }
}
