/*
 * Runs a login screen that offers phone-plus-code login and third-party OAuth through UMShareAPI
 * for WEIXIN, QQ and SINA. Requests go out through the base class's client helpers, and every
 * reply comes back to onClientSuccess, which branches on its URL and Status. Phone login sends a
 * verify code, then posts /api/User/Register. Third-party login waits for the OAuth callback, then
 * sends /api/User/TPLogin. A successful reply on either path reaches onLoginSuccess, which stores
 * the token and requests /api/User/Info; that reply saves the profile fields and closes the
 * screen. The uid and TP_TYPE fields are written by the OAuth listener and read by the TPLogin
 * request and the binding redirect.
 */
package com.altenex.propertymanagementhelper.ui.activity.login;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.loopj.android.http.RequestParams;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.interactor.LoginInteractor;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tools.Count60s;
import tools.ValueJudgmentTool;

public class SelectLoginActivity extends BaseAppCompatActivity implements LoginInteractor{


    @Bind(R.id.id_selectlogin_btn_weixin)
    ImageView idSelectloginBtnWeixin;
    @Bind(R.id.id_selectlogin_btn_qq)
    ImageView idSelectloginBtnQQ;
    @Bind(R.id.id_selectlogin_btn_sina)
    ImageView idSelectloginBtnSina;
    @Bind(R.id.id_selectlogin_protocols)
    TextView idSelectLoginProtocols;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;

    @Bind(R.id.id_selectlogin_phoneNumber)
    EditText idSelectloginPhoneNumber;
    @Bind(R.id.id_selectlogin_code)
    EditText idSelectloginCode;
    @Bind(R.id.id_selectlogin_codeBtn)
    TextView idSelectloginCodeBtn;
    @Bind(R.id.id_selectlogin_loginBtn)
    Button idSelectloginLoginBtn;
    /**
     * Keeps onResume, which runs on every return to the foreground, from registering the receiver
     * more than once per instance. It is never set back to false.
     */
    private boolean receiverRegistered = false;
    /**
     * Any broadcast with action "toCloseLogin" finishes this screen, so whoever sends that action
     * can end the login flow.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SelectLoginActivity.this.finish();
        }
    };

    @Override
    protected void onStart() {
        // hidenLoadingProgress runs on every start, so a loading indicator shown before the screen
        // was left, for example by an OAuth launch, is hidden again when the screen returns.
        super.onStart();

        hidenLoadingProgress();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_login;
    }

    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        idTopTitle.setText("登 录");
    }

    @Override
    protected void onResume() {
        super.onResume();


        if (!receiverRegistered) {
            IntentFilter intentFilter=new IntentFilter();
            intentFilter.addAction("toCloseLogin");
            registerReceiver(broadcastReceiver,intentFilter);
            receiverRegistered = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void onClientSuccess(String url,JSONObject json) {
        try {

            // Status picks the branch: 1 dispatches by request URL, 40012 leads to account
            // binding, 40003 shows a modal dialog, and anything else shows a toast. A reply
            // without Status, or without a needed key, throws JSONException, which is only logged.
            int status=json.getInt("Status");

            if(1==status)
            {
                // Only these four URLs are handled. A Status 1 reply for any other URL has no
                // effect.
                switch (url)
                {
                    case "/api/User/TPLogin":
                        onLoginSuccess(json);
                        break;
                    case "/api/User/Info":

                        // This is the last step of both login paths: profile fields from Result
                        // are copied into the shared preferences sp, and then the screen finishes.
                        hidenLoadingProgress();

                        String user_img=json.getJSONObject("Result").getString("Image");
                        float point = json.getJSONObject("Result").getLong("Integration");
                        int Sex=json.getJSONObject("Result").getInt("Sex");
                        String InviteCode=json.getJSONObject("Result").getString("InviteCode");
                        String NickName=json.getJSONObject("Result").getString("NickName");
                        String Phone=json.getJSONObject("Result").getString("Phone");
                        String Payment=json.getJSONObject("Result").getString("Payment");
                        SharedPreferences.Editor editor=sp.edit();
                        editor.putFloat("MyPoints",point);
                        editor.putString("user_img", user_img);
                        editor.putString("InviteCode",InviteCode);
                        editor.putString("NickName",NickName);
                        editor.putString("Phone",Phone);
                        editor.putInt("Sex",Sex);
                        editor.putString("Payment",Payment);
                        // apply writes in the background, so finish does not wait for the disk
                        // write.
                        editor.apply();

                        finish();

                        break;
                    case "/api/User/Register":
                        onLoginSuccess(json);
                        break;
                    case "/api/VerifyCode/Send":
                        onCodeSuccess();
                        break;
                }
            }
            else if(40012==status)
            {
                hidenLoadingProgress();
                // TP_TYPE and the uid field, both left by the latest OAuth completion, are handed
                // to PhoneLoginActivity.
                onBindingAccess(uid);
            }
            else if(40003==status){
                hidenLoadingProgress();
                AlertDialog.Builder builder=new AlertDialog.Builder(this);
                // Cannot be dismissed by back or an outside tap; the positive button is the only
                // way out, and it just dismisses the dialog.
                builder.setCancelable(false);
                builder.setMessage(json.getString("Result"));
                builder.setTitle("提示");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
            else {
                hidenLoadingProgress();
                showToast(this,json.getString("Result"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // initView runs before initEvent.
        initView();
        initEvent();
    }

    @OnClick({R.id.id_selectlogin_codeBtn,R.id.id_selectlogin_loginBtn,R.id.id_selectlogin_protocols,R.id.id_selectlogin_btn_weixin,R.id.id_selectlogin_btn_qq,R.id.id_selectlogin_btn_sina,R.id.id_top_left})
    public void onClick(View view){
        switch (view.getId())
        {
            case R.id.id_selectlogin_codeBtn:
                hideInputWindow();
                // The phone text is read at click time; onSendCode validates it before anything is
                // sent.
                onSendCode(idSelectloginPhoneNumber.getText().toString());
                break;
            case R.id.id_selectlogin_loginBtn:
                hideInputWindow();
                onLogin(idSelectloginPhoneNumber.getText().toString(),idSelectloginCode.getText().toString());
                break;
            case R.id.id_selectlogin_protocols:

                Intent intent=new Intent(this, ProtocolsActivity.class);
                startActivity(intent);

                break;
            case R.id.id_selectlogin_btn_weixin:

                WXTest();

                startWX = true;

                break;
            case R.id.id_selectlogin_btn_qq:
                QQTest();

                break;
            case R.id.id_selectlogin_btn_sina:

                SINATest();

                break;

            // Hides the keyboard first so it is not left open as the screen closes.
            case R.id.id_top_left:
                hideInputWindow();
                finish();
                break;
        }
    }

    /**
     * Assigned afresh by each ...Test method before auth starts, and used by onActivityResult to
     * forward results.
     */
    UMShareAPI mShareAPI;

