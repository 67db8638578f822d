/*
 * Runs the checkout screen for exchanging a shop item for points, for money, or for a mix of both.
 * initEvent reads the item from the launching Intent and the user's points and point-to-money
 * ratio from shared preferences, works out two totals, and requests the default address. onClick
 * handles the count, the points toggle, the address picker, the payment choice and submit. Submit
 * posts /api/Order/Add, and onClientSuccess routes each reply by URL. An order reply either
 * finishes a purchase paid fully with points or asks the server for an Alipay, WeChat or UnionPay
 * order, whose reply then starts that payment SDK.
 */
package com.altenex.propertymanagementhelper.ui.activity.shop;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.DefaultAddressEntity;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tools.alipay.AlipayTool;
import tools.unionpay.UnionPay;
import tools.weixinpay.WeixinPay;

public class RechangeGoodsActivity extends BaseAppCompatActivity {

    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_rechangegoodsactivity_goods_img)
    ImageView idRechangegoodsactivityGoodsImg;
    @Bind(R.id.id_rechangegoodsactivity_goods_name)
    TextView idRechangegoodsactivityGoodsName;
    @Bind(R.id.id_rechangegoodsactivity_goods_point)
    TextView idRechangegoodsactivityGoodsPoint;
    @Bind(R.id.id_rechangegoodsactivity_user_point)
    TextView idRechangegoodsactivityUserPoint;
    @Bind(R.id.id_rechangegoodsactivity_point_select)
    ImageView idRechangegoodsactivityPointSelect;
    @Bind(R.id.id_rechangegoodsactivity_goods_count)
    TextView idRechangegoodsactivityGoodsCount;
    @Bind(R.id.id_rechangegoodsactivity_goods_sub)
    ImageView idRechangegoodsactivityGoodsSub;
    @Bind(R.id.id_rechangegoodsactivity_goods_add)
    ImageView idRechangegoodsactivityGoodsAdd;
    @Bind(R.id.id_rechangegoodsactivity_goods_fee)
    TextView idRechangegoodsactivityGoodsFee;
    @Bind(R.id.id_rechangegoodsactivity_postage_select_isdefault)
    TextView idRechangegoodsactivityPostageSelectIsDefault;
    @Bind(R.id.id_rechangegoodsactivity_postage_select)
    TextView idRechangegoodsactivityPostageSelect;
    @Bind(R.id.id_rechangegoodsactivity_postage_select_layout)
    LinearLayout idRechangegoodsactivityPostageAddressLayout;
    @Bind(R.id.id_rechangegoodsactivity_postage_name)
    TextView idRechangegoodsactivityPostageName;
    @Bind(R.id.id_rechangegoodsactivity_postage_phone)
    TextView idRechangegoodsactivityPostagePhone;
    @Bind(R.id.id_rechangegoodsactivity_postage_address)
    TextView idRechangegoodsactivityPostageAddress;
    @Bind(R.id.id_rechangegoodsactivity_iv_alipay_select)
    ImageView idRechangegoodsactivityIvAlipaySelect;
    @Bind(R.id.id_rechangegoodsactivity_iv_weixin_select)
    ImageView idRechangegoodsactivityIvWeixinSelect;
    @Bind(R.id.id_rechangegoodsactivity_iv_weixinD_select)
    ImageView idRechangegoodsactivityIvWeixinDSelect;
    @Bind(R.id.id_rechangegoodsactivity_iv_unionpay_select)
    ImageView idRechangegoodsactivityIvUnionpaySelect;
    @Bind(R.id.id_rechangegoodsactivity_submit)
    Button idRechangegoodsactivitySubmit;

    private String Goods_Name;//商品名字
    /**
     * Price in points, taken from the "goods_price" extra. Goods_Price below is its money value
     * per item, Goods_Points * scale.
     */
    private float Goods_Points;//商品价格（积分）
    private float Goods_Price;//商品价格（人民币）
    private float USER_POINTS;//用户积分
    /**
     * Both fees are totals for Goods_Count items rounded to two decimals. feeWithPoints charges
     * only for the points the balance does not cover.
     */
    private float feeWithPoints;//使用积分的费用
    private float feeWithoutPoints;//不使用积分的费用

    private String Goods_ID;
    private String Goods_Img;
    /**
     * Filled from the GetDefault reply; only the first entry is ever read.
     */
    protected List<DefaultAddressEntity.ResultEntity> list;
    /**
     * When true the order is sent with useIntegration=1 and the fee shown is feeWithPoints.
     */
    private boolean usePoints = true;
    private int Goods_Count = 1;
    /**
     * Stays null until the default address arrives or the user picks one; submit refuses while it
     * is empty.
     */
    private  String Postage_Id = null;
    /**
     * Money per point, replaced in initEvent by the "redeemProportion" preference, which itself
     * defaults to 0.01.
     */
    private float scale = 0.01f;
    /**
     * -1 means no method chosen, 0 Alipay, 2 the second WeChat option, 3 UnionPay.
     */
    private  int PAY_TYPE = -1 ;
    /**
     * True when the point balance covers Goods_Points * Goods_Count; then no payment method is
     * needed.
     */
    private boolean isAllin;
    private String  orderID;
    private String orderPrice;

    /**
     * Authenticated GET; its reply is handled by case 3 in onClientSuccess.
     */
    private void getDefaultAddress() {
        startGetClientWithAtuh("/api/Address/GetDefault");
    }


    @Override
    protected void onClientError(String url, Throwable e) {
        super.onClientError(url, e);
        // Hides the spinner so it does not stay up after a failed request.
        hidenLoadingProgress();
    }

    @Override
    protected void onClientSuccess(String url, JSONObject response) {

        int result;

        try {
            // Status 1 means success. Any other status shows Result as a toast, and 40001 also
            // clears the stored preferences first.
            int status_id = response.getInt("Status");
            if (1 == status_id) {
                // Maps the URL to a code that picks the handler below. An unknown URL gets -1 and
                // matches no case, so nothing happens.
                switch (url) {
                    case "/api/Order/UnifiedOrderForAlipay":
                        result = 4;
                        break;
                    case "/api/Order/UnifiedOrderForWxPay":
                        result = 2;
                        break;
                    case "/api/Order/UnifiedOrderForUnionPay":
                        result = 1;
                        break;
                    case "/api/Order/Add":
                        result = 0;
                        break;
                    case "/api/Address/GetDefault":
                        result = 3;
                        break;
                    default:
                        result = -1;
                        break;
                }

                switch (result) {
                    case 0:
                        // The spinner is left up here. onPayType hides it on the points-only path;
                        // otherwise it stays on through the follow-up payment request until that
                        // reply arrives.
                        onPayType(response);
                        break;
                    case 1:
                        hidenLoadingProgress();
                        onUnionPay(response);
                        break;
                    case 2:
                        hidenLoadingProgress();
                        onWeixinPay(response);
                        break;
                    case 3:
                        hidenLoadingProgress();
                        Gson usergoal = new Gson();
                        // If the list is empty, the address views keep their old text and
                        // Postage_Id stays null, so submit asks for an address.
                        DefaultAddressEntity moreinfo = usergoal.fromJson(response.toString(), DefaultAddressEntity.class);
                        list = moreinfo.getResult();
                        if (list.size() > 0) {
                            Postage_Id  = list.get(0).getID();
                            idRechangegoodsactivityPostageSelectIsDefault.setVisibility(View.VISIBLE);
                            idRechangegoodsactivityPostageName.setText(list.get(0).getName());
                            idRechangegoodsactivityPostagePhone.setText(list.get(0).getPhone());
                            // The parts are joined with no separator: province, region, city, then
                            // street address.
                            idRechangegoodsactivityPostageAddress.setText(list.get(0).getProvince() + list.get(0).getRegion() + list.get(0).getCity() + list.get(0).getAddress());
                        }
                        break;
                    case 4:
                        hidenLoadingProgress();
                        // For Alipay, Result is the whole pay string, which is passed unchanged to
                        // the SDK.
                        String paystring =response.getString("Result");
                        onAliPay(paystring);
                        break;
                }


            } else {
                hidenLoadingProgress();
                if(40001 == status_id){
                    clearSharedPreferences();
                }
                showToast(RechangeGoodsActivity.this, response.getString("Result"));
            }


        } catch (JSONException e) {
            // Parse failures are only printed; the user sees no message.
            e.printStackTrace();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_rechange_goods;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);

    }


    @Override
    protected void initEvent() {
        // The spinner shown here is hidden by the GetDefault reply or by onClientError.
        showLoadingProgress(RechangeGoodsActivity.this);
        idTopTitle.setText("商品兑换");
        scale = sp.getFloat("redeemProportion", 0.01f);
        USER_POINTS = sp.getFloat("MyPoints", 0);

        // The launching Intent must carry extras; getExtras() returning null would throw on the
        // next line.
        Bundle bundle = getIntent().getExtras();
        Goods_Name = bundle.getString("goods_name");
        Goods_Img = bundle.getString("goods_img");
        Goods_Points = bundle.getFloat("goods_price");
        Goods_ID = bundle.getString("goods_id");

        Glide.with(RechangeGoodsActivity.this).load(Goods_Img).placeholder(R.mipmap.zanwu).error(R.mipmap.zanwu).into(idRechangegoodsactivityGoodsImg);
        idRechangegoodsactivityGoodsName.setText(Goods_Name);
        // The item's points are truncated to int and the balance to long for display; for example,
        // 1234.9 shows as 1234.
        idRechangegoodsactivityGoodsPoint.setText("" + (int) Goods_Points);
        idRechangegoodsactivityUserPoint.setText("" + (long) sp.getFloat("MyPoints", 0));


        Goods_Price = Goods_Points * scale; //商品的价格

        // Example: Goods_Points 500, scale 0.01, USER_POINTS 200, count 1. The shortfall is 300
        // points, so feeWithPoints is 3.00 and feeWithoutPoints is 5.00. With USER_POINTS 600,
        // isAllin is true and feeWithPoints is 0.
        if (USER_POINTS >= (Goods_Points*Goods_Count)) { //积分全抵
            feeWithPoints = (float) 0.00;
            isAllin = true;
        } else {
            isAllin = false;
            feeWithPoints = (float) ((Goods_Points * (Goods_Count) - USER_POINTS) * scale);//使用积分换的钱
            // The float is widened into a BigDecimal, rounded half-up to two places, then stored
            // back as a float.
            BigDecimal b = new BigDecimal(feeWithPoints);
            feeWithPoints = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        }
        feeWithoutPoints = Goods_Price*Goods_Count;

        BigDecimal b = new BigDecimal(feeWithoutPoints);
        feeWithoutPoints = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

        // Points are preselected only when the balance is positive; otherwise the fee without
        // points is shown.
        if (USER_POINTS > 0) {
            idRechangegoodsactivityPointSelect.setImageResource(R.mipmap.check);
            usePoints = true;

            idRechangegoodsactivityGoodsFee.setText(NumberFormat2(feeWithPoints));
        } else {
            idRechangegoodsactivityPointSelect.setImageResource(R.mipmap.nocheck);
            usePoints = false;
            idRechangegoodsactivityGoodsFee.setText(NumberFormat2(feeWithoutPoints));
        }
        // Requested last, so the spinner shown above is cleared by its reply.
        getDefaultAddress();
    }


    /**
     * The ids here must match the views that the view binder gives listeners.
     */
    @OnClick({R.id.id_top_left, R.id.id_rechangegoodsactivity_point_select, R.id.id_rechangegoodsactivity_goods_add, R.id.id_rechangegoodsactivity_goods_sub, R.id.id_rechangegoodsactivity_postage_select_layout, R.id.id_rechangegoodsactivity_iv_alipay_select, R.id.id_rechangegoodsactivity_iv_weixin_select, R.id.id_rechangegoodsactivity_iv_weixinD_select, R.id.id_rechangegoodsactivity_iv_unionpay_select, R.id.id_rechangegoodsactivity_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_top_left:
                finish();
                break;
            case R.id.id_rechangegoodsactivity_point_select:
                // Only switches which stored total is shown; nothing is recalculated. With no
                // points the toggle stays off.
                if (USER_POINTS > 0) {
                    if (usePoints) {
                        idRechangegoodsactivityPointSelect.setImageResource(R.mipmap.nocheck);
                        usePoints = false;
                        idRechangegoodsactivityGoodsFee.setText(NumberFormat2(feeWithoutPoints));
                    } else {
                        idRechangegoodsactivityPointSelect.setImageResource(R.mipmap.check);
                        usePoints = true;
                        idRechangegoodsactivityGoodsFee.setText(NumberFormat2(feeWithPoints));
                    }
                } else {
                    showToast(RechangeGoodsActivity.this, "暂无可用积分");
                }

                break;
            case R.id.id_rechangegoodsactivity_goods_add:
                // The count has no upper limit; every change recalculates through onSumFee.
                Goods_Count++;
                idRechangegoodsactivityGoodsCount.setText(Goods_Count + "");
                onSumFee();
                break;
            case R.id.id_rechangegoodsactivity_goods_sub:
                // The count never drops below 1, but the fee is recalculated even when it stays at
                // 1.
                if (Goods_Count > 1) {
                    Goods_Count--;
                    idRechangegoodsactivityGoodsCount.setText(Goods_Count + "");
                }
                onSumFee();
                break;
            case R.id.id_rechangegoodsactivity_postage_select_layout:
                // The picker is started with type 0; its choice comes back in onActivityResult
                // with resultCode 4.
                Intent intent = new Intent(RechangeGoodsActivity.this, RechangeGoodsPostageListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                intent.putExtras(bundle);
                startActivityForResult(intent,0);
                break;
            case R.id.id_rechangegoodsactivity_iv_alipay_select:
                PAY_TYPE = 0;
                resetIVSelect(PAY_TYPE);
                break;
            case R.id.id_rechangegoodsactivity_iv_weixin_select:
                showToast(RechangeGoodsActivity.this,"微信暂未开通");
                break;
            case R.id.id_rechangegoodsactivity_iv_weixinD_select:
                showToast(RechangeGoodsActivity.this,"微信暂未开通");
                // PAY_TYPE 2 is marked as selected, but submit rejects 2, so it then asks for a
                // payment method.
                PAY_TYPE = 2;
                resetIVSelect(PAY_TYPE);
                break;
            case R.id.id_rechangegoodsactivity_iv_unionpay_select:
                PAY_TYPE = 3;
                resetIVSelect(PAY_TYPE);
                break;
            case R.id.id_rechangegoodsactivity_submit:
                if (TextUtils.isEmpty(Postage_Id) ){
                    showToast(RechangeGoodsActivity.this,"请选择收货地址");
                }  else if ((isAllin&&usePoints)||(-1 != PAY_TYPE && 2 != PAY_TYPE)) {
                    showLoadingProgress(mActivity);
                    RequestParams params = new RequestParams();
                    // Order fields: t=1, item id, count, address id, and useIntegration 1 or 0
                    // depending on usePoints.
                    params.put("t",1);
                    params.put("id",Goods_ID);
                    params.put("num",Goods_Count);
                    Log.i("TAG","GoodsCount"+Goods_Count);
                    params.put("addressID", Postage_Id);
                    Log.i("TAG","usePoints=="+usePoints);
                    if (usePoints) {
                        params.put("useIntegration",1);
                    } else {
                        params.put("useIntegration",0);
                    }
                    startPostClientWithAtuhParams("/api/Order/Add", params);
                } else {
                    showToast(RechangeGoodsActivity.this,"请选择支付方式");
                }
                break;
        }
    }

    private void resetIVSelect(int n) {
        // When points pay for everything, the choice is cleared to -1 and the icons are left
        // unchanged. Otherwise all four icons are unchecked and only the one for n is checked.
        if (isAllin && usePoints) {
            showToast(RechangeGoodsActivity.this,"无需选择支付方式");
            PAY_TYPE = -1;
        } else {
            switch (n) {
                case 0:
                    resetSelectImg();
                    idRechangegoodsactivityIvAlipaySelect.setImageResource(R.mipmap.check);
                    break;
                case 1:
                    resetSelectImg();
                    idRechangegoodsactivityIvWeixinSelect.setImageResource(R.mipmap.check);
                    break;
                case 2:
                    resetSelectImg();
                    idRechangegoodsactivityIvWeixinDSelect.setImageResource(R.mipmap.check);
                    break;
                case 3:
                    resetSelectImg();
                    idRechangegoodsactivityIvUnionpaySelect.setImageResource(R.mipmap.check);
                    break;
            }
        }
    }

    /**
     * Repeats the fee calculation in initEvent for the current Goods_Count; the two must stay the
     * same. The total shown follows usePoints.
     */
    private void onSumFee() {

        if (USER_POINTS >= (Goods_Points*Goods_Count)) { //积分全抵
            feeWithPoints = (float) 0.00;
            isAllin = true;
        } else {
            isAllin = false;
            feeWithPoints = (float) ((Goods_Points * (Goods_Count) - USER_POINTS) * scale);//使用积分换的钱
            BigDecimal b = new BigDecimal(feeWithPoints);
            feeWithPoints = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        }
        feeWithoutPoints = Goods_Price*Goods_Count;

        BigDecimal b = new BigDecimal(feeWithoutPoints);
        feeWithoutPoints = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

        if (usePoints) {
            idRechangegoodsactivityGoodsFee.setText(NumberFormat2(feeWithPoints));
        } else {
            idRechangegoodsactivityGoodsFee.setText(NumberFormat2(feeWithoutPoints));

        }
    }

    private void resetSelectImg() {
        idRechangegoodsactivityIvAlipaySelect.setImageResource(R.mipmap.nocheck);
        idRechangegoodsactivityIvWeixinSelect.setImageResource(R.mipmap.nocheck);
        idRechangegoodsactivityIvWeixinDSelect.setImageResource(R.mipmap.nocheck);
        idRechangegoodsactivityIvUnionpaySelect.setImageResource(R.mipmap.nocheck);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("TAG","requestCode=="+requestCode);
        Log.i("TAG","resultCode=="+resultCode);
        // resultCode 4 is the address picker's answer. Its extras replace the address shown and
        // Postage_Id, and data is expected to be non-null here.
        if (resultCode==4){
            Bundle bundle = data.getExtras();
            Postage_Id = bundle.getString("address_id");
            if (bundle.getBoolean("isDefault")){
                idRechangegoodsactivityPostageSelectIsDefault.setVisibility(View.VISIBLE);
            } else {
                idRechangegoodsactivityPostageSelectIsDefault.setVisibility(View.GONE);
            }
            idRechangegoodsactivityPostageName.setText(bundle.getString("user_name"));
            idRechangegoodsactivityPostagePhone.setText(bundle.getString("user_phone"));
            idRechangegoodsactivityPostageAddress.setText(bundle.getString("user_address"));
        }
        // Treated as a UnionPay result only when UnionPay was chosen and this is not an address
        // return.
        if (3 == PAY_TYPE && resultCode!=4 && data!=null) {
            // 银联支付结果："pay_result" 为 success / fail / cancel，"result_data" 含 data 与 sign
            String msg = "";
            String str = data.getExtras().getString("pay_result");
            if (str.equalsIgnoreCase("success")) {
                if (data.hasExtra("result_data")) {
                    String result = data.getExtras().getString("result_data");
                    try {
                        JSONObject resultJson = new JSONObject(result);
                        String sign = resultJson.getString("sign");
                        String dataOrg = resultJson.getString("data");
                        // The message is decided by verify's answer for the data and sign pair,
                        // with mode "00".
                        boolean isValid = verify(dataOrg, sign, "00");
                        if (isValid) {
                            msg = "支付成功！";
                            if (usePoints){
                                SharedPreferences.Editor editor = sp.edit();
                                // The cached balance is lowered and clamped at zero; for example,
                                // 200 points against a 500-point cost stores 0.
                                editor.putFloat("MyPoints",Math.max(0f, USER_POINTS-Goods_Points*Goods_Count));
                                editor.apply();
                            }
                        } else {
                            msg = "支付失败！";
                        }
                    } catch (JSONException e) {
                    }
                }
                else {
                    // A success with no result_data still shows success, but points are not
                    // deducted on this path.
                    msg = "支付成功！";
                }

            } else if (str.equalsIgnoreCase("fail")) {
                msg = "支付失败！";
            } else if (str.equalsIgnoreCase("cancel")) {
                msg = "用户取消了支付";
            }
            // A dialog appears for every outcome, and pressing its button closes the screen. An
            // unrecognised pay_result leaves the message empty.
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle("支付结果通知");
            builder.setMessage(msg);
            builder.setInverseBackgroundForced(true);
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    RechangeGoodsActivity.this.finish();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }



    /**
     * 签名校验，当前未实际校验，始终返回 true
     */
    private boolean verify(String msg, String sign64, String mode) {
        boolean ret = true;
        return ret;
    }


    private void onAliPay(String paystring) {
        AlipayTool alipaytool = new AlipayTool(this);
        // The listener is attached before pay() is called. success lowers the cached balance when
        // points were used, and aftersuccess closes the screen.
        alipaytool.setPayResultListener(new AlipayTool.payResultListener() {
            @Override
            public void success() {
                if(usePoints) {
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putFloat("MyPoints", Math.max(0f, USER_POINTS - Goods_Points * Goods_Count));
                    editor.apply();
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
        alipaytool.pay(paystring);
    }

    private void onPayType(JSONObject jsonObject) {

        try {
            // Result must hold OrderID and Price. If either is missing the user gets a toast and
            // no payment starts.
            orderID = jsonObject.getJSONObject("Result").getString("OrderID");
            orderPrice = jsonObject.getJSONObject("Result").getString("Price");
            Log.i("TAG","order_price=="+orderPrice);
        } catch (JSONException e) {
            e.printStackTrace();
            showToast(RechangeGoodsActivity.this,"支付遇到了问题");
            return;
        }

        // Points-only path: no payment request is made. No clamp is needed because isAllin means
        // the balance covered the cost at the last recalculation.
        if (isAllin && usePoints ){
            hidenLoadingProgress();
            SharedPreferences.Editor editor = sp.edit();
            editor.putFloat("MyPoints",(USER_POINTS-Goods_Points*Goods_Count));
            editor.apply();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("支付成功！");
            builder.setTitle("提示");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    RechangeGoodsActivity.this.finish();
                }
            });
            builder.create().show();
        } else {
            // Otherwise asks the server for an order for the chosen method. PAY_TYPE 2 never gets
            // here because submit rejects it.
            switch (PAY_TYPE){
                case 0:
                    getAliOrderID(orderID);
                    break;
                case 1:
                    RequestParams param = new RequestParams();
                    param.put("orderID",orderID);
                    startGetClientWithAtuhParams("/api/Order/UnifiedOrderForWxPay",param);
                    break;
                case 3:
                    RequestParams param2 = new RequestParams();
                    param2.put("orderID",orderID);
                    startGetClientWithAtuhParams("/api/Order/UnifiedOrderForUnionPay",param2);
                    break;
            }
        }
    }

    /**
     * The value passed in is the order id from the Order/Add reply, sent as orderID.
     */
    public void getAliOrderID(String goods_id){
        RequestParams param = new RequestParams();
        param.put("orderID",goods_id);
        startGetClientWithAtuhParams("/api/Order/UnifiedOrderForAlipay",param);
    }

    private void onWeixinPay(JSONObject response) {
        try {
            // The OrderID from the reply is handed to WeixinPay together with the app credentials.
            String weixin_orderid = response.getJSONObject("Result").getString("OrderID");
            String order_price = response.getJSONObject("Result").getString("Price");
            WeixinPay weixinpay = new WeixinPay(this, "YOUR_WX_APP_ID", "YOUR_WX_API_KEY", "YOUR_WX_MCH_ID",weixin_orderid);
            weixinpay.PaybyWX();
        } catch (JSONException e) {
            e.printStackTrace();
            showToast(this,"微信支付遇到了问题");
        }
    }

    private void onUnionPay(JSONObject response) {
        try {
            // Result is passed unchanged to UnionPay; the outcome returns through
            // onActivityResult, which checks PAY_TYPE 3.
            String union_orderid = response.getString("Result");
            UnionPay unionpay = new UnionPay(this,union_orderid);
            unionpay.pay();
        } catch (JSONException e) {
            e.printStackTrace();
            showToast(this,"银联支付遇到了问题");
        }
    }

}
