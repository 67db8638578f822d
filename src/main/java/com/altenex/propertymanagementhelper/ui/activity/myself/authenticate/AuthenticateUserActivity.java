/*
 * Shows the real-name authentication form, a username field, an ID field and a submit button,
 * under the shared top bar. initViewsAndEvents runs initView, which shows the back button and sets
 * the title, and then initEvent. Clicks on the submit button and the back row both reach onClick.
 * Both hide the soft keyboard, and the back row then closes the screen.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.authenticate;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;

import org.json.JSONObject;

/**
 * 个人中心-实名认证
 */
public class AuthenticateUserActivity extends BaseAppCompatActivity {


    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_authenticateUserActivity_username)
    EditText idAuthenticateUserActivityUsername;
    @Bind(R.id.id_authenticateUserActivity_userID)
    EditText idAuthenticateUserActivityUserID;
    @Bind(R.id.id_authenticateUserActivity_submit)
    Button idAuthenticateUserActivitySubmit;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_authenticate_user;
    }

    /**
     * 初始化控件和组件
     */
    @Override
    protected void initView() {
        // The base class's setup runs before this screen changes its own top bar.
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
        idTopTitle.setText("实名认证");
    }


    @Override
    protected void initEvent() {

    }

    @Override
    protected void onClientSuccess(String url, JSONObject jsonObject) {

    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    @OnClick({R.id.id_authenticateUserActivity_submit, R.id.id_top_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_authenticateUserActivity_submit:
                // The keyboard is closed so it does not cover the screen after the user submits
                // the form.
                hideInputWindow();
                break;
            case R.id.id_top_left:
                // The keyboard is hidden before finish so it does not stay open while the screen
                // closes.
                hideInputWindow();
                finish();
                break;
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideInputWindow() {
        // The system input service handles showing and hiding the soft keyboard.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Both fields share one window and so one token, so the username field works whichever
        // field has focus. Flag 0 asks for no special hide behaviour.
        imm.hideSoftInputFromWindow(idAuthenticateUserActivityUsername.getWindowToken(), 0);
    }
}
