/*
 * Screen for adding a delivery address: it collects a name, phone, region and street address,
 * posts them to the server and hands the saved address back to the caller. The city row opens a
 * region picker that is given that row, and the add button checks the four texts before posting.
 * If the server accepts the add and the default switch is on, a second request marks the new id as
 * default and the screen closes with result 2. Otherwise it closes with result 1 and an intent
 * carrying the new id and fields. province, city and region are filled during submit and read
 * again when the reply arrives.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.deliveryaddress;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

import tools.ValueJudgmentTool;
import tools.citymodel.CityPopWindows;

/**
 * 添加收货地址
 */
public class AddPostageAdresActivity extends BaseAppCompatActivity {


    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_top_title)
    protected TextView idTopTitle;
    @Bind(R.id.id_addpostAdres_name)
    EditText idAddpostAdresName;
    @Bind(R.id.id_addpostAdres_phone)
    EditText idAddpostAdresPhone;
    @Bind(R.id.id_addpostAdres_city)
    TextView idAddpostAdresCity;
    @Bind(R.id.id_addpostAdres_address)
    EditText idAddpostAdresAddress;
    @Bind(R.id.id_addpostAdres_default)
    protected SwitchButton idAddpostAdresDefault;
    @Bind(R.id.id_addpostAdres_addBtn)
    Button idAddpostAdresAddBtn;
    /**
     * Created on the first city tap and then kept, so later taps reopen the same picker instead of
     * building a new one.
     */
    private CityPopWindows cityPopWindows;
    /**
     * Filled by onSubmit and read in onClientSuccess. Inside onSubmit the field city is shadowed
     * by the parameter of the same name.
     */
    String province,city,region;
    String address;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_post_adrs;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    @Override
    public void initEvent() {
        // Starts with the default switch off. The edit subclass calls this first and then sets the
        // switch from its extras.
        idAddpostAdresDefault.setChecked(false);
        idTopBack.setVisibility(View.VISIBLE);
        idTopTitle.setText("添加地址");
    }

    @OnClick({R.id.id_top_left,R.id.id_addpostAdres_city, R.id.id_addpostAdres_addBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_top_left:
                finish();
                break;
            case R.id.id_addpostAdres_city://弹出地址选择框
                // The keyboard is closed first so it does not stay over the picker.
                hideInputWindows();
                showCityWindows();
                break;
            case R.id.id_addpostAdres_addBtn://保存
                // Passes the raw texts, and all checks happen in onSubmit, which the edit screen
                // overrides.
                onSubmit(idAddpostAdresName.getText().toString(),idAddpostAdresPhone.getText().toString(),idAddpostAdresCity.getText().toString(),idAddpostAdresAddress.getText().toString());
                break;
        }
    }


    private void showCityWindows(){
        if (cityPopWindows == null) {
            cityPopWindows = new CityPopWindows(this, idAddpostAdresCity);
            cityPopWindows.show();
        } else {
            cityPopWindows.show();
        }

    }

    public void onSubmit(String name,String phone,String city,String address) {
        // Any empty field stops here with a toast and sends no request. The phone format is
        // checked only after all four fields are present.
        if(TextUtils.isEmpty(name)||TextUtils.isEmpty(phone)||TextUtils.isEmpty(city)||TextUtils.isEmpty(address)){
            showToast(this,"请完善信息");
        }else{
            if(ValueJudgmentTool.isPhone(phone)){
                showLoadingProgress(this);
                String cityAllName = city;
                // The city text is expected as dash-joined parts, province first. For example,
                // "A-B-C" gives province A, city B and region C, and a fourth part would be
                // ignored.
                String[] s = cityAllName.split("-");
                this.province = s[0];
                this.city = s[1];
                this.region = s[2];
                Log.i("TAG",s[0]+s[1]+s[2]);
                RequestParams params=new RequestParams();
                params.put("name",name);
                params.put("phone",phone);
                params.put("province",province);
                // this.city is the field, because the parameter city still holds the full joined
                // text.
                params.put("city",this.city);
                params.put("region",region);
                params.put("address",address);
                // The progress shown above is hidden in onClientSuccess.
                startPostClientWithAtuhParams("/api/Address/Add",params);
            }else{
                showToast(this,"请输入正确的手机号码");
            }
        }
    }
    @Override
    public void onClientSuccess(String url, JSONObject response) {
        try {
            // Status 1 means success. Any other value goes to the else branch, which shows the
            // Result text as the message.
            int status = response.getInt("Status");
            if (status == 1) {
                switch (url) {
                    case "/api/Address/Add"://添加收货地址
                        hidenLoadingProgress();
                        // On success, Result carries the new address id, which is needed both for
                        // the default request and for the caller.
                        String id=response.getString("Result");
                        if(idAddpostAdresDefault.isChecked()){
                            // The screen stays open here and closes only when the SetDefault reply
                            // arrives.
                            setDefaultAddress(id);
                        }else{
                            hidenLoadingProgress();
                            Intent mIntent = new Intent();
                            mIntent.putExtra("id", id);
                            mIntent.putExtra("name", idAddpostAdresName.getText().toString());
                            mIntent.putExtra("phone", idAddpostAdresPhone.getText().toString());
                            mIntent.putExtra("province", province);
                            mIntent.putExtra("city", city);
                            mIntent.putExtra("region", region);
                            mIntent.putExtra("address", idAddpostAdresAddress.getText().toString());
                            //设置结果，并进行传送
                            AddPostageAdresActivity.this.setResult(1, mIntent);
                            Log.e("Tag", "req_1 is create");
                            finish();
                        }
                        break;
                    case "/api/Address/SetDefault"://设置默认地址
                        hidenLoadingProgress();
                        // Result 2 carries no intent, so after a default is set the caller gets no
                        // address data back.
                        AddPostageAdresActivity.this.setResult(2);
                        finish();
                        break;
                }
            } else {
                hidenLoadingProgress();
                int errorCode = response.getInt("Status");
                // 40001 clears the stored token, and the message is still shown after that.
                if (40001 == errorCode) {//Token过期
                    setTokenEmpty();
                }
                String msg = response.getString("Result");
                showToast(this, msg);
            }
        } catch (JSONException e) {
            // A reply missing Status or Result is only printed, and no toast or result is
            // produced.
            e.printStackTrace();
        }
    }


    private void hideInputWindows(){
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view's window token can be used to hide the keyboard, and the add button's is used
        // here.
        imm.hideSoftInputFromWindow(idAddpostAdresAddBtn.getWindowToken(), 0);
    }
    //设置成默认地址
    protected void setDefaultAddress(String id){
        RequestParams params=new RequestParams();
        params.put("id",id);
        // Unlike the add, this is a GET that carries only the id.
        startGetClientWithAtuhParams("/api/Address/SetDefault", params);
    }
}
