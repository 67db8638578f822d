/*
 * Collects a request to open a community: village name, address, card number, applicant name and
 * phone, plus a city passed in by the launching intent. A submit click trims the five fields and
 * requires each to be non-empty and the phone to pass ValueJudgmentTool.isPhone. It then posts
 * them with cityName to /api/Community/Open through the base activity's authenticated post.
 * onClientSuccess opens OpenVillageSuccessActivity when Status is 1 and otherwise shows the Result
 * text. An openVillageClose broadcast finishes this activity, which is how the success screen's
 * close button also closes this form.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.house;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

import tools.ValueJudgmentTool;

public class OpenVillageActivity extends BaseAppCompatActivity {


    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_openVillageActivity_villageName)
    EditText idOpenVillageActivityVillageName;
    @Bind(R.id.id_openVillageActivity_name)
    EditText idOpenVillageActivityName;
    @Bind(R.id.id_openVillageActivity_phone)
    EditText idOpenVillageActivityPhone;
    @Bind(R.id.id_openVillageActivity_btn)
    Button idOpenVillageActivityBtn;

    @Bind(R.id.id_openVillageActivity_villageAddress)
    EditText idOpenVillageActivityVillageAddress;
    @Bind(R.id.id_openVillageActivity_villageCardNumber)
    EditText idOpenVillageActivityVillageCardNumber;

    /**
     * Set in initEvent from the intent extras and sent as the City parameter; it is null until
     * then.
     */
    private String cityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Finishes this activity whenever an openVillageClose broadcast arrives; the intent's contents
     * are ignored.
     */
    protected BroadcastReceiver OpenVillageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            finish();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Because only onDestroy unregisters the receiver, it stays active while a later screen
        // covers this one, so the success screen's broadcast can still reach it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("openVillageClose");
        registerReceiver(OpenVillageReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(OpenVillageReceiver);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_open_village;
    }

    /**
     * 初始化标题
     */
    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
        idTopTitle.setText("申请开通");
    }


    @Override
    protected void initEvent() {

        // The launching intent must carry extras for getExtras() to return a bundle; a missing
        // cityName key leaves the field null.
        cityName = getIntent().getExtras().getString("cityName");


    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {

        try {
            // Only Status 1 counts as success; any other value shows the server's Result text. A
            // missing key throws JSONException, which is only logged, so nothing is shown.
            int Status = json.getInt("Status");
            if(1 == Status) {
                Intent intent = new Intent(this,OpenVillageSuccessActivity.class);
                startActivity(intent);
            }else {
                showToast(this,json.getString("Result"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void initViewsAndEvents() {

        // initView runs before initEvent, so the title is set before cityName is read from the
        // intent.
        initView();
        initEvent();
    }

    @OnClick({R.id.id_openVillageActivity_btn, R.id.id_top_left})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.id_openVillageActivity_btn:

                // The argument order follows onSubmit's parameters, not the field order: the
                // address comes first and the village name fourth.
                onSubmit(
                        idOpenVillageActivityVillageAddress.getText().toString().trim(),
                        idOpenVillageActivityName.getText().toString().trim(),
                        idOpenVillageActivityPhone.getText().toString().trim(),
                        idOpenVillageActivityVillageName.getText().toString().trim(),
                        idOpenVillageActivityVillageCardNumber.getText().toString().trim());
                break;
            case R.id.id_top_left:

                // Closes without submitting, hiding the keyboard first.
                hideInputWindows();
                finish();
                break;
        }

    }

    private void onSubmit(String villageAddress, String name, String phone, String villageName, String villageCardNumber) {

        // The keyboard is hidden before validation, so it is gone whether the checks pass or fail.
        hideInputWindows();
        // The caller trimmed each value, so a field holding only spaces counts as empty; for
        // example "  " becomes "" and triggers the incomplete-information toast.
        if (!TextUtils.isEmpty(villageName)
                && !TextUtils.isEmpty(name)
                && !TextUtils.isEmpty(phone)
                &&!TextUtils.isEmpty(villageAddress)
                &&!TextUtils.isEmpty(villageCardNumber))
        {
            // The phone format is checked only after all five fields are non-empty, so an empty
            // form gets the incomplete message rather than the phone message.
            if(ValueJudgmentTool.isPhone(phone)){
                RequestParams params = new RequestParams();

                // The keys are the server's parameter names; City comes from the intent rather
                // than from a field on this screen.
                params.put("City", cityName);
                params.put("Address", villageAddress);
                params.put("Applicant", name);
                params.put("Contact", phone);
                params.put("Name",villageName);
                params.put("Number", villageCardNumber);

                // No loading indicator is shown before this request, unlike the invite request on
                // the success screen.
                startPostClientWithAtuhParams("/api/Community/Open", params);
            } else {
                showToast(this, "请输入正确的手机号码");
            }


        } else {

            showToast(this, "请完善提交信息");
        }


    }

    /**
     * 隐藏键盘
     */

    private void hideInputWindows() {

        // The phone field's window token belongs to the whole activity window, so the keyboard
        // hides whichever field in this window has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(idOpenVillageActivityPhone.getWindowToken(), 0);
    }
}
