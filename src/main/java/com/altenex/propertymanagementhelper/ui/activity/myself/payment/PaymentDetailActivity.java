/*
 * Shows one payment record in detail. initEvent reads the record passed in under "entity", keeps
 * its province, city and region names, and requests the full detail by the record's ID.
 * onClientSuccess passes a response with Status 1 to showDetail, which fills the text views and
 * the line-item list. The location names are taken from the passed-in record, and showDetail joins
 * them with the community name from the response.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.payment;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.adapters.MyDetailPaymentListAdapter;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.MyPaymentDetailEntity;
import com.altenex.propertymanagementhelper.bean.PaymentListEntity;

import org.json.JSONException;
import org.json.JSONObject;

import tools.MyRecycleView;
import tools.NumberFormatToString;
import tools.TimeTool;

public class PaymentDetailActivity extends BaseAppCompatActivity {

    /**
     * Created in initEvent with vertical scrolling turned off. showDetail sets it on the detail
     * list.
     */
    LinearLayoutManager linearLayoutManager;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_paymentdetail_time)
    TextView idPaymentdetailTime;
    @Bind(R.id.id_paymentdetail_Payname)
    TextView idPaymentdetailPayName;
    @Bind(R.id.id_paymentdetail_orderid)
    TextView idPaymentdetailOrderid;
    @Bind(R.id.id_paymentdetail_houseAddress)
    TextView idPaymentdetailHouseAddress;
    @Bind(R.id.id_paymentdetail_houseName)
    TextView idPaymentdetailHouseName;
    @Bind(R.id.id_paymentdetail_type)
    TextView idPaymentdetailType;
    @Bind(R.id.id_paymentdetail_shouldPay)
    TextView idPaymentdetailShouldPay;
    @Bind(R.id.id_paymentdetail_RealPay)
    TextView idPaymentdetailRealPay;
    @Bind(R.id.id_paymentdetail_usePointCount_toFee)
    TextView idPaymentdetailUsePointCountToFee;
    @Bind(R.id.id_paymentdetail_usePointCount)
    TextView idPaymentdetailUsePointCount;
    @Bind(R.id.id_paymentdetail_detailList)
    MyRecycleView idPaymentdetailDetailList;

    MyDetailPaymentListAdapter adapter;
    @Bind(R.id.id_paymentdetail_getPointCount)
    TextView idPaymentdetailGetPointCount;
    /**
     * These three names are kept from the passed-in record and used for the house name line in
     * showDetail.
     */
    String ProvinceName;
    String CityName;
    String RegionName;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_payment_detail;
    }
    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        idTopTitle.setText("缴费详情");
        // Requires the starting intent to carry the record as a Serializable under "entity".
        // MyPaymentsListActivity puts it there when a row is tapped.
        PaymentListEntity.ResultEntity.DataEntity data = (PaymentListEntity.ResultEntity.DataEntity) getIntent().getExtras().getSerializable("entity");
        String id = data.getID();
        ProvinceName = data.getProvinceName();
        CityName = data.getCityName();
        RegionName = data.getRegionName();
        getDetail(id);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }


    private void getDetail(String id) {
        // The spinner stays visible until onClientSuccess hides it.
        showLoadingProgress(this);
        RequestParams params = new RequestParams();
        params.put("id", id);
        startGetClientWithAtuhParams("/api/Payment/GetDetail", params);

    }

    @Override
    protected void onClientSuccess(String url, JSONObject response) {
        hidenLoadingProgress();
        try {
            int status = response.getInt("Status");
            // Any other status leaves the views as they were, and no message is shown.
            if (1 == status) {
                showDetail(response);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showDetail(JSONObject response) {
        Gson gson = new Gson();
        MyPaymentDetailEntity entity = gson.fromJson(response.toString(), MyPaymentDetailEntity.class);
        MyPaymentDetailEntity.ResultEntity result = entity.getResult();
        // PayTime is formatted by TimeTool as year/month/day with a 24-hour time.
        idPaymentdetailTime.setText(TimeTool.getTimeStamp2Date(result.getPayTime(), "yyyy/MM/dd HH:mm:ss"));
        idPaymentdetailType.setText(result.getName());
        // For example, names A, B and C with community D give "A-B-C-D".
        idPaymentdetailHouseName.setText(ProvinceName + "-" + CityName + "-" + RegionName + "-" + result.getCommunityName());
        // The unit number goes between floor and room only when it is not empty. For example,
        // floor 3, unit 2, room 301 and area 89 give "3 2 301  (89㎡)"; without a unit the text is
        // "3 301  (89㎡)".
        if (!TextUtils.isEmpty(result.getUnitNumber())) {
            idPaymentdetailHouseAddress.setText(result.getFloor() + " " + result.getUnitNumber() + " " + result.getRoomNo() + "  (" + result.getArea() + "㎡)");
        } else {
            idPaymentdetailHouseAddress.setText(result.getFloor() + " " + result.getRoomNo() + "  (" + result.getArea() + "㎡)");
        }
        idPaymentdetailPayName.setText(result.getPhone());
        idPaymentdetailOrderid.setText(result.getOrderID());
        // The points used are cast to int before display, so any fraction is dropped.
        idPaymentdetailUsePointCount.setText((int) result.getUseIntegration() + "");
        // Money amounts are shown with a yen sign and formatted through
        // NumberFormatToString.NumberFormat2.
        idPaymentdetailRealPay.setText("¥ " + NumberFormatToString.NumberFormat2(result.getPrice()));
        idPaymentdetailShouldPay.setText("¥ " + NumberFormatToString.NumberFormat2(result.getTotalPrice()));
        idPaymentdetailUsePointCountToFee.setText("(抵用金额: ¥" + NumberFormatToString.NumberFormat2(result.getDiscount()) + ")");
        idPaymentdetailGetPointCount.setText(result.getReturnIntegration() + "");
        // A new adapter is built from the response's details each time, and shown with the
        // non-scrolling layout manager created in initEvent.
        adapter = new MyDetailPaymentListAdapter(this, result.getDetails());
        idPaymentdetailDetailList.setLayoutManager(linearLayoutManager);
        idPaymentdetailDetailList.setAdapter(adapter);
    }
    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    @OnClick({R.id.id_top_left})
    public void onClick() {
        finish();
    }

}
