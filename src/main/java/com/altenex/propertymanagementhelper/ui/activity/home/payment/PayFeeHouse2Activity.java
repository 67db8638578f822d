/*
 * Builds a fee-payment detail screen for one house from a PaymentHouseStatusEntity passed in the
 * launching intent. initEvent reads the extras, and showListAndFee splits the charge groups into
 * current-year yearly items, current-year monthly items and next-year items, wires the list
 * adapters and their click handlers, and has SunUnitPrice sum the prices into per-category fees.
 * SumTotalFee combines those sums with the chosen month count and the next-year toggle, and runs
 * again whenever either changes. The pay button forwards the total and the selection to
 * ToPaymentActivity, and a "toClosePayHouse" broadcast finishes the screen.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.payment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.adapters.PayFeeHouse2NextYearAdapter;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.PaymentHouseStatusEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONObject;

import tools.MyListView;
import tools.NumberFormatToString;
import tools.TimeTool;

public class PayFeeHouse2Activity extends BaseAppCompatActivity {

    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_payfeehouse2activity_houseName)
    TextView idPayfeehouse2activityHouseName;
    @Bind(R.id.id_payfeehouse2activity_houseNumber)
    TextView idPayfeehouse2activityHouseNumber;
    @Bind(R.id.id_payfeehouse2activity_houseChoice)
    LinearLayout idPayfeehouse2activityHouseChoice;
    @Bind(R.id.id_payfeehouse2activity_thisYear)
    TextView idPayfeehouse2activityThisYear;
    @Bind(R.id.id_payfeehouse2activity_thisYear_time)
    TextView idPayfeehouse2activityThisYearTime;
    @Bind(R.id.id_payfeehouse2activity_thisYear_month)
    TextView idPayfeehouse2activityThisYearMonth;
    @Bind(R.id.id_payfeehouse2activity_feetypemonthlist)
    MyListView idPayfeehouse2activityFeetypeMonthlist;
    @Bind(R.id.id_payfeehouse2activity_feetypeyearlist)
    MyListView idPayfeehouse2activityFeetypeYearlist;
    @Bind(R.id.id_payfeehouse2activity_monthcountlist)
    MyListView idPayfeehouse2activityMonthcountlist;
    @Bind(R.id.id_payfeehouse2activity_nextfeetypelist)
    MyListView idPayfeehouse2activityNextfeetypelist;
    @Bind(R.id.id_payfeehouse2activity_totalFee)
    TextView idPayfeehouse2activityTotalFee;
    @Bind(R.id.id_payfeehouse2activity_thisYear_layout)
    LinearLayout idPayfeehouse2activityThisYearLayout;
    @Bind(R.id.id_payfeehouse2activity_payBtn)
    TextView idPayfeehouse2activityPayBtn;

    //声明全局变量
    List<PaymentHouseStatusEntity.ResultEntity.ChargesEntity.ListEntity> ThisYearlist = new ArrayList<>();
    /**
     * Holds the monthly items (billing unit 0) of the current-year group. Their summed price is
     * multiplied by the chosen month count.
     */
    List<PaymentHouseStatusEntity.ResultEntity.ChargesEntity.ListEntity> ThisMonthlist = new ArrayList<>();
    /**
     * Holds the items of every group whose begin time differs from BeginTime, flattened so
     * SunUnitPrice can sum them.
     */
    List<PaymentHouseStatusEntity.ResultEntity.ChargesEntity.ListEntity> NextYearlist = new ArrayList<>();
    /**
     * Holds the next-year groups themselves. They are handed to the next-year adapter, and a
     * non-empty list is what enables the prepay option.
     */
    List<PaymentHouseStatusEntity.ResultEntity.ChargesEntity> TestNextYearlist = new ArrayList<>();
    /**
     * Holds the selectable month counts. After showListAndFee they are ascending and distinct,
     * with MaxMon last.
     */
    List<Integer> month_list = new ArrayList<>();
    /**
     * Starts true, so the next-year fee is included by default. showListAndFee sets it false when
     * there are no next-year groups.
     */
    boolean nextYearSelect = true;
    //选中的月数
    int Selectmonth, MaxMon, ReturnIntegration;
    //开始计算的时间
    long BeginTime, LastTime;
    float ReturnIntegrationPerct;
    /**
     * The three fee fields are filled once by SunUnitPrice. TotalFee is recomputed from them on
     * every SumTotalFee call.
     */
    double Fee_ThisYear = 0, Fee_ThisMonth = 0, Fee_NextYear = 0, TotalFee = 0;
    boolean IsIntegrationState, IsIntegrationPercent;

    //其它变量
    String houseID;
    PaymentHouseStatusEntity result;
    List<PaymentHouseStatusEntity.ResultEntity.ChargesEntity> list;
    PayFeeHouse2NextYearAdapter TestAdapter;
    PayFeeHouse2FeeTypeAdapter ThisYearAdapter;
    PayFeeHouse2MonthChoiceAdapter monthChoiceAdapter;
    PayFeeHouse2MonthFeeTypeAdapter ThisMonthAdapter;
    /**
     * Index of MaxMon in month_list, which is always the last index. Used to restore the year-end
     * choice.
     */
    private int SelectPositionOfMaxMonth;



    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pay_fee_house2;
    }

    @Override
    protected void onClientSuccess(String flag, JSONObject jsonObject) {

    }

    @Override
    protected void initViewsAndEvents() {
            // initView runs before initEvent, so the title bar is set before the data is loaded.
            initView();
            initEvent();
    }


    /**
     * Finishes the screen on any broadcast matching the filter registered in onResume.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PayFeeHouse2Activity.this.finish();
        }
    };
    @Override
    protected void onResume() {
        super.onResume();
        //收到关闭广播时，关闭该页面
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("toClosePayHouse");
        // Registered on every onResume but unregistered only in onDestroy.
        registerReceiver(broadcastReceiver,intentFilter);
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
        Bundle bundle = this.getIntent().getExtras();
        idPayfeehouse2activityHouseName.setText(bundle.getString("houseName"));
        // The bundle must be non-null. houseArea is shown in the house-number view.
        idPayfeehouse2activityHouseNumber.setText(bundle.getString("houseArea"));

        //传来的实体
        result = (PaymentHouseStatusEntity) bundle.getSerializable("entity");
        // The default is houseID's current value, which is null the first time.
        houseID=bundle.getString("houseID",houseID);

        IsIntegrationState = result.getResult().isIsIntegrationState();
        IsIntegrationPercent = result.getResult().isIsIntegrationPercent();
        ReturnIntegration = result.getResult().getReturnIntegration();
        ReturnIntegrationPerct = result.getResult().getReturnIntegrationPerct();
        // BeginTime decides which charge group counts as the current year in showListAndFee.
        BeginTime = result.getResult().getBeginTime();

        //本年度list，本月list，次年list
        //取值显示
        list = result.getResult().getCharges();
        // This must run before the total is computed. It fills the lists, sets Selectmonth and
        // nextYearSelect, and calls SunUnitPrice to fill the fee sums.
        showListAndFee();

        //计算计费金额
        SumTotalFee(Selectmonth);

    }

    private void showListAndFee() {
        // Uses the first group's year as the label. The charges list must not be empty, or get(0)
        // throws.
        int thisYear = list.get(0).getYear();
        for (PaymentHouseStatusEntity.ResultEntity.ChargesEntity entity : list) {
            // Groups with no items are skipped entirely. They add nothing to either section or to
            // the prepay option.
            if (entity.getList().size() > 0) {
                //本年度数据
                if (BeginTime == entity.getBeginTime()) {
                    for (PaymentHouseStatusEntity.ResultEntity.ChargesEntity.ListEntity listEntity : entity.getList()) {
                        //统计最晚一个时间
                        LastTime = listEntity.getPaymentTo();
                        if (listEntity.getBillingUnit() == 0) {
                            //按月计费
                            ThisMonthlist.add(listEntity);
                        } else {
                            //按年计费
                            ThisYearlist.add(listEntity);
                        }
                    }
                } else {
                    //如果是次年的，用于判断
                    TestNextYearlist.add(entity);
                    //添加次年的项，方便计算
                    for (PaymentHouseStatusEntity.ResultEntity.ChargesEntity.ListEntity listEntity : entity.getList()) {
                        NextYearlist.add(listEntity);
                    }
                }
            }
        }

        //处理本年数据显示

        if (ThisMonthlist.size() > 0 || ThisYearlist.size() > 0) {
            //打开页面当年
            idPayfeehouse2activityThisYear.setText(thisYear + "年度");
        } else {
            idPayfeehouse2activityThisYear.setVisibility(View.GONE);
        }




        if (ThisYearlist.size() > 0) {
            // Counts months from LastTime's month through December inclusive. For example, month
            // 10 gives 12 - 10 + 1 = 3.
            int ThisMaxMon = 12 - Integer.valueOf(TimeTool.getTimeStamp2Date(LastTime, "M")) + 1;
            idPayfeehouse2activityThisYearMonth.setText(ThisMaxMon + "个月");

            // A value of 1 means LastTime falls in December, so a single month is shown. Otherwise
            // the range ends ThisMaxMon - 1 months later, e.g. month 10 plus 2 gives month 12.
            if (1 == ThisMaxMon) {
                idPayfeehouse2activityThisYearTime.setText(TimeTool.getTimeStamp2Date(LastTime, "yyyy/MM"));
            } else {
                idPayfeehouse2activityThisYearTime.setText(TimeTool.getTimeStamp2Date(LastTime, "yyyy/MM") + " ~ " + TimeTool.getDateAfterMonth(LastTime, ThisMaxMon - 1, "yyyy/MM"));
            }

            ThisYearAdapter = new PayFeeHouse2FeeTypeAdapter(this, ThisYearlist);
            idPayfeehouse2activityFeetypeYearlist.setAdapter(ThisYearAdapter);
        } else {
            idPayfeehouse2activityThisYearLayout.setVisibility(View.GONE);
        }




        //处理本月显示,选择月份List
        if (ThisMonthlist.size() > 0) {
            //计算最大选择月数
            MaxMon = 12 - Integer.valueOf(TimeTool.getTimeStamp2Date(ThisMonthlist.get(0).getPaymentTo(), "M")) + 1;

            //按设置的限制生成
            for (String s : result.getResult().getPaymentInterval()) {
                // Only payment intervals up to MaxMon are offered. MaxMon uses the same formula as
                // ThisMaxMon, based on the first monthly item's paymentTo. Each interval string
                // must parse as an integer, or valueOf throws.
                if (Integer.valueOf(s) <= MaxMon) {
                    month_list.add(Integer.valueOf(s));
                }
            }
            //加入最大可缴月数
            if (MaxMon > 0) {
                // MaxMon is between 1 and 12 here, so it is always appended. This keeps a
                // pay-to-year-end choice even when no interval matches it.
                month_list.add(MaxMon);
            }

            //去除比最大月数大的项
            List<Integer> m_list = month_list;
            // m_list refers to the same list object as month_list, not a copy. Removals here
            // change the list the loop is reading, and the sort below reorders month_list itself.
            for (int i = 0; i < month_list.size(); i++) {
                if (month_list.get(i) > MaxMon) {
                    m_list.remove(month_list.get(i));
                }
            }

            Collections.sort(m_list);
            // Sorting first and then passing through a LinkedHashSet gives ascending, distinct
            // values with MaxMon last. For example, intervals 1, 3, 6, 12 with MaxMon 6 give [1,
            // 3, 6, 6], which becomes [1, 3, 6], so the max position is 2.
            month_list = new ArrayList<Integer>(new LinkedHashSet(m_list));
            Log.e("TAG", "MaxMonth==" + MaxMon);
            Log.e("TAG", "MonthList==" + month_list);

            // Preselects the year-end count, to match the next-year option starting selected.
            Selectmonth = MaxMon;
            SelectPositionOfMaxMonth = month_list.size() - 1;


            ThisMonthAdapter = new PayFeeHouse2MonthFeeTypeAdapter(this, ThisMonthlist, Selectmonth);
            idPayfeehouse2activityFeetypeMonthlist.setAdapter(ThisMonthAdapter);

            monthChoiceAdapter = new PayFeeHouse2MonthChoiceAdapter(this, month_list, BeginTime, ThisMonthlist.get(0).getPaymentTo());
            idPayfeehouse2activityMonthcountlist.setAdapter(monthChoiceAdapter);
            idPayfeehouse2activityMonthcountlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Choosing any count other than MaxMon turns prepayment off, since prepayment
                    // is only kept with payment through year end. The check is skipped when there
                    // is no next-year adapter.
                    if (SelectPositionOfMaxMonth != i && TestAdapter != null) {
                        //选择了非最后一个项的话，次年的选择将被取消
                        if (nextYearSelect) {
                            nextYearSelect = false;
                            TestAdapter.setNextYearSelect(nextYearSelect);
                        }
                    }
                    // The selection, Selectmonth and the monthly adapter are all updated before
                    // the total is recomputed with the new count.
                    monthChoiceAdapter.setSelectPosition(i);
                    Selectmonth = month_list.get(i);
                    ThisMonthAdapter.setSeceltMonth(Selectmonth);
                    SumTotalFee(Selectmonth);
                }
            });
        }


        //处理预缴款显示
        if (TestNextYearlist.size() > 0) {
            TestAdapter = new PayFeeHouse2NextYearAdapter(this, TestNextYearlist, nextYearSelect, BeginTime);
            idPayfeehouse2activityNextfeetypelist.setAdapter(TestAdapter);
            TestAdapter.setOnAdaperClickListener(new PayFeeHouse2NextYearAdapter.OnClickListener() {
                @Override
                public void setAdapterClickListener() {
                    //当勾选下年度后，按月份List自动勾选至本年度最后一个月，也可以更改月份List内的选择
                    if (nextYearSelect) {
                        nextYearSelect = false;
                    } else {
                        nextYearSelect = true;
                        //selectmonth变至最后一个
                        Selectmonth = MaxMon;
                        // monthChoiceAdapter is null when there are no monthly items. In that case
                        // MaxMon is still 0, and since Fee_ThisMonth is also 0, the total is
                        // unaffected.
                        if (monthChoiceAdapter != null) {
                            monthChoiceAdapter.setSelectPosition(SelectPositionOfMaxMonth);
                            ThisMonthAdapter.setSeceltMonth(Selectmonth);
                        }
                    }
                    TestAdapter.setNextYearSelect(nextYearSelect);
                    SumTotalFee(Selectmonth);
                }
            });
        } else {
            // With no next-year groups, Fee_NextYear is left out of the total and isPrepayment is
            // sent as false.
            nextYearSelect = false;
        }
        // Runs once, after all three lists are filled. SunUnitPrice adds onto the fee fields
        // without resetting them.
        SunUnitPrice();
    }

    @OnClick({R.id.id_payfeehouse2activity_payBtn, R.id.id_top_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_payfeehouse2activity_payBtn:
                // Payment proceeds only with a positive total. Otherwise the user is asked to
                // choose items.
                if (TotalFee > 0) {
                    Intent intent = new Intent(this, ToPaymentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("type", false);
                    bundle.putString("houseID",houseID);//房屋ID
                    bundle.putString("money", NumberFormatToString.NumberFormat2(TotalFee));//费用
                    bundle.putInt("months", Selectmonth);//缴费月份
                    // months carries Selectmonth and isPrepayment carries nextYearSelect, exactly
                    // as they were when the total was last computed.
                    bundle.putBoolean("isPrepayment", nextYearSelect);//是预缴款
                    bundle.putBoolean("IsIntegrationPercent", IsIntegrationPercent);//是否积分抵扣
                    bundle.putBoolean("IsIntegrationState", IsIntegrationState);//是否允许使用积分抵扣
                    bundle.putFloat("ReturnIntegrationPerct", ReturnIntegrationPerct);//抵扣比例
                    // The int ReturnIntegration is widened to float for putFloat.
                    bundle.putFloat("ReturnIntegration", ReturnIntegration);//抵扣积分总数
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    showToast(PayFeeHouse2Activity.this,"请选择缴费项目");
                }
                break;
            case R.id.id_top_left:
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * Sums prices into Fee_ThisYear, Fee_ThisMonth and Fee_NextYear by accumulating onto their
     * current values.
     */
    private void SunUnitPrice() {
        //求本年费,使用累加法
        if (ThisYearlist.size() > 0) {
            for (int i = 0; i < ThisYearlist.size(); i++) {
                Fee_ThisYear += ThisYearlist.get(i).getPrice();
            }
        }

        Log.e("TAG", "Fee_ThisYear==" + Fee_ThisYear);

        //求本月费,使用累加法
        if (ThisMonthlist.size() > 0) {
            for (int i = 0; i < ThisMonthlist.size(); i++) {
                Fee_ThisMonth += ThisMonthlist.get(i).getPrice();
            }
        }
        Log.e("TAG", "Fee_ThisMonth==" + Fee_ThisMonth);

        //求次年费,使用累加法
        if (NextYearlist.size() > 0) {
            for (int i = 0; i < NextYearlist.size(); i++) {
                //如果是按月，求一年的费用
                if (NextYearlist.get(i).getBillingUnit() == 0) {
                    // Monthly next-year items are charged for a whole year. For example, a price
                    // of 50 adds 50 × 12 = 600.
                    Fee_NextYear += NextYearlist.get(i).getPrice() * 12.0;
                } else {
                    Fee_NextYear += NextYearlist.get(i).getPrice();
                }
            }
        }

        Log.e("TAG", "Fee_NextYear==" + Fee_NextYear);
    }

    /**
     * Adds the yearly sum and the monthly sum times month, plus the next-year sum when selected.
     * For example, 120 + 50 × 3 + 600 = 870.
     */
    private void SumTotalFee(int month) {
        TotalFee = 0;
        if (nextYearSelect) {
            TotalFee = Fee_ThisYear + Fee_ThisMonth * month + Fee_NextYear;
        } else {
            TotalFee = Fee_ThisYear + Fee_ThisMonth * month;
        }
        // The total is shown with a ¥ prefix, formatted by NumberFormat2.
        idPayfeehouse2activityTotalFee.setText("¥ " + NumberFormatToString.NumberFormat2(TotalFee));
    }

}