    /**
     * Identity from the last OAuth completion: uid is the platform id and TP_TYPE its type code.
     * Both stay set for later requests and replies.
     */
    String uid;
    int TP_TYPE;

    boolean startWX = false;

    private void WXTest() {

        // Checks that the client app is installed first. Without it only a toast appears, and
        // neither the loading indicator nor OAuth starts.
        mShareAPI=UMShareAPI.get(this);
        boolean installA = mShareAPI.isInstall(this,SHARE_MEDIA.WEIXIN);
        if (installA) {
            showLoadingProgress(this);
            SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
            mShareAPI.doOauthVerify(this, platform, umAuthListener);
        }else
        {
            hidenLoadingProgress();
            showToast(this,"请安装微信客户端");
        }
    }

    private void QQTest() {


        mShareAPI=UMShareAPI.get(this);
        boolean installA = mShareAPI.isInstall(this,SHARE_MEDIA.QQ);
        if (installA) {
            showLoadingProgress(this);
            SHARE_MEDIA platform = SHARE_MEDIA.QQ;

            mShareAPI.doOauthVerify(this, platform, umAuthListener);
        }else
        {
            hidenLoadingProgress();
            showToast(this,"请安装QQ客户端");
        }
    }

    /**
     * Unlike WEIXIN and QQ, SINA auth starts with no install check.
     */
    private void SINATest() {
        mShareAPI=UMShareAPI.get(this);
        showLoadingProgress(this);
        SHARE_MEDIA platform = SHARE_MEDIA.SINA;
        mShareAPI.doOauthVerify(this, platform, umAuthListener);
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.i("TAG", "MAP==" + data.keySet());
            // platform type codes expected by the TPLogin API
            if(platform==SHARE_MEDIA.WEIXIN) {
                TP_TYPE = 1;
                uid = data.get("unionid");
            }
            else if(platform==SHARE_MEDIA.QQ){
                TP_TYPE = 0;
                uid = data.get("uid");

                Log.i("TAG","QQ=="+uid);

            }
            else if(platform==SHARE_MEDIA.SINA){

                TP_TYPE = 3;
                uid = data.get("uid");

                Log.i("TAG","SINA=="+uid);
            }

            onTPLogin(uid);

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Both failure callbacks hide the indicator shown when auth began; only onError also
            // shows a toast.
            hidenLoadingProgress();
            showToast(mActivity,"授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            hidenLoadingProgress();
        }
    };
    private void onBindingAccess(String uid){

        Intent intent=new Intent(this, PhoneLoginActivity.class);
        Bundle bundle=new Bundle();

        // PhoneLoginActivity receives the type code under "type" and the platform id under "uid".
        bundle.putInt("type",TP_TYPE);
        bundle.putString("uid",uid);
        intent.putExtras(bundle);

        startActivity(intent);

    }

