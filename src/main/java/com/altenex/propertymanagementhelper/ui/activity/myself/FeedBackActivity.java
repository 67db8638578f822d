/*
 * Sends the user's feedback text to /api/Feedback/Add and closes the screen once the server
 * accepts it. A click on submit reads the edit box and passes the text to onSubmit. onSubmit
 * rejects empty text and otherwise posts it, with or without authorization depending on whether a
 * token is stored. The reply returns through onClientSuccess.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈
 * Feedback
 */
public class FeedBackActivity extends BaseAppCompatActivity {

    @Bind(R.id.id_feedback_submit)
    Button idFeedbackSubmit;
    @Bind(R.id.id_feedback_edit)
    EditText idFeedbackEdit;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_right)
    LinearLayout idTopRight;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_top_rightImg)
    ImageView idTopRightImg;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {
        super.initView();
        idTopTitle.setText(R.string.feedBack);
        idTopBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onClientSuccess(String url, JSONObject json) {
        hidenLoadingProgress();
        try {
            int status=json.getInt("Status");
            if(status ==1){
                showToast(mActivity,getString(R.string.submitIsSuccess));
                finish();
            }else{
                String error=json.getString("Result");
                showToast(mActivity,error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    @OnClick({R.id.id_top_left,R.id.id_feedback_submit})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.id_feedback_submit:
                String msg = idFeedbackEdit.getText().toString();
                onSubmit(msg);
                break;
            case R.id.id_top_left:
                finish();
                break;
        }
    }
    private void onSubmit(String msg){
        Log.e("TAG","onClick");
        // TextUtils.isEmpty only rejects null or zero-length text, so a message made only of
        // spaces is still posted.
        if (!TextUtils.isEmpty(msg)) {
            showLoadingProgress(FeedBackActivity.this);
            RequestParams params=new RequestParams();
            params.put("content",msg);
           // An empty or absent "token" value, read with an empty default, selects the header-only
           // POST. Any stored token selects the authorized POST to the same path with the same
           // "content" parameter.
           if(sp.getString("token","").equals("")){
               startPostClientWithHeaderParams("/api/Feedback/Add",params);
           }else{
               startPostClientWithAtuhParams("/api/Feedback/Add",params);
           }
        }else{
            showToast(this,getString(R.string.feedBackIsEmpty));
        }
    }
}
