/*
 * Reuses the add-address screen to edit an existing address. initEvent fills the form from the
 * launching intent's extras, onSubmit posts the changes together with the address id, and
 * onClientSuccess returns the edited values. The default flag travels in the same edit request, so
 * this class does not call setDefaultAddress itself. The list position from the extras is returned
 * unchanged with the result.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.deliveryaddress;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

import tools.ValueJudgmentTool;

public class EditPostageAdresActivity extends AddPostageAdresActivity{

    /**
     * Read from the extras in initEvent and sent with every edit request and every result.
     */
    String id;
    int position;
    boolean isDefault=false;

    @Override
    public void initEvent() {
        // The parent runs first so that its switch reset and title are overwritten by the values
        // below.
        super.initEvent();
        idTopTitle.setText("编辑收货地址");
        Bundle bundle=getIntent().getExtras();
        // Missing extras fall back to the Bundle defaults: false, 0 or null.
        isDefault=bundle.getBoolean("isdefault");
        idAddpostAdresDefault.setChecked(isDefault);
        idAddpostAdresName.setText(bundle.getString("name"));
        idAddpostAdresPhone.setText(bundle.getString("phone"));
        // Shown as-is and later split on "-" in onSubmit, so it is expected in
        // province-city-region form.
        idAddpostAdresCity.setText(bundle.getString("city"));
        idAddpostAdresAddress.setText(bundle.getString("address"));
        id=bundle.getString("id");
        position = bundle.getInt("position"); //获取position
    }

    @Override
    public void onSubmit(String name, String phone, String city, String address) {
        if(TextUtils.isEmpty(name)||TextUtils.isEmpty(phone)||TextUtils.isEmpty(city)||TextUtils.isEmpty(address)){
            showToast(this,"请完善信息");
        }else{
            if(ValueJudgmentTool.isPhone(phone)){
                showLoadingProgress(this);
                // Same three-part split as the parent. The fields are set for the result intent,
                // while the request uses the parts directly.
                String[] s = city.split("-");
                this.province = s[0];
                this.city = s[1];
                this.region = s[2];
                Log.i("TAG",s[0]+s[1]+s[2]);
                RequestParams params=new RequestParams();
                params.put("id",id);
                params.put("name",name);
                params.put("phone",phone);
                params.put("province",s[0]);
                params.put("city",s[1]);
                params.put("region",s[2]);
                params.put("address",address);
                // The switch value is sent as isDefault, so making an address default needs only
                // this one request.
                if(idAddpostAdresDefault.isChecked()){
                    params.put("isDefault",true);
                }else{
                    params.put("isDefault",false);
                }
                startPostClientWithAtuhParams("/api/Address/Edit",params);
            }else{
                showToast(this,"请输入正确的手机号码");
            }
        }
    }

    //请求成功
    @Override
    public void onClientSuccess(String url, JSONObject response) {
        try {
            int status = response.getInt("Status");
            if (status == 1) {
                switch (url) {
                    case "/api/Address/Edit"://编辑收货地址
                        hidenLoadingProgress();
                        Intent mIntent = new Intent();
                        mIntent.putExtra("position", position);
                        mIntent.putExtra("id", id);
                        mIntent.putExtra("name", idAddpostAdresName.getText().toString());
                        mIntent.putExtra("phone", idAddpostAdresPhone.getText().toString());
                        mIntent.putExtra("province", province);
                        mIntent.putExtra("city", city);
                        mIntent.putExtra("region", region);
                        // This reports the switch state at submit time.
                        mIntent.putExtra("isdefault", idAddpostAdresDefault.isChecked());
                        mIntent.putExtra("address", idAddpostAdresAddress.getText().toString());
                        //设置结果，并进行传送
                        EditPostageAdresActivity.this.setResult(2, mIntent);
                        Log.e("Tag", "req_2 is create");
                        finish();
                        break;
                    // Handled as in the parent: the screen closes with result 2 and no data.
                    case "/api/Address/SetDefault"://设置默认地址
                        hidenLoadingProgress();
                        EditPostageAdresActivity.this.setResult(2);
                        finish();
                        break;
                }
            } else {
                hidenLoadingProgress();
                // No status code is special-cased here. The Result text is shown as the message.
                String msg = response.getString("Result");showToast(this, msg);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
