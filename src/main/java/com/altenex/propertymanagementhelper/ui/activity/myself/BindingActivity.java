/*
 * Lets the user link and unlink three third-party accounts and shows which ones are linked. On
 * start it requests /api/User/GetBindList and marks each returned type as linked. A click on a
 * platform button then either sends /api/User/UnBind or starts authorization through UMShareAPI,
 * whose listener posts the obtained id to /api/User/Binding. Every server reply arrives in
 * onClientSuccess, which dispatches on the URL and updates the matching button and boolean flag.
 * The same numeric codes are used throughout: 1 for WEIXIN, 0 for QQ and 3 for SINA.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.BindingStatusEntity;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BindingActivity extends BaseAppCompatActivity {

    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_bindingactivity_weixin)
    TextView idBindingactivityWeixin;
    @Bind(R.id.id_bindingactivity_QQ)
    TextView idBindingactivityQQ;
    @Bind(R.id.id_bindingactivity_sina)
    TextView idBindingactivitySina;
    /**
     * Each flag records whether its platform is currently linked. onClick reads it to choose
     * between unlinking and linking, and only onBindingSuccess and unBindingSuccess change it.
     */
    boolean typeWeixin = false;
    boolean typeQQ = false;
    boolean typeSina = false;
    UMShareAPI mShareAPI;
    String uid;
    /**
     * Set by unBinding so that unBindingSuccess, which only gets the server reply, knows which
     * button to reset. -1 means no unlink has been sent yet, and it is not reset afterwards.
     */
    int unBindingType = -1;//解绑类型
    /**
     * Set by the auth listener before onBindingAccess sends it as "t". onClientSuccess reads it
     * again to update the right button once the link succeeds.
     */
    int BindingType=-1;//绑定类型
    /**
     * Receives the result of doOauthVerify. onComplete maps the platform to its code and takes the
     * id, using "unionid" for WEIXIN and "uid" for QQ and SINA, then posts the binding. onError
     * and onCancel only dismiss the progress shown before authorization, so the button keeps its
     * unlinked state.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.i("TAG", "MAP==" + data.toString());
            if (platform == SHARE_MEDIA.WEIXIN) {
                BindingType=1;
                uid = data.get("unionid");
            } else if (platform == SHARE_MEDIA.QQ) {
                BindingType=0;
                uid = data.get("uid");
                Log.i("TAG", "QQ==" + uid);
            } else if (platform == SHARE_MEDIA.SINA) {
                BindingType=3;
                uid = data.get("uid");
                Log.i("TAG", "SINA==" + uid);
            }
            onBindingAccess(uid);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            hidenLoadingProgress();
            showToast(mActivity, "授权失败");

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            hidenLoadingProgress();
        }
    };


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_binding;
    }


    @Override
    protected void onStart() {
        super.onStart();
        hidenLoadingProgress();
    }

    @Override
    protected void initView() {
        super.initView();
        idTopTitle.setText("第三方帐号管理");
        idTopBack.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initEvent() {
        getBindingStatus();
    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        try {
            int status = json.getInt("Status");
            if (1 == status) {
                switch (url) {
                    case "/api/User/GetBindList":
                        // showBindingStatus hides the progress itself, after all entries are
                        // applied.
                        showBindingStatus(json);
                        break;
                    case "/api/User/UnBind":
                        hidenLoadingProgress();
                        unBindingSuccess();
                        break;
                    case "/api/User/Binding":
                        hidenLoadingProgress();
                        showToast(BindingActivity.this,"绑定成功");
                        onBindingSuccess(BindingType);
                        break;
                }
            } else {
                hidenLoadingProgress();
                showToast(BindingActivity.this, json.getString("Result"));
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

    /**
     * 获取绑定状态
     */
    private void getBindingStatus() {
        showLoadingProgress(BindingActivity.this);
        startGetClientWithAtuh("/api/User/GetBindList");

    }

    private List<BindingStatusEntity.ResultEntity> bindingList;

    /**
     * 显示已绑定的帐号
     *
     * @param json
     */
    private void showBindingStatus(JSONObject json) {
        Gson gson = new Gson();
        bindingList = gson.fromJson(json.toString(), BindingStatusEntity.class).getResult();
        for (BindingStatusEntity.ResultEntity entity : bindingList) {
            onBindingSuccess(entity.getType());
        }
        hidenLoadingProgress();
    }

    @OnClick({R.id.id_bindingactivity_weixin, R.id.id_top_left, R.id.id_bindingactivity_QQ, R.id.id_bindingactivity_sina})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_top_left:
                finish();
                break;
            case R.id.id_bindingactivity_weixin:
                if (typeWeixin) {
                    unBinding(1);
                } else {
                    toBind(1);
                }
                break;
            case R.id.id_bindingactivity_QQ:
                if (typeQQ) {
                    unBinding(0);
                } else {
                    toBind(0);
                }
                break;
            case R.id.id_bindingactivity_sina:
                if (typeSina) {
                    unBinding(3);
                } else {
                    toBind(3);
                }
                break;
        }
    }

    /**
     * 绑定方法
     *
     * @param acc 绑定的帐号：1微信
     *            0qq
     *            3新浪微博
     */
    private void toBind(int acc) {
        switch (acc) {
            case 1:
                WXTest();
                break;
            case 0:
                QQTest();
                break;
            case 3:
                SINATest();
                break;
        }

    }

    /**
     * 授权微信帐号
     */
    private void WXTest() {
        mShareAPI = UMShareAPI.get(BindingActivity.this);
        //授权微信绑定
        if (mShareAPI.isInstall(BindingActivity.this, SHARE_MEDIA.WEIXIN)) {
            showLoadingProgress(BindingActivity.this);
            SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
            mShareAPI.doOauthVerify(BindingActivity.this, platform, umAuthListener);
        } else {
            hidenLoadingProgress();
            showToast(BindingActivity.this, "请安装微信客户端");
        }
    }

    /**
     * 授权QQ
     */
    private void QQTest() {
        mShareAPI = UMShareAPI.get(BindingActivity.this);
        //授权QQ绑定
        if (mShareAPI.isInstall(BindingActivity.this, SHARE_MEDIA.QQ)) {
            showLoadingProgress(BindingActivity.this);
            SHARE_MEDIA platform = SHARE_MEDIA.QQ;
            mShareAPI.doOauthVerify(BindingActivity.this, platform, umAuthListener);
        } else {
            hidenLoadingProgress();
            showToast(BindingActivity.this, "请安装QQ客户端");
        }
    }

    /**
     * 授权sina
     */
    private void SINATest() {
        mShareAPI = UMShareAPI.get(BindingActivity.this);
        // Unlike the other two, SINA authorization starts without an installation check.
        showLoadingProgress(BindingActivity.this);
        SHARE_MEDIA platform = SHARE_MEDIA.SINA;
        mShareAPI.doOauthVerify(BindingActivity.this, platform, umAuthListener);
    }

    /**
     * 帐号绑定
     */
    private void onBindingAccess(String uid) {
        // Sends the authorized id as "id" and the code held in BindingType as "t". The reply
        // returns to onClientSuccess under /api/User/Binding.
        showLoadingProgress(BindingActivity.this);
        RequestParams params = new RequestParams();
        params.put("id", uid);
        params.put("t", BindingType);
        startGetClientWithAtuhParams("/api/User/Binding", params);

    }
    /**
     * 绑定成功
     * @param type 绑定的帐号：1微信
     *            0qq
     *            3新浪微博
     */
    private void onBindingSuccess(int type) {
        // Puts one button into its linked look, with the unlink text and a gray text and border.
        // It also sets the flag so the next click unlinks. Used both for bind-list entries and
        // after a successful link.
        switch (type) {
            case 1:
                typeWeixin = true;
                idBindingactivityWeixin.setText("解除绑定");
                idBindingactivityWeixin.setTextColor(getResources().getColor(R.color.main_dcdcdc));
                idBindingactivityWeixin.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_dcdc_border));
                break;
            case 0:
                typeQQ = true;
                idBindingactivityQQ.setText("解除绑定");
                idBindingactivityQQ.setTextColor(getResources().getColor(R.color.main_dcdcdc));
                idBindingactivityQQ.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_dcdc_border));
                break;
            case 3:
                typeSina = true;
                idBindingactivitySina.setText("解除绑定");
                idBindingactivitySina.setTextColor(getResources().getColor(R.color.main_dcdcdc));
                idBindingactivitySina.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_dcdc_border));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passing the result on lets UMShareAPI finish authorization and call umAuthListener.
        // mShareAPI is assigned only in WXTest, QQTest and SINATest, so this relies on one of them
        // having run first.
        super.onActivityResult(requestCode, resultCode, data);
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 解除绑定功能
     *
     * @param acc 1微信
     *            0qq
     *            3新浪微博
     */
    private void unBinding(int acc) {
        // Only the platform code is sent. unBindingType keeps it for the reply, which does not say
        // which platform was unlinked.
        showLoadingProgress(BindingActivity.this);
        unBindingType = acc;
        RequestParams params = new RequestParams();
        params.put("t", acc);
        startGetClientWithAtuhParams("/api/User/UnBind", params);
    }

    /**
     * 解绑成功
     */
    private void unBindingSuccess() {
        // Mirrors onBindingSuccess: it clears the flag and restores the link text, the primary
        // text color and the blue border.
        showToast(BindingActivity.this, "解绑成功");
        if (-1 != unBindingType)
            switch (unBindingType) {
                case 1:
                    typeWeixin = false;
                    idBindingactivityWeixin.setText("绑定");
                    idBindingactivityWeixin.setTextColor(getResources().getColor(R.color.colorPrimaryMain));
                    idBindingactivityWeixin.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_blue_border));
                    break;
                case 0:
                    typeQQ = false;
                    idBindingactivityQQ.setText("绑定");
                    idBindingactivityQQ.setTextColor(getResources().getColor(R.color.colorPrimaryMain));
                    idBindingactivityQQ.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_blue_border));
                    break;
                case 3:
                    typeSina = false;
                    idBindingactivitySina.setText("绑定");
                    idBindingactivitySina.setTextColor(getResources().getColor(R.color.colorPrimaryMain));
                    idBindingactivitySina.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_blue_border));
                    break;
            }

    }
}
