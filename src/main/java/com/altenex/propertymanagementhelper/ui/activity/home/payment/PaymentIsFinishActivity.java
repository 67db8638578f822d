/*
 * Shows the paid-up state of one house. Its name and area come from the intent extras, and the
 * date it is paid up to is fetched from the server by houseID. initViewsAndEvents runs initView
 * and then initEvent. The reply arrives in onClientSuccess, which writes the date only when it is
 * positive.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.payment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

import tools.TimeTool;

public class PaymentIsFinishActivity extends BaseAppCompatActivity {

    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_paymentIsFinish_houseName)
    TextView idPaymentIsFinishHouseName;
    @Bind(R.id.id_paymentIsFinish_houseNumber)
    TextView idPaymentIsFinishHouseNumber;
    @Bind(R.id.id_paymentIsFinish_time)
    TextView idPaymentIsFinishTime;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_payment_is_finish;
    }

    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
        idTopTitle.setText("缴费明细");
    }

    @Override
    protected void initEvent() {
        Bundle bundle = getIntent().getExtras();
        // Expects the houseName, houseArea and houseID extras that PaymentHouseListActivity puts
        // in its bundle; a missing one is read as null.
        idPaymentIsFinishHouseName.setText(bundle.getString("houseName"));
        idPaymentIsFinishHouseNumber.setText(bundle.getString("houseArea"));
        getLastPaymentTime(bundle.getString("houseID"));
        Log.i("TAG", "initEvent: houseID" + bundle.getString("houseID"));
    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        hidenLoadingProgress();
        try {
            int status = json.getInt("Status");
            // Any status other than 1 leaves the time text as it was, with no message; the
            // progress dialog is hidden first either way.
            if (1 == status) {
                //1成功，且有结果，进行相关操作
                long time = json.getJSONObject("Result").getLong("PaymentTo");
                // PaymentTo is a timestamp formatted as year and month, so a value of zero or less
                // shows nothing.
                if(time > 0){
                    idPaymentIsFinishTime.setText("已缴至" + TimeTool.getTimeStamp2Date(time, "yyyy年MM月"));
                }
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

    @OnClick(R.id.id_top_left)
    public void onClick() {
        finish();
    }

    private void getLastPaymentTime(String houseID) {
        // The progress dialog shown here is hidden by onClientSuccess when the reply comes back.
        showLoadingProgress(this);
        RequestParams pa = new RequestParams();
        pa.put("houseID", houseID);
        startGetClientWithAtuhParams("/api/House/GetPaymentByID", pa);
    }

}
