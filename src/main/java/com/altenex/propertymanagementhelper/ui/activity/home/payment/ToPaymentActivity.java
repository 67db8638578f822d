/*
 * Runs a fee payment screen. initEvent reads the house, months, amount and points-return settings
 * from the launching intent, and the points balance from preferences. It then shows how much of
 * the fee points can cover and how many points the payment earns. onClick toggles redemption,
 * records the method in PAY_TYPE and, on submit, posts /api/Payment/Add. onClientSuccess routes
 * each reply by URL: the new order either completes at once when points cover it, or leads to a
 * channel-order request handed to AlipayTool, WeixinPay or UnionPay. Success paths bump a stored
 * counter, broadcast, and finish.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.payment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

import tools.alipay.AlipayTool;
import tools.unionpay.UnionPay;
import tools.weixinpay.WeixinPay;

public class ToPaymentActivity extends BaseAppCompatActivity {

    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_topayment_fee_wuye)
    TextView idTopaymentFeeWuye;
    @Bind(R.id.id_topayment_fee_getPoint)
    TextView idTopaymentFeeGetPoint;
    @Bind(R.id.id_topayment_pointToMoney_tv1)
    TextView idTopaymentPointToMoneyTv1;
    @Bind(R.id.id_topayment_pointToMoney_tv2)
    TextView idTopaymentPointToMoneyTv2;
    @Bind(R.id.id_topayment_pointToMoney_tv3)
    TextView idTopaymentPointToMoneyTv3;
    @Bind(R.id.id_topayment_pointToMoney_money)
    TextView idTopaymentPointToMoneymoney;
    @Bind(R.id.id_topayment_pointToMoney_point)
    TextView idTopaymentPointToMoneypoint;
    @Bind(R.id.id_topayment_pointToMoney_select)
    ImageView idTopaymentPointToMoneySelect;
    @Bind(R.id.id_topayment_fee_money)
    TextView idTopaymentFeeMoney;
    @Bind(R.id.id_topayment_iv_alipay_select)
    ImageView idTopaymentIvAlipaySelect;
    @Bind(R.id.id_topayment_rl_alipay)
    RelativeLayout idTopaymentRlAlipay;
    @Bind(R.id.id_topayment_iv_weixin_select)
    ImageView idTopaymentIvWeixinSelect;
    @Bind(R.id.id_topayment_rl_weixin)
    RelativeLayout idTopaymentRlWeixin;
    @Bind(R.id.id_topayment_iv_weixinD_select)
    ImageView idTopaymentIvWeixinDSelect;
    @Bind(R.id.id_topayment_rl_weixinD)
    RelativeLayout idTopaymentRlWeixinD;
    @Bind(R.id.id_topayment_iv_unionpay_select)
    ImageView idTopaymentIvUnionpaySelect;
    @Bind(R.id.id_topayment_ll_getPoint)
    LinearLayout idTopaymentllGetPoint;
    @Bind(R.id.id_topayment_rl_unionpay)
    RelativeLayout idTopaymentRlUnionpay;
    @Bind(R.id.id_topayment_submit)
    Button idTopaymentSubmit;


    /**
     * True for an overdue-fee payment. In that case points can be neither spent nor earned, and
     * the points-return extras are never read.
     */
    private boolean isArrears;
    private String houseID;
    /**
     * Passed through unchanged as "months" in the order request.
     */
    private int MONTH = 1;
    private boolean IsIntegrationState;
    /**
     * sumGetPoint multiplies the amount by ReturnIntegrationPerct when IsIntegrationPercent is
     * set; otherwise it shows ReturnIntegration as a flat count.
     */
    private float ReturnIntegrationPerct;
    private float ReturnIntegration;
    private boolean IsIntegrationPercent;
    /**
     * -1 means no method has been picked. onClick sets 0 or 3, and onPayType maps 0, 1 and 3 to a
     * channel-order request.
     */
    private int PAY_TYPE = -1;
    private String orderID;
    private String orderPrice;
    /**
     * isSelect records whether redemption is ticked. isAllin records whether the held points cover
     * the whole fee, and is decided once in initEvent.
     */
    private boolean isSelect = false;
    private boolean isAllin = false;
    private final String mMode = "01";
    private boolean isPrepayment = false;

    /**
     * points is the number of points to redeem, cut down in initEvent to only what the fee needs.
     * total_points keeps the full balance, and propertyMoney is the fee.
     */
    float points = 0;
    float total_points = 0;
    float propertyMoney = 0;
    /**
     * Money value of one point; at 0.01, 100 points equal one unit of money.
     */
    private float scale = 0.01f;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_to_payment;
    }

    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        idTopTitle.setText("缴费");
        // Read from "redeemProportion" each time the screen opens, with 0.01 when it was never
        // stored.
        scale = sp.getFloat("redeemProportion", 0.01f);
        Bundle bundle = getIntent().getExtras();
        isArrears = bundle.getBoolean("type");
        houseID = bundle.getString("houseID");
        MONTH = bundle.getInt("months");
        // Float.valueOf throws if the "money" extra is missing or not numeric, which stops
        // initEvent before anything is shown.
        propertyMoney = Float.valueOf(bundle.getString("money"));
        idTopaymentFeeWuye.setText("¥ " + NumberFormat2(propertyMoney));
        idTopaymentFeeMoney.setText("¥ " + NumberFormat2(propertyMoney));

        if (!isArrears) {    //不是欠费缴费才有以下参数
            isPrepayment = bundle.getBoolean("isPrepayment");
            IsIntegrationPercent = bundle.getBoolean("IsIntegrationPercent");
            IsIntegrationState = bundle.getBoolean("IsIntegrationState");
            ReturnIntegrationPerct = bundle.getFloat("ReturnIntegrationPerct");
            ReturnIntegration = bundle.getFloat("ReturnIntegration");
        }
        // The balance is stored under "MyPoints" and reads 0 when it was never saved.
        points = sp.getFloat("MyPoints", 0);
        total_points = points;
        // For arrears, the points row keeps only its first text, and the checkbox is drawn with
        // check_enable and disabled.
        if (isArrears) {
            idTopaymentPointToMoneyTv1.setText("欠费无法使用积分");
            idTopaymentPointToMoneyTv2.setVisibility(View.GONE);
            idTopaymentPointToMoneyTv3.setVisibility(View.GONE);
            idTopaymentPointToMoneymoney.setVisibility(View.GONE);
            idTopaymentPointToMoneypoint.setVisibility(View.GONE);
            idTopaymentPointToMoneySelect.setImageResource(R.mipmap.check_enable);
            idTopaymentPointToMoneySelect.setEnabled(false);
        } else {
            idTopaymentPointToMoneyTv1.setVisibility(View.VISIBLE);
            idTopaymentPointToMoneyTv2.setVisibility(View.VISIBLE);
            idTopaymentPointToMoneyTv3.setVisibility(View.VISIBLE);
            idTopaymentPointToMoneymoney.setVisibility(View.VISIBLE);
            idTopaymentPointToMoneypoint.setVisibility(View.VISIBLE);
        }

        if (points > 0) {           //有积分时计算可抵扣的积分和金额，积分足够时全额抵扣
            // propertyMoney/scale is the number of points the whole fee costs. For example, a fee
            // of 50 at 0.01 needs 5000 points. With 3000 held, isAllin stays false and the row
            // shows 30.00 and 3000. With 8000 held, it shows 50.00 and 5000.
            if (propertyMoney/scale > total_points) {
                isAllin = false;
                idTopaymentPointToMoneymoney.setText(NumberFormat2(points*scale));
                idTopaymentPointToMoneypoint.setText(((int) points) + "");
            } else {
                isAllin = true;
                idTopaymentPointToMoneymoney.setText(NumberFormat2(propertyMoney));
                idTopaymentPointToMoneypoint.setText(((int) (propertyMoney / scale)) + "");
                // Caps points at what the fee needs, so submit sends 5000 in that example rather
                // than the full 8000 that total_points keeps.
                points = propertyMoney/scale;
            }


        } else {
            idTopaymentPointToMoneypoint.setText("暂无可用积分");
            // With no points the checkbox is hidden, so redemption cannot be ticked.
            idTopaymentPointToMoneySelect.setVisibility(View.GONE);
        }
        // The first earned-points figure uses the full fee, because redemption starts unticked.
        sumGetPoint(propertyMoney);
    }

    /**
     * Shows the points earned for paying money, and is recomputed whenever redemption is toggled.
     * Percentage mode rounds half up: 123.4 at 0.1 gives 12.34, which shows as 12. Fixed mode
     * truncates ReturnIntegration to an int and shows it only for a positive amount, so a fee
     * fully covered by points earns 0.
     */
    private void sumGetPoint(float money) {
        if (!isArrears) {   //不是欠费缴费才能返积分
            if (IsIntegrationState) { //是否返积分
                if (IsIntegrationPercent) { //返积分按比例
                    float sumPoint = money * ReturnIntegrationPerct;
                    int pay = new BigDecimal(sumPoint).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                    idTopaymentFeeGetPoint.setText(pay + "");
                } else {
                    if (money > 0)  //返积分为固定值
                        idTopaymentFeeGetPoint.setText((int) ReturnIntegration + "");
                    else
                        idTopaymentFeeGetPoint.setText("0");
                }
            } else
                idTopaymentFeeGetPoint.setText("0");
        } else {
            // For arrears, the whole earned-points row is hidden instead of showing 0.
            idTopaymentllGetPoint.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onClientSuccess(String url, JSONObject jsonObject) {
        try {
            int status = jsonObject.getInt("Status");
            if (1 == status) {
                switch (url) {
                    case "/api/Payment/Add":
                        onPayType(jsonObject);
                        break;
                    case "/api/Order/UnifiedOrderForAlipay":
                        hidenLoadingProgress();
                        // For this order type, Result is the order string itself and is passed
                        // unchanged to AlipayTool.
                        String orderInfo = jsonObject.getString("Result");
                        onAliPay(orderInfo);
                        break;
                    case "/api/Order/UnifiedOrderForWxPay":
                        hidenLoadingProgress();
                        onWeixinPay(jsonObject);
                        break;
                    case "/api/Order/UnifiedOrderForUnionPay":
                        hidenLoadingProgress();
                        onUnionPay(jsonObject);
                        break;
                    default:
                        break;
                }
            } else {
                hidenLoadingProgress();
                if (40001 == status) {
                    SharedPreferences.Editor editor = sp.edit();
                    editor.clear();
                    editor.apply();
                }
                showToast(this, jsonObject.getString("Result"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads OrderID from the Result object and starts WeixinPay with it. A reply without those
     * fields shows an error toast and opens nothing.
     */
    private void onWeixinPay(JSONObject jsonObject) {
        try {
            String weixin_orderid = jsonObject.getJSONObject("Result").getString("OrderID");
            jsonObject.getJSONObject("Result").getString("Price");
            WeixinPay weixinPay = new WeixinPay(this,
                    "YOUR_WX_APP_ID",
                    "YOUR_WX_API_KEY",
                    "YOUR_WX_MCH_ID",
                    weixin_orderid);
            weixinPay.PaybyWX();
        } catch (JSONException e) {
            e.printStackTrace();
            showToast(this, "微信支付遇到了问题");
        }
    }

    private void onUnionPay(JSONObject jsonObject) {
        try {
            // Here Result is a plain string holding the order id, unlike the WeixinPay reply,
            // where Result is an object.
            String union_orderid = jsonObject.getString("Result");
            UnionPay unionPay = new UnionPay(this, union_orderid);
            unionPay.pay();
        } catch (JSONException e) {
            e.printStackTrace();
            showToast(this, "银联支付遇到了问题");
        }
    }

    private void onAliPay(String orderInfo) {
        String payInfo = orderInfo;
        Log.i("TAG", "a==" + payInfo);
        AlipayTool alipayTool = new AlipayTool(this);
        // On success the payment is counted and a close broadcast is sent; aftersuccess then
        // finishes the screen. failure does nothing, so the screen stays open and can be submitted
        // again.
        alipayTool.setPayResultListener(new AlipayTool.payResultListener() {
            @Override
            public void success() {
                PaySuccess();
                // Every success path in this class makes the same choice: "toCloseArrear" for
                // arrears and "toClosePayHouse" otherwise.
                if (isArrears) {
                    sendBroadcast(new Intent("toCloseArrear"));
                } else {
                    sendBroadcast(new Intent("toClosePayHouse"));
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void aftersuccess() {
                finish();
            }
        });
        alipayTool.pay(payInfo);
    }

    /**
     * Stores the new order's id and price. The order completes here, with no payment channel, when
     * points were ticked, they cover the fee and the server price is 0.0. Otherwise PAY_TYPE
     * chooses which channel-order request to send, and its reply returns to onClientSuccess.
     */
    private void onPayType(JSONObject jsonObject) {
        double thePrice;
        try {
            orderID = jsonObject.getJSONObject("Result").getString("OrderID");
            orderPrice = jsonObject.getJSONObject("Result").getString("Price");
            //  返回去要使用的订单金额
            thePrice = jsonObject.getJSONObject("Result").getDouble("Price");
            Log.e("ETAG", "thePrice==" + thePrice);
        } catch (JSONException e) {
            e.printStackTrace();
            showToast(this, "支付遇到了问题");
            return;
        }
        // The comparison is exact, so any nonzero price, even a fraction, goes on to the switch.
        // If PAY_TYPE is still -1 there, the switch does nothing further.
        if (isAllin && isSelect && (thePrice == 0.0)) {
            hidenLoadingProgress();
            PaySuccess();
            if (isArrears) {
                sendBroadcast(new Intent("toCloseArrear"));
            } else {
                sendBroadcast(new Intent("toClosePayHouse"));
            }
            // PaySuccess and the broadcast have already run; the dialog's button only dismisses it
            // and finishes the activity.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("支付成功！");
            builder.setTitle("提示");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            builder.create().show();
            return;
        }
        switch (PAY_TYPE) {
            case 0:
                getAliOrderID(orderID);
                break;
            case 1:
                RequestParams params1 = new RequestParams();
                params1.put("orderID", orderID);
                startGetClientWithAtuhParams("/api/Order/UnifiedOrderForWxPay", params1);
                break;
            case 3:
                RequestParams params2 = new RequestParams();
                params2.put("orderID", orderID);
                startGetClientWithAtuhParams("/api/Order/UnifiedOrderForUnionPay", params2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // Sets up the header first, then initEvent reads the extras and fills in every amount.
        initView();
        initEvent();
    }

    @OnClick({R.id.id_top_left, R.id.id_topayment_pointToMoney_select, R.id.id_topayment_iv_alipay_select, R.id.id_topayment_rl_alipay, R.id.id_topayment_iv_weixin_select, R.id.id_topayment_rl_weixin, R.id.id_topayment_iv_weixinD_select, R.id.id_topayment_rl_weixinD, R.id.id_topayment_iv_unionpay_select, R.id.id_topayment_rl_unionpay, R.id.id_topayment_submit})
    public void onClick(View view) {
        // Every clickable bound view lands here and is told apart by its id.
        switch (view.getId()) {
            case R.id.id_top_left:
                finish();
                break;
            case R.id.id_topayment_pointToMoney_select:
                if (!isArrears) {//欠费无法使用积分
                    // Unticking restores the full fee and its earned points. Ticking subtracts the
                    // value of the redeemable points from the fee.
                    if (isSelect) {
                        isSelect = false;
                        idTopaymentPointToMoneySelect.setImageResource(R.mipmap.nocheck);
                        idTopaymentFeeMoney.setText("￥ " + NumberFormat2(propertyMoney));
                        sumGetPoint(propertyMoney);
                    } else {
                        isSelect = true;
                        idTopaymentPointToMoneySelect.setImageResource(R.mipmap.check);

                        // Example: a fee of 50 with 3000 points at 0.01 gives 20. Rounding half up
                        // to two places absorbs float noise, so 19.999998 shows as 20.00. When
                        // isAllin is set, points equals fee/scale exactly, so the result rounds to
                        // 0.00.
                        float sumFee = propertyMoney - (points * scale);

                        float sumFee2 = new BigDecimal(sumFee).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        String fee = NumberFormat2(sumFee2);
                        idTopaymentFeeMoney.setText("￥ " + fee);

                        // Earned points follow the amount that is still paid in money.
                        sumGetPoint(sumFee2);
                    }
                }
                break;
            case R.id.id_topayment_iv_alipay_select:
                // Clears every check icon before recording the method. resetIVSelect then ticks
                // the chosen icon, unless points cover the whole fee.
                resetSelectView();
                PAY_TYPE = 0;
                resetIVSelect(PAY_TYPE);
                break;
            case R.id.id_topayment_iv_weixin_select:
                // These icons only show a toast; PAY_TYPE and the ticks stay as they were.
                showToast(this, "微信暂未开通");
                break;
            case R.id.id_topayment_iv_weixinD_select:
                showToast(this, "微信暂未开通");
                break;
            case R.id.id_topayment_iv_unionpay_select:
                resetSelectView();
                PAY_TYPE = 3;
                resetIVSelect(PAY_TYPE);
                break;
            case R.id.id_topayment_submit:
                // A method is required unless points are ticked and cover the full fee. Only that
                // case may submit with PAY_TYPE -1, and it is finished in onPayType.
                if (-1 == PAY_TYPE && (!isSelect || !isAllin)) {
                    showToast(this, "请选择支付方式");
                    return;
                }
                showLoadingProgress(this);
                RequestParams params = new RequestParams();
                params.put("houseID", houseID);
                params.put("months", MONTH);
                params.put("isPrepayment", isPrepayment);
                if (isSelect) {
                    // "integration" is sent only when redemption is ticked, and it carries the
                    // capped points value as a float.
                    params.put("integration", points);
                }
                Log.e("ETAG", "houseID==" + houseID);
                Log.e("ETAG", "months==" + MONTH);
                Log.e("ETAG", "isPrepayment==" + isPrepayment);
                Log.e("ETAG", "integration==" + points);
                Log.e("ETAG", "isSelect==" + isSelect);
                startPostClientWithAtuhParams("/api/Payment/Add", params);
                break;

        }
    }

    private void setPayEnable() {//可以选择支付方式

        idTopaymentRlAlipay.setEnabled(true);
        idTopaymentRlWeixin.setEnabled(true);
        idTopaymentRlWeixinD.setEnabled(true);
        idTopaymentRlUnionpay.setEnabled(true);

        idTopaymentRlAlipay.setBackgroundResource(R.color.main_white);
        idTopaymentRlWeixin.setBackgroundResource(R.color.main_white);
        idTopaymentRlWeixinD.setBackgroundResource(R.color.main_white);
        idTopaymentRlUnionpay.setBackgroundResource(R.color.main_white);
    }

    private void setPayUnEnable() {//不可选择支付方式

        idTopaymentRlAlipay.setEnabled(false);
        idTopaymentRlWeixin.setEnabled(false);
        idTopaymentRlWeixinD.setEnabled(false);
        idTopaymentRlUnionpay.setEnabled(false);

        idTopaymentRlAlipay.setBackgroundResource(R.color.main_919191);
        idTopaymentRlWeixin.setBackgroundResource(R.color.main_919191);
        idTopaymentRlWeixinD.setBackgroundResource(R.color.main_919191);
        idTopaymentRlUnionpay.setBackgroundResource(R.color.main_616775);
    }

    /**
     * When ticked points cover the full fee, no method may be picked: PAY_TYPE returns to -1 and
     * no icon gets ticked. Otherwise, type decides which icon gets the check image after all icons
     * are cleared.
     */
    private void resetIVSelect(int type) {
        if (isAllin && isSelect) {
            showToast(this, "无需选择支付方式");
            PAY_TYPE = -1;
            return;
        }
        switch (type) {
            case 0:
                resetSelectView();
                Log.e("TAG", "PAY_TYPE==" + PAY_TYPE);
                idTopaymentIvAlipaySelect.setImageResource(R.mipmap.check);
                break;
            case 1:
                resetSelectView();
                Log.e("TAG", "PAY_TYPE==" + PAY_TYPE);
                idTopaymentIvWeixinSelect.setImageResource(R.mipmap.check);
                break;
            case 2:
                resetSelectView();
                Log.e("TAG", "PAY_TYPE==" + PAY_TYPE);
                idTopaymentIvWeixinDSelect.setImageResource(R.mipmap.check);
                break;
            case 3:
                resetSelectView();
                Log.e("TAG", "PAY_TYPE==" + PAY_TYPE);
                idTopaymentIvUnionpaySelect.setImageResource(R.mipmap.check);
                break;

        }
    }

    /**
     * Clears all four method icons, so that at most one shows as checked after each new pick.
     */
    private void resetSelectView() {
        idTopaymentIvAlipaySelect.setImageResource(R.mipmap.nocheck);
        idTopaymentIvWeixinSelect.setImageResource(R.mipmap.nocheck);
        idTopaymentIvWeixinDSelect.setImageResource(R.mipmap.nocheck);
        idTopaymentIvUnionpaySelect.setImageResource(R.mipmap.nocheck);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("TAG", "requestCode==" + requestCode);
        Log.i("TAG", "resultCode==" + resultCode);
        // 支付结果返回
        if (data == null) {
            return;
        }
        String msg = "";
        /*
         * 支付控件返回字符串:success、fail、cancel
         */
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            if (data.hasExtra("result_data")) {
                String result = data.getExtras().getString("result_data");
                try {
                    JSONObject resultJson = new JSONObject(result);
                    String sign = resultJson.getString("sign");
                    String dataOrg = resultJson.getString("data");
                    verify(dataOrg, sign, "00");
                    msg = "支付成功！";
                    PaySuccess();
                    if (isSelect) {}
                    if (isArrears) {
                        sendBroadcast(new Intent("toCloseArrear"));
                    } else {
                        sendBroadcast(new Intent("toClosePayHouse"));
                    }
                } catch (JSONException e) {
                }
            } else {
                msg = "支付成功！";
            }
        } else if (str.equalsIgnoreCase("fail")) {
            msg = "支付失败！";
        } else if (str.equalsIgnoreCase("cancel")) {
            msg = "用户取消了支付";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("支付结果通知");
        builder.setMessage(msg);
        builder.setInverseBackgroundForced(true);
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.create().show();
    }

    // 验签未在本地实现，始终返回 true
    private boolean verify(String msg, String sign64, String mode) {
        return true;
    }


    /**
     * Asks for the channel order string for an existing order id; onClientSuccess passes the reply
     * on to onAliPay.
     */
    public void getAliOrderID(String orderID) {
        RequestParams params1 = new RequestParams();
        params1.put("orderID", orderID);
        startGetClientWithAtuhParams("/api/Order/UnifiedOrderForAlipay", params1);
    }

    /**
     * Counts completed payments under "Payment", stored as a string: "2" becomes "3", and a
     * missing key starts from "0". A non-numeric stored value makes Integer.valueOf throw, and the
     * counter is then not written.
     */
    public void PaySuccess() {
        SharedPreferences.Editor editor = sp.edit();
        int count = Integer.valueOf(sp.getString("Payment", "0"));
        count++;
        Log.i("TAG", "PaySuccess: count" + count);
        String s = String.valueOf(count);
        editor.putString("Payment", s);
        editor.apply();
    }
}
