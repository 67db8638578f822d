/*
 * Shows a one-purchase order for a product passed in the launching Intent, lets the user pick a
 * delivery address and a payment method, then creates the order and starts the chosen payment.
 * Startup reads the extras, fills the price lines and asks the server for the default address.
 * Every server reply arrives in onClientSuccess, which maps the request path to a tag and
 * continues the chain: create the order, request an Alipay or UnionPay payment token, then hand
 * that token to the payment tool. Address-picker and UnionPay results both return through
 * onActivityResult, told apart by result code 4. After payment the screen finishes with result
 * code 5001.
 */
package com.altenex.propertymanagementhelper.onebuy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.DefaultAddressEntity;
import com.altenex.propertymanagementhelper.bean.OneOrderEntity;
import com.altenex.propertymanagementhelper.ui.activity.shop.RechangeGoodsPostageListActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tools.alipay.AlipayTool;
import tools.unionpay.RSAUtil;
import tools.unionpay.UnionPay;

/**
 * Replies are matched in onClientSuccess by the same path strings that the requests use.
 */
public class OneBuyOrderActivity extends BaseAppCompatActivity {

    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_lefttext)
    TextView idTopLefttext;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_top_rightImg)
    ImageView idTopRightImg;
    @Bind(R.id.id_top_rightText)
    TextView idTopRightText;
    @Bind(R.id.id_top_right)
    LinearLayout idTopRight;
    @Bind(R.id.id_top_titlt_img)
    ImageView idTopTitltImg;
    @Bind(R.id.id_top_Rlayout)
    RelativeLayout idTopRlayout;
    @Bind(R.id.one_order_tv_name)
    TextView oneOrderTvName;
    @Bind(R.id.one_order_tv_price1)
    TextView oneOrderTvPrice1;
    @Bind(R.id.id_rechangegoodsactivity_postage_select_isdefault)
    TextView idRechangegoodsactivityPostageSelectIsdefault;
    @Bind(R.id.id_rechangegoodsactivity_postage_select)
    TextView idRechangegoodsactivityPostageSelect;
    @Bind(R.id.id_rechangegoodsactivity_postage_select_more)
    ImageView idRechangegoodsactivityPostageSelectMore;
    @Bind(R.id.id_rechangegoodsactivity_goods_text5)
    TextView idRechangegoodsactivityGoodsText5;
    @Bind(R.id.id_rechangegoodsactivity_goods_text6)
    TextView idRechangegoodsactivityGoodsText6;
    @Bind(R.id.id_rechangegoodsactivity_goods_text7)
    TextView idRechangegoodsactivityGoodsText7;
    @Bind(R.id.id_rechangegoodsactivity_postage_name)
    TextView idRechangegoodsactivityPostageName;
    @Bind(R.id.id_rechangegoodsactivity_postage_phone)
    TextView idRechangegoodsactivityPostagePhone;
    @Bind(R.id.id_rechangegoodsactivity_postage_address)
    TextView idRechangegoodsactivityPostageAddress;
    @Bind(R.id.id_address_select_layout)
    LinearLayout idAddressSelectLayout;
    @Bind(R.id.id_rechangegoodsactivity_iv_alipay)
    ImageView idRechangegoodsactivityIvAlipay;
    @Bind(R.id.id_rechangegoodsactivity_text_alipay)
    TextView idRechangegoodsactivityTextAlipay;
    @Bind(R.id.id_rechangegoodsactivity_text_alipaySmall)
    TextView idRechangegoodsactivityTextAlipaySmall;
    @Bind(R.id.id_alipay_select)
    ImageView idAlipaySelect;
    @Bind(R.id.id_rechangegoodsactivity_rl_alipay)
    RelativeLayout idRechangegoodsactivityRlAlipay;
    @Bind(R.id.id_rechangegoodsactivity_iv_unionpay)
    ImageView idRechangegoodsactivityIvUnionpay;
    @Bind(R.id.id_rechangegoodsactivity_text_unionpay)
    TextView idRechangegoodsactivityTextUnionpay;
    @Bind(R.id.id_rechangegoodsactivity_text_unionpaySmall)
    TextView idRechangegoodsactivityTextUnionpaySmall;
    @Bind(R.id.id_unionpay_select)
    ImageView idUnionpaySelect;
    @Bind(R.id.id_rechangegoodsactivity_rl_unionpay)
    RelativeLayout idRechangegoodsactivityRlUnionpay;
    @Bind(R.id.one_order_price2)
    TextView oneOrderPrice2;
    @Bind(R.id.one_order_btn_pay)
    TextView oneOrderBtnPay;

    /**
     * pName, Period, price, ID and count all come from the launching Intent's extras. ID, Period
     * and count are sent again as ProductID, Period and Num when the order is created.
     */
    private String pName;
    private int Period;
    private float price;
    private OneOrderEntity bean;
    /**
     * Holds the results of the default-address reply; only the first entry is shown and used.
     */
    protected List<DefaultAddressEntity.ResultEntity> list;
    /**
     * Starts as an empty string so the pay button's length check can run before any address is
     * known; the default-address reply or the picker result fills it.
     */
    private String addressId = "";
    /**
     * 0 selects Alipay and 2 selects UnionPay. As an int field it starts at 0, so Alipay is used
     * when the user never taps a checkmark.
     */
    private int PayType;
    private String ID;
    private int count;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_one_buy_order;
    }

    @Override
    protected void initEvent() {
        getDefaultAddress();
    }

    @Override
    protected void initView() {
        super.initView();
        // getExtras() must not be null here. Missing keys fall back to the Bundle defaults: null
        // for strings and 0 for int and float.
        ID = getIntent().getExtras().getString("ID");
        count = getIntent().getExtras().getInt("count");
        price = getIntent().getExtras().getFloat("price");
        pName = getIntent().getExtras().getString("pName");
        Period = getIntent().getExtras().getInt("Period");

        idTopBack.setVisibility(View.VISIBLE);
        idTopTitle.setText("订单支付");

        // With price 12.5 and count 3, p is "￥12.5", a line break and "x3", while ps formats the
        // product 37.5 through NumberFormat2.
        String p = "￥" + price + "\n" + "x" + count;
        String ps = "￥" + NumberFormat2(price * count);
        oneOrderTvName.setText(pName);
        oneOrderTvPrice1.setText(p);
        oneOrderPrice2.setText(ps);
    }

    @Override
    protected void initViewsAndEvents() {
        // initView runs first so the extras are read and the views set up before the address
        // request whose reply writes into them.
        initView();
        initEvent();
    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        try {
            // Status 1 marks success. Any other value shows the server's Result text as a toast
            // and skips all further handling.
            int status = json.getInt("Status");
            if (1 == status) {
                // Turns the request path into a small tag for the second switch; a path not listed
                // gives -1, which no case handles, so that reply is ignored.
                int tag = 0;
                switch (url) {
                    case "/api/One/CreateOneOrder":
                        tag = 0;
                        break;
                    case "/api/One/test":
                        tag = 1;
                        break;
                    case "/api/Address/GetDefault":
                        tag = 2;
                        break;
                    case "/api/Order/UnifiedOrderForAlipay":
                        tag = 3;
                        break;
                    case "/api/Order/UnifiedOrderForUnionPay":
                        tag = 4;
                        break;
                    default:
                        tag = -1;
                        break;
                }
                switch (tag) {
                    case 0:
                        // Order created: the reply's order id leads to a payment-token request for
                        // the selected method.
                        showOnePayStatus(json);
                        break;
                    case 1:
                        showOnePayResult(json);
                        break;
                    case 2: {
                        hidenLoadingProgress();
                        Gson gson = new Gson();
                        DefaultAddressEntity defaultAddressEntity = gson.fromJson(json.toString(),
                                DefaultAddressEntity.class);
                        list = defaultAddressEntity.getResult();
                        // An empty list leaves the address fields and addressId untouched, so
                        // paying then requires the picker. The shown address joins province,
                        // region, city and street with no separators.
                        if (list.size() > 0) {
                            addressId = list.get(0).getID();
                            idRechangegoodsactivityPostageName.setText(list.get(0).getName());
                            idRechangegoodsactivityPostagePhone.setText(list.get(0).getPhone());
                            idRechangegoodsactivityPostageAddress.setText(list.get(0).getProvince() +
                                    list.get(0).getRegion()
                                    + list.get(0).getCity() + list.get(0).getAddress());
                        }
                    }
                    break;
                    case 3: {
                        hidenLoadingProgress();
                        // Result holds the order string that AlipayTool.pay receives.
                        String id = json.getString("Result");
                        onAliPay(id);
                        break;
                    }
                    case 4:
                        hidenLoadingProgress();
                        // Here Result is the transaction number handed to UnionPay.
                        onUnionPay(json);
                        break;
                }
            } else {
                // A JSONException from a missing Status or Result is caught and only printed, so
                // the screen shows nothing in that case.
                showToast(this, json.getString("Result"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    private void getDefaultAddress() {
        // The reply comes back to onClientSuccess as tag 2, which fills the address block and
        // addressId.
        startGetClientWithAtuh("/api/Address/GetDefault");
    }

    @Override
    protected void onClientError(String url, Throwable throwable) {
        switch (url) {
            case "/api/One/test":
                showToast(this, "支付成功");
                setResult(5001);
                finish();
                break;
        }
    }

    private void showOnePayResult(JSONObject json) {

    }

    private void showOnePayStatus(JSONObject json) {
        // PayType is read when this reply arrives, not when the order was sent, so a checkmark
        // tapped in between changes which payment request follows.
        bean = new Gson().fromJson(json.toString(), OneOrderEntity.class);
        if (PayType == 0) {
            getAliOrderID(bean.getResult().getOrderID());
        } else if (PayType == 2) {//银联支付
            RequestParams params2 = new RequestParams();
            params2.put("orderID", bean.getResult().getOrderID());
            startGetClientWithAtuhParams("/api/Order/UnifiedOrderForUnionPay", params2);
        }
    }

    private void onUnionPay(JSONObject json) {
        try {
            String union_orderid = json.getString("Result");
            // The outcome of this payment is read later in onActivityResult from the pay_result
            // extra.
            UnionPay unionPay = new UnionPay(this, union_orderid);
            unionPay.pay();
        } catch (JSONException e) {
            e.printStackTrace();
            showToast(this, "银联支付遇到了问题");
        }
    }

    /**
     * Sends the order id to the Alipay unified-order path; its reply is handled as tag 3.
     */
    public void getAliOrderID(String orderID) {
        RequestParams params1 = new RequestParams();
        params1.put("orderID", orderID);
        startGetClientWithAtuhParams("/api/Order/UnifiedOrderForAlipay", params1);
    }

    private void onAliPay(String id) {
        AlipayTool alipayTool = new AlipayTool(this);
        // success and aftersuccess both report 5001 to the caller and close the screen.
        alipayTool.setPayResultListener(new AlipayTool.payResultListener() {
            @Override
            public void success() {
                setResult(5001);
                finish();
            }

            @Override
            public void aftersuccess() {
                setResult(5001);
                finish();
            }

            @Override
            public void failure() {

            }
        });
        alipayTool.pay(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the onClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.id_top_back, R.id.id_alipay_select, R.id.id_unionpay_select, R.id.one_order_btn_pay,
            R.id.id_address_select_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_top_back:
                finish();
                break;
            case R.id.one_order_btn_pay://支付
                // addressId stays empty until a default or picked address sets it; only then is
                // the order posted, otherwise the user is prompted to select an address.
                if (addressId.length() > 0) {
                    httpCreateOrder();
                } else {
                    showToast(this, "选择地址");
                }
                break;
            case R.id.id_address_select_layout: {
                Intent intent = new Intent(this, RechangeGoodsPostageListActivity.class);
                Bundle bundle = new Bundle();
                // Passes type 0 to the list screen with request code 0. onActivityResult ignores
                // the request code and relies on result code 4 to recognise an address pick.
                bundle.putInt("type", 0);
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
            }
            break;
            case R.id.id_alipay_select:
                PayType = 0;
                idAlipaySelect.setImageResource(R.mipmap.check);
                idUnionpaySelect.setImageResource(R.mipmap.nocheck);
                break;
            case R.id.id_unionpay_select:
                PayType = 2;
                idAlipaySelect.setImageResource(R.mipmap.nocheck);
                idUnionpaySelect.setImageResource(R.mipmap.check);
                break;
        }
    }

    private void httpCreateOrder() {
        RequestParams params = new RequestParams();
        // PayType is sent with the order as 0 or 2, the same value later used to choose the
        // payment path.
        params.put("PayType", PayType);
        params.put("ProductID", ID);
        params.put("Period", Period);
        params.put("Num", count);
        params.put("AddressID", addressId);
        startPostClientWithAtuhParams("/api/One/CreateOneOrder", params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Logs every result code at error level under the tag "TAG".
        Log.e("TAG", "onActivityResult: ==="+resultCode);
        // Result code 4 carries the picked address: the name, phone and address extras fill the
        // address block, and address_id replaces addressId.
        if (resultCode == 4) {
            String name = data.getExtras().getString("user_name");
            String phone = data.getExtras().getString("user_phone");
            String address = data.getExtras().getString("user_address");
            addressId = data.getExtras().getString("address_id");
            idRechangegoodsactivityPostageName.setText(name);
            idRechangegoodsactivityPostagePhone.setText(phone);
            idRechangegoodsactivityPostageAddress.setText(address);
        } else {
            // Any other result code is handled as a UnionPay result only when UnionPay is selected
            // and data is present.
            if (2 == PayType) {//银联
                if (data != null) {
                    String msg = "";
                    //解析支付结果
                    String pay_result = data.getExtras().getString("pay_result");
                    // When result_data is present, its data and sign fields are passed to
                    // RSAUtil.verify and msg becomes the success text after that call returns; a
                    // JSONException while reading them leaves msg empty.
                    if (pay_result.equalsIgnoreCase("success")) {
                        if (data.hasExtra("result_data")) {
                            String result = data.getExtras().getString("result_data");
                            try {
                                JSONObject resultJson = new JSONObject(result);
                                String sign = resultJson.getString("sign");
                                String dataOrg = resultJson.getString("data");
                                RSAUtil.verify(dataOrg, sign, "00");
                                msg = "支付成功！";
                            } catch (JSONException e) {
                            }
                        } else { //未收到签名信息
                            msg = "支付成功！";
                        }
                    } else if (pay_result.equalsIgnoreCase("fail")) {
                        msg = "支付失败！";
                    } else if (pay_result.equalsIgnoreCase("cancel")) {
                        msg = "用户取消了支付";
                    }
                    // A pay_result other than success, fail or cancel leaves msg empty, and the
                    // dialog is still shown. Its button sets 5001 and finishes the screen whatever
                    // the outcome.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    builder.setTitle("支付结果通知");
                    builder.setMessage(msg);
                    builder.setInverseBackgroundForced(true);
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            setResult(5001);
                            dialog.dismiss();
                            finish();
                        }
                    });
                    builder.create().show();
                }
            }

        }
    }

}
