/*
 * Lets the user spend points on a phone top-up. It shows the point balance, lists top-up products
 * in a grid and submits an order for the chosen product and phone number. initEvent sends two
 * requests, /api/Integration/My for the balance and /api/Mall/GetRechargeProduct for the products.
 * onClientSuccess handles both, and the later /api/Order/Add response, by switching on the URL. A
 * tap in the grid stores the product's id and price in phoneBillID and pay_point, and onSubmit
 * checks that price against mypoints before posting the order. After a successful order the price
 * is subtracted from mypoints and the new balance is stored under the "MyPoints" preference.
 */
package com.altenex.propertymanagementhelper.ui.activity.shop;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.adapters.PhoneBillListAdapter;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.PhoneBillEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tools.MyGridView;
import tools.ValueJudgmentTool;

public class PayPhoneBillActivity extends BaseAppCompatActivity {


    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;

    @Bind(R.id.id_phonebillActivity_mypoint)
    TextView idPhonebillActivityMypoint;
    @Bind(R.id.id_phonebillActivity_phonenumber)
    EditText idPhonebillActivityPhonenumber;
    @Bind(R.id.id_phonebillActivity_feeChoose)
    MyGridView idPhonebillActivityFeeChoose;
    @Bind(R.id.id_phonebillActivity_submit)
    Button idPhonebillActivitySubmit;
    /**
     * Null until a product is tapped; onSubmit refuses to order while it is null.
     */
    private String phoneBillID = null;
    private PhoneBillListAdapter adapter;
    /**
     * Products from the latest products response; the grid click handler indexes into this list by
     * position.
     */
    private List<PhoneBillEntity.ResultEntity> list;
    float pay_point;//当前所选礼品的积分
    /**
     * Stays 0 until the balance response arrives, so any positive price fails onSubmit's balance
     * check before then.
     */
    float mypoints;//自己的积分

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pay_phone_bill;
    }

    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        idTopTitle.setText("话费充值");
        // Shown once for both requests; only the products response hides it, whether its Status is
        // 1 or not.
        showLoadingProgress(this);
        startGetClientWithAtuh("/api/Integration/My");
        startGetClientWithHeader("/api/Mall/GetRechargeProduct");
        idPhonebillActivityFeeChoose.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView title = (TextView) view.findViewById(R.id.id_item_phonebilllist_title);
                TextView priceText = (TextView) view.findViewById(R.id.id_item_phonebilllist_price_text);
                TextView price = (TextView) view.findViewById(R.id.id_item_phonebilllist_price);

                // Resets each cell the grid currently holds to the unselected border and main
                // colour. The tapped cell is then highlighted below, so only one cell looks
                // selected.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    parent.getChildAt(i).setBackgroundResource(R.drawable.button_blue_border);
                    TextView title1 = (TextView) parent.getChildAt(i).findViewById(R.id.id_item_phonebilllist_title);
                    TextView priceText1 = (TextView) parent.getChildAt(i).findViewById(R.id.id_item_phonebilllist_price_text);
                    TextView price1 = (TextView) parent.getChildAt(i).findViewById(R.id.id_item_phonebilllist_price);
                    title1.setTextColor(getResources().getColor(R.color.colorPrimaryMain));
                    priceText1.setTextColor(getResources().getColor(R.color.colorPrimaryMain));
                    price1.setTextColor(getResources().getColor(R.color.colorPrimaryMain));
                }

                view.setBackgroundResource(R.drawable.button_blue);
                title.setTextColor(getResources().getColor(R.color.main_white));
                priceText.setTextColor(getResources().getColor(R.color.main_white));
                price.setTextColor(getResources().getColor(R.color.main_white));
                // The tapped position indexes list, the same data the adapter was given.
                phoneBillID = list.get(position).getID();
                pay_point = list.get(position).getPrice();
                Log.i("TAG", "phone id ==" + phoneBillID);
            }
        });
    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        try {

            int status = json.getInt("Status");
            if (1 == status) {
                switch (url) {
                    case "/api/Integration/My":
                        JSONObject jsonObject = json.getJSONObject("Result");
                        // Read as a long and widened to float, then cast back to long for display,
                        // so 1234 is shown as "U积分: 1234".
                        float point = jsonObject.getLong("Integration");
                        mypoints = point;
                        idPhonebillActivityMypoint.setText("U积分: " + (long) point);
                        // The balance is also cached in shared preferences under "MyPoints".
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putFloat("MyPoints", point);
                        editor.apply();
                        break;
                    case "/api/Mall/GetRechargeProduct":
                        hidenLoadingProgress();
                        Gson gson = new Gson();
                        list = gson.fromJson(json.toString(), PhoneBillEntity.class).getResult();
                        // The first products response creates the adapter; later ones replace its
                        // data.
                        if (adapter == null) {
                            adapter = new PhoneBillListAdapter(this, list);
                            idPhonebillActivityFeeChoose.setAdapter(adapter);
                        } else {
                            adapter.onDataChange(list);
                        }
                        break;
                    case "/api/Order/Add":
                        hidenLoadingProgress();
                        SharedPreferences.Editor e = sp.edit();
                        // Deducts the price from the balance, shown and stored. For example, 500
                        // points minus a price of 300 leaves 200.
                        mypoints -= pay_point;
                        idPhonebillActivityMypoint.setText("U积分: " + (long) mypoints);
                        e.putFloat("MyPoints", mypoints);
                        e.apply();
                        showToast(PayPhoneBillActivity.this, json.getString("Result"));
                        break;
                }
            } else {
                // With any Status other than 1, the server's Result text is shown as a toast. The
                // progress dialog is hidden here only for the products request.
                if ("/api/Mall/GetRechargeProduct".equals(url)) {
                    hidenLoadingProgress();
                }
                showToast(this, json.getString("Result"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // initView runs before initEvent, so the back button is visible before the listeners and
        // requests are set up.
        initView();
        initEvent();
    }

    @OnClick({R.id.id_top_left, R.id.id_phonebillActivity_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_phonebillActivity_submit://提交
                // The keyboard is hidden before either button action runs.
                hideInputWindow();
                onSubmit(idPhonebillActivityPhonenumber.getText().toString());
                break;
            case R.id.id_top_left:
                hideInputWindow();
                finish();
                break;
        }
    }

    /**
     * Checks run in order: empty number, phone format, a product chosen, then balance against
     * price. The first failure shows a toast and stops. For example, a balance of 200 with a price
     * of 300 gives the insufficient-points toast and sends no request.
     */
    private void onSubmit(String phonenumber) {
        if (TextUtils.isEmpty(phonenumber)) {
            showToast(this, "请输手机号码");
        } else {
            if (!ValueJudgmentTool.isPhone(phonenumber)) {
                showToast(this, "请输入正确的手机号码");
            } else {
                if (phoneBillID == null) {
                    showToast(this, "请选择要兑换的话费");
                } else {
                    if (mypoints < pay_point) {
                        showToast(mActivity, "您的积分不足");
                    } else {
                        RequestParams params = new RequestParams();
                        // The order type t is always 0; the product id and the typed number
                        // complete the order.
                        params.put("t", 0);
                        params.put("id", phoneBillID);
                        params.put("phone", phonenumber);
                        startPostClientWithAtuhParams("/api/Order/Add", params);
                    }
                }
            }
        }
    }

    /**
     * Hides the soft keyboard using the phone field's window token.
     */
    private void hideInputWindow() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(idPhonebillActivityPhonenumber.getWindowToken(), 0);
    }
}