    private void onTPLogin(String uid)
    {
        showLoadingProgress(this);

        // Sends id = uid and t = TP_TYPE, so a WEIXIN login sends t = 1. The reply comes back to
        // onClientSuccess under "/api/User/TPLogin".
        final RequestParams params=new RequestParams();
        params.put("id",uid);
        params.put("t",TP_TYPE);
        startGetClientWithHeaderParams("/api/User/TPLogin",params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI, which delivers the OAuth outcome to umAuthListener.
        mShareAPI.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onLoginSuccess(JSONObject json) {
        try {
            // On Status 1, Result holds the token. It is saved both in sp and in the inherited
            // token field, and only then is /api/User/Info requested through
            // startGetClientWithAtuh. Status 40001 calls onLoginError and then shows Result; any
            // other status just shows Result.
            int status=json.getInt("Status");

            if(status==1)
            {
                String token = json.getString("Result");
                //成功后保存token
                SharedPreferences.Editor editor=sp.edit();
                editor.putString("token",token);
                editor.apply();
                showToast(mActivity,getString(R.string.loginSuccess));
                this.token = token;
                startGetClientWithAtuh("/api/User/Info");
            }else if(status == 40001)
            {
                onLoginError(json);
                showToast(mActivity,json.getString("Result"));
            }else{
                String error = json.getString("Result");
                showToast(mActivity,error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void onCodeSuccess()
    {
        showToast(mActivity, getString(R.string.codeIsSent));
        // Count60s is given the code button, the values 60 * 1000 = 60000 and 1000, and the
        // button's label, and is then started.
        Count60s count60s=new Count60s(idSelectloginCodeBtn, mActivity, 60 * 1000, 1000, "获取验证码");
        count60s.start();
    }

    @Override
    public void onLoginError(JSONObject json) {

    }

    @Override
    public boolean isLogin() {
        return false;
    }

    /**
     * 发送验证码
     * @param phone
     */
    private void onSendCode(String phone)
    {

        // Empty input and a number rejected by ValueJudgmentTool.isPhone each get their own toast.
        // Only a valid number is sent, and no loading indicator is shown for it.
        if(!TextUtils.isEmpty(phone))
        {
            if(ValueJudgmentTool.isPhone(phone)) {
                RequestParams params = new RequestParams();
                params.put("phone", phone);
                startGetClientWithHeaderParams("/api/VerifyCode/Send", params);
            }else {
                showToast(mActivity,"请输入正确的手机号码");
            }
        }
        else
        {
            showToast(mActivity, getString(R.string.phoneIsempty));
        }
    }

    private  void onLogin(String phone,String code)
    {
        // Both fields must be non-empty and the phone must pass isPhone; otherwise a toast appears
        // and nothing is sent.
        if(!TextUtils.isEmpty(phone)&&!TextUtils.isEmpty(code))
        {
            if(ValueJudgmentTool.isPhone(phone)) {
                showLoadingProgress(this);
                RequestParams params = new RequestParams();
                params.put("phone",phone);
                params.put("code",code);
                // Coordinates fall back to "121" and "29" when loc_lng and loc_lat were never
                // stored. The JPush registration id is sent as id.
                params.put("lng",sp.getString("loc_lng","121"));
                params.put("lat",sp.getString("loc_lat","29"));
                params.put("id", JPushInterface.getRegistrationID(this));

                startPostClientWithHeaderParams("/api/User/Register",params);
            }else {
                showToast(mActivity,"请输入正确的手机号码");
            }
        }
        else
        {
            showToast(mActivity,getString(R.string.phoneAndcodeIsempty));
        }
    }

    private void hideInputWindow()
    {
        // Any view's window token identifies this window; the login button's is used to close the
        // soft keyboard.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(idSelectloginLoginBtn.getWindowToken(), 0);
    }


}
