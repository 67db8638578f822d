/*
 * Binds a phone number to an account that signed in through a third party, then logs in with that
 * account and stores the user's profile. initEvent reads the login type and uid from the intent,
 * and the buttons send a verification code request or the binding request. Every response comes
 * back through onClientSuccess keyed by request path, and a successful binding chains three
 * requests: third-party login, which yields the token, then the user info request, whose fields go
 * into shared preferences before BindingSuccessActivity is opened. A "toCloseLogin" broadcast
 * finishes the screen from outside.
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

import cn.jpush.android.api.JPushInterface;

import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.interactor.LoginInteractor;

import org.json.JSONException;
import org.json.JSONObject;

import tools.Count60s;
import tools.ValueJudgmentTool;

/**
 * Implements LoginInteractor so the token handling in onLoginSuccess and onLoginError can be
 * shared with other login screens.
 */
public class PhoneLoginActivity extends BaseAppCompatActivity implements LoginInteractor {
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_rightImg)
    ImageView idTopRightImg;
    @Bind(R.id.id_top_rightText)
    TextView idTopRightText;
    @Bind(R.id.id_top_right)
    LinearLayout idTopRight;
    @Bind(R.id.id_top_Rlayout)
    RelativeLayout idTopRlayout;
    @Bind(R.id.id_login_phone)
    EditText idLoginPhone;
    @Bind(R.id.id_login_protocols)
    TextView idLoginProtocols;
    @Bind(R.id.id_login_codeBtn)
    TextView idLoginCodeBtn;
    @Bind(R.id.id_login_code)
    EditText idLoginCode;
    @Bind(R.id.id_login_btn)
    Button idLoginBtn;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    /**
     * Holds the "type" extra, which is sent as "t" in both the binding and the third-party login
     * requests; Bundle.getInt gives 0 when the key is absent.
     */
    int Login_TYPE;
    /**
     * Stays null when Login_TYPE is -1, and in that case it is sent as the "id" parameter
     * unchanged.
     */
    String uid;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login_phone;
    }

    @Override
    protected void onResume() {
        super.onResume();

        //注册接收广播

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("toCloseLogin");
        // Once registered, the receiver finishes this screen whenever another part of the app
        // broadcasts the "toCloseLogin" action.
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void initEvent() {
        idTopTitle.setText("绑定手机");
        Bundle bundle = getIntent().getExtras();
        // Reading the extras in initEvent depends on initViewsAndEvents having already run
        // initView.
        Login_TYPE = bundle.getInt("type");
        // Only a type other than -1 makes the screen read "uid"; the value -1 skips it.
        if (-1 != Login_TYPE) {
            uid = bundle.getString("uid");

        }

    }

    @Override
    public void onClientSuccess(String url, JSONObject json) {
        try {
            // Only Status 1 dispatches on the request path; 40003 shows a modal dialog and any
            // other status shows the server's Result text as a toast.
            int status = json.getInt("Status");
            if (1 == status) {
                switch (url) {
                    case "/api/User/TPLogin":
                        // The third-party login response is passed whole to onLoginSuccess, which
                        // checks Status again and pulls the token out of Result.
                        onLoginSuccess(json);
                        break;
                    case "/api/User/Info":
                        // The loading indicator started in onTPLogin stays up across the login and
                        // info requests and is hidden only here, when the chain finishes.
                        hidenLoadingProgress();
                        String user_img = json.getJSONObject("Result").getString("Image");
                        // Integration is read as a long and stored as a float under "MyPoints"
                        // because putFloat is the only numeric type used for it here.
                        float point = json.getJSONObject("Result").getLong("Integration");
                        int Sex = json.getJSONObject("Result").getInt("Sex");
                        String InviteCode = json.getJSONObject("Result").getString("InviteCode");
                        String NickName = json.getJSONObject("Result").getString("NickName");
                        String Phone = json.getJSONObject("Result").getString("Phone");
                        String Payment = json.getJSONObject("Result").getString("Payment");
                        SharedPreferences.Editor editor1 = sp.edit();
                        editor1.putFloat("MyPoints", point);
                        editor1.putString("user_img", user_img);
                        editor1.putString("InviteCode", InviteCode);
                        editor1.putString("NickName", NickName);
                        editor1.putString("Phone", Phone);
                        editor1.putInt("Sex", Sex);
                        editor1.putString("Payment", Payment);
                        editor1.apply();
                        Intent intent = new Intent(PhoneLoginActivity.this, BindingSuccessActivity.class);
                        Bundle bundle = new Bundle();
                        // The phone passed to the success screen is taken from the input field,
                        // not from the Phone value in the response.
                        bundle.putString("phone", idLoginPhone.getText().toString());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case "/api/User/Binding":
                        // Binding succeeded, so the same uid and type are now used to log in,
                        // which starts the token and profile chain.
                        onTPLogin();
                        break;
                    case "/api/User/Register":

                        onLoginSuccess(json);

                        break;
                    case "/api/VerifyCode/Send":
                        // The countdown starts only after the server confirms the send, so a
                        // failed request leaves the code button as it was.
                        onCodeSuccess();
                        break;
                }
            } else if (40003 == status) {
                hidenLoadingProgress();
                AlertDialog.Builder builder = new AlertDialog.Builder(PhoneLoginActivity.this);
                // setCancelable(false) means the dialog closes only through its positive button,
                // which dismisses it.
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
            } else {
                hidenLoadingProgress();
                showToast(PhoneLoginActivity.this, json.getString("Result"));
            }

        } catch (JSONException e) {
            // On a parse error the exception is only printed, so a loading indicator that is
            // already showing is not hidden here.
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClientError() {
        super.onClientError();

    }

    /**
     * One handler serves all four clickable views, which ButterKnife wires with the same debounced
     * listener.
     */
    @OnClick({R.id.id_top_left, R.id.id_login_codeBtn, R.id.id_login_protocols, R.id.id_login_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_top_left:
                // Closing the keyboard before finish or a request keeps it from staying over the
                // next screen or the toast.
                hideInputWindow();
                finish();

                break;
            case R.id.id_login_codeBtn:
                hideInputWindow();
                onSendCode(idLoginPhone.getText().toString());
                break;
            case R.id.id_login_protocols:
                Intent intent = new Intent(this, ProtocolsActivity.class);
                startActivity(intent);
                break;
            case R.id.id_login_btn:
                hideInputWindow();
                bindingAccess(idLoginPhone.getText().toString(), idLoginCode.getText().toString());
                break;
        }
    }

    private void onCodeSuccess() {
        showToast(mActivity, getString(R.string.codeIsSent));
        // The countdown runs 60000 ms in 1000 ms steps, which is 60 ticks, on the code button and
        // also receives the button's label text.
        Count60s count60s = new Count60s(idLoginCodeBtn, mActivity, 60000, 1000, "发送验证码");
        count60s.start();
    }

    /**
     * Requires both fields to be non-empty before checking the phone format, then posts a register
     * request that includes the location and push registration id.
     */
    private void onLogin(String phone, String code) {
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
            if (ValueJudgmentTool.isPhone(phone)) {

                showLoadingProgress(PhoneLoginActivity.this);
                RequestParams params = new RequestParams();
                params.put("phone", phone);
                params.put("code", code);
                // When no location is stored, the defaults "121" and "29" are sent as longitude
                // and latitude.
                params.put("lng", sp.getString("loc_lng", "121"));
                params.put("lat", sp.getString("loc_lat", "29"));
                params.put("id", JPushInterface.getRegistrationID(PhoneLoginActivity.this));
                startPostClientWithHeaderParams("/api/User/Register", params);
            } else {
                showToast(mActivity, "请输入正确的手机号码");
            }

        } else {
            showToast(mActivity, getString(R.string.phoneAndcodeIsempty));
        }
    }

    /**
     * On Status 1 the Result string is the token; it is saved to preferences and to the token
     * field before the info request starts.
     */
    @Override
    public void onLoginSuccess(JSONObject json) {
        try {
            int status = json.getInt("Status");
            if (status == 1) {
                String token = json.getString("Result");
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("token", token);
                editor.apply();
                this.token = token;
                startGetClientWithAtuh("/api/User/Info");
            } else if (status == 40001) {
                hidenLoadingProgress();
                // Status 40001 clears the stored token through onLoginError before the server's
                // message is shown.
                onLoginError(json);
                showToast(mActivity, json.getString("Result"));
            } else {
                hidenLoadingProgress();
                String error = json.getString("Result");
                showToast(mActivity, error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onLoginError(JSONObject json) {
        setTokenEmpty();
    }

    @Override
    public boolean isLogin() {
        return false;
    }

    /**
     * Sends only a GET with the phone, with no loading indicator, after the same empty and format
     * checks used for binding.
     */
    private void onSendCode(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            if (ValueJudgmentTool.isPhone(phone)) {
                RequestParams params = new RequestParams();
                params.put("phone", phone);
                startGetClientWithHeaderParams("/api/VerifyCode/Send", params);
            } else {
                showToast(mActivity, "请输入正确的手机号码");
            }

        } else {
            showToast(mActivity, getString(R.string.phoneIsempty));
        }

    }

    /**
     * Shows the loading indicator that the info response in onClientSuccess later hides.
     */
    private void onTPLogin() {
        showLoadingProgress(PhoneLoginActivity.this);
        RequestParams params = new RequestParams();
        params.put("id", uid);
        params.put("t", Login_TYPE);
        startGetClientWithHeaderParams("/api/User/TPLogin", params);
    }

    /**
     * Unlike onSendCode, this request needs the code as well, and it is sent with authorisation
     * headers together with uid and type.
     */
    private void bindingAccess(String phone, String code) {
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
            if (ValueJudgmentTool.isPhone(phone)) {
                RequestParams params = new RequestParams();
                params.put("id", uid);
                params.put("t", Login_TYPE);
                params.put("phone", phone);
                params.put("code", code);
                // No progress indicator is shown while this request runs; the indicator first
                // appears when onTPLogin starts.
                startGetClientWithAtuhParams("/api/User/Binding", params);
            } else {
                showToast(mActivity, "请输入正确的手机号码");
            }

        } else {
            showToast(mActivity, getString(R.string.phoneAndcodeIsempty));
        }

    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver registered in onResume is unregistered here, after super.onDestroy.
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void initViewsAndEvents() {
        // initView runs first so the bound views are set up before initEvent sets the title and
        // reads the extras.
        initView();
        initEvent();
    }

    private void hideInputWindow() {
        // The login button supplies the window token because hideSoftInputFromWindow needs a view
        // in this activity's window.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏软键盘
        imm.hideSoftInputFromWindow(idLoginBtn.getWindowToken(), 0);
    }


}
