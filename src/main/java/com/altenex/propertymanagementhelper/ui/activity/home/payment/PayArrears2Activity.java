/*
 * Shows the arrears charges for one house, totals them and hands the total to the payment screen.
 * initEvent reads the house name, area, ID and a serialized status entity from the launching
 * intent. SumFee then walks every charge item, adding its cost to TotalFee and overwriting the
 * item's price with that cost. showList hands the same list to the adapter, so the rows show
 * per-item totals. The pay button passes the total, house ID and month count to ToPaymentActivity,
 * and a toCloseArrear broadcast finishes the screen.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.payment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.adapters.PayArrears2ListAdapter;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.PaymentHouseStatusEntity;

import java.util.List;

import org.json.JSONObject;

import tools.MyListView;
import tools.NumberFormatToString;
import tools.TimeTool;

public class PayArrears2Activity extends BaseAppCompatActivity {


    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_payarrears2activity_houseName)
    TextView idPayarrears2activityHouseName;
    @Bind(R.id.id_payarrears2activity_houseNumber)
    TextView idPayarrears2activityHouseNumber;
    @Bind(R.id.id_payarrears2activity_houseChoice)
    LinearLayout idPayarrears2activityHouseChoice;
    @Bind(R.id.id_payarrears2activity_list)
    MyListView idPayarrears2activityList;
    @Bind(R.id.id_payarrears2activity_totalFee)
    TextView idPayarrears2activityTotalFee;
    @Bind(R.id.id_payarrears2activity_payBtn)
    TextView idPayarrears2activityPayBtn;
    PaymentHouseStatusEntity result;
    List<PaymentHouseStatusEntity.ResultEntity.ChargesEntity> list;
    PayArrears2ListAdapter adapter;
    /**
     * Running sum built by SumFee; nothing resets it, so a second SumFee call would add every cost
     * again.
     */
    double TotalFee;
    long BeginTime;
    /**
     * Month multiplier of the most recently processed charge item. After SumFee it holds the last
     * item's value, and that value is what the pay button sends as months.
     */
    int month;
    String houseID;
    //广播
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pay_arrears2;
    }

    @Override
    protected void onResume() {
        super.onResume();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("toCloseArrear");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
        idTopTitle.setText("缴费明细");
    }

    @Override
    protected void initEvent() {
        Bundle bundle=getIntent().getExtras();
        idPayarrears2activityHouseName.setText(bundle.getString("houseName"));
        idPayarrears2activityHouseNumber.setText(bundle.getString("houseArea"));
        result= (PaymentHouseStatusEntity) bundle.getSerializable("entity");
        // The current field value, null on first launch, is the fallback when the extra is absent.
        houseID=bundle.getString("houseID",houseID);
        list=result.getResult().getCharges();
        // Reads the first charge's begin time, so the charges list must hold at least one entry;
        // the same time is passed to the adapter.
        BeginTime=list.get(0).getBeginTime();
        // SumFee must run before showList because it rewrites each item's price to its line total,
        // and the adapter displays those rewritten prices.
        SumFee();
        showList();
    }

    private void showList() {
        // The adapter is created only once; later calls leave the existing adapter and list in
        // place.
        if (adapter==null){
            adapter=new PayArrears2ListAdapter(this,list,BeginTime);
            idPayarrears2activityList.setAdapter(adapter);
        }
    }

    private void SumFee() {
        for (PaymentHouseStatusEntity.ResultEntity.ChargesEntity pythonObj:list) {
            long startTime= pythonObj.getBeginTime();
            Log.d("TAG", "startTime=="+ TimeTool.getTimeStamp2Date(startTime));
            for (PaymentHouseStatusEntity.ResultEntity.ChargesEntity.ListEntity pythonObj1:pythonObj.getList()) {

                long lastTime=pythonObj1.getPaymentTo();
                Log.i("TAG", "lastTime=="+ TimeTool.getTimeStamp2Date(lastTime));
                double money=pythonObj1.getPrice();
                Log.i("TAG", "singleMoney=="+money);
                // Billing unit 0 charges for 12 minus the months that TimeTool.MonthOfTwoTime
                // reports between the charge's begin time and the item's paid-to time; any other
                // unit counts as one month. For example, a price of 50 with a result of 4 gives 8
                // months and adds 400.
                if(pythonObj1.getBillingUnit()==0){
                    month=12-TimeTool.MonthOfTwoTime(startTime,lastTime);
                    Log.w("TAG", "sum month=="+month);
                }
                else {
                    month=1;
                }
                TotalFee+=pythonObj1.getPrice()*month;
                Log.w("TAG", "sum Price=="+pythonObj1.getName()+"=="+pythonObj1.getPrice()*month);
                // Overwrites the unit price with the line total, so running this loop again on the
                // same list would multiply a price that is already multiplied.
                pythonObj1.setPrice(month*money);
            }
        }
        idPayarrears2activityTotalFee.setText("¥ "+NumberFormatToString.NumberFormat2(TotalFee));
    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {

    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    @OnClick({R.id.id_top_left, R.id.id_payarrears2activity_payBtn, R.id.id_payarrears2activity_houseChoice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_top_left:
                finish();
                break;
            case R.id.id_payarrears2activity_houseChoice:
                break;
            case R.id.id_payarrears2activity_payBtn:
                // Payment starts only when the total is positive; with a zero total the button
                // does nothing.
                if(TotalFee>0){
                    Intent intent=new Intent(PayArrears2Activity.this,ToPaymentActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putBoolean("type",true);
                    bundle.putString("houseID",houseID);
                    bundle.putString("money", NumberFormatToString.NumberFormat2(TotalFee));
                    bundle.putInt("months",month);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                break;
        }
    }
}
