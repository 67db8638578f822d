/*
 * Shows one product of the one-buy section and lets the user choose how many entries to buy.
 * Loading is a chain: the product reply stores the detail and sends the participator request,
 * whose reply sends the past-period request; onClientSuccess routes each reply by its URL, and a
 * reply whose Status is not 1 shows a toast and ends the chain. Two tabs share one "more" row
 * whose visibility follows the selected tab's list size, kept in tag, list1Size and list2Size. A
 * bottom popup edits count within the remaining total mCount and, on pay, opens the order screen;
 * result code 5001 reloads the whole chain.
 */
package com.altenex.propertymanagementhelper.onebuy;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.adapters.OneBuyAllAdapter;
import com.altenex.propertymanagementhelper.adapters.OneBuyUserAdapter;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.OneBuyAllEntity;
import com.altenex.propertymanagementhelper.bean.OneBuyDetailEntity;
import com.altenex.propertymanagementhelper.bean.OneBuyUserEntity;
import com.altenex.propertymanagementhelper.ui.activity.shop.PartakeDetailsActivity;
import com.altenex.propertymanagementhelper.utils.ActivityUtils;
import com.altenex.propertymanagementhelper.utils.MyImageView;

import org.json.JSONException;
import org.json.JSONObject;

import tools.MyListView;

/**
 * Views come from the generated binder at onCreate; the other fields hold the last server replies
 * and the popup's state, shared by the click handlers below.
 */
public class OneBuyDetailActivity extends BaseAppCompatActivity {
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
    @Bind(R.id.product_iv_image)
    MyImageView productIvImage;
    @Bind(R.id.one_detail_tv_status)
    TextView oneDetailTvStatus;
    @Bind(R.id.one_detail_tv_see)
    TextView oneDetailTvSee;
    @Bind(R.id.one_detail_tv_name)
    TextView oneDetailTvName;
    @Bind(R.id.one_detail_tv_info)
    TextView oneDetailTvInfo;
    @Bind(R.id.one_detail_progressbar)
    ProgressBar oneDetailProgressbar;
    @Bind(R.id.one_detail_tv_total)
    TextView oneDetailTvTotal;
    @Bind(R.id.one_detail_tv_need)
    TextView oneDetailTvNeed;
    @Bind(R.id.one_detail_tv_join)
    TextView oneDetailTvJoin;
    @Bind(R.id.one_detail_tv_code)
    TextView oneDetailTvCode;
    @Bind(R.id.one_detail_btn_join)
    TextView oneDetailBtnJoin;
    @Bind(R.id.one_buy_user1)
    TextView oneBuyUser1;
    @Bind(R.id.one_buy_user2)
    TextView oneBuyUser2;
    @Bind(R.id.one_buy_iv1)
    ImageView oneBuyIv1;
    @Bind(R.id.one_buy_iv2)
    ImageView oneBuyIv2;
    @Bind(R.id.one_detail_my_list1)
    MyListView oneDetailMyList1;
    @Bind(R.id.one_detail_my_list2)
    MyListView oneDetailMyList2;
    @Bind(R.id.one_buy_detail_more)
    LinearLayout oneBuyDetailMore;

    /**
     * Product id from the launching intent's "ID" extra; every request and each screen opened from
     * here reuses it.
     */
    private String ID;
    /**
     * Latest product reply; the click handlers and the participator request read the period,
     * detail URL and join id from it, so they expect the first reply to have arrived.
     */
    private OneBuyDetailEntity bean;
    private OneBuyUserEntity bean1;
    private OneBuyAllEntity bean2;
    private OneBuyUserAdapter adapter1;
    private OneBuyAllAdapter adapter2;
    /**
     * Replaced on each showPopView call; close and pay dismiss whichever popup was shown last.
     */
    private PopupWindow popupWindow;
    private View popView;
    /**
     * These point at views of the most recently inflated popup; findPopView rebinds them each time
     * the popup is shown.
     */
    private TextView tv_del, tv_add, tv_num, tv_code1, tv_code2, tv_code3, tv_code4, tv_pay, tv_price;
    private ImageView iv_close;
    /**
     * Quantity chosen in the popup. It starts at 5 and is not reset when the popup closes, so
     * reopening shows the last choice, clipped to mCount.
     */
    private int count = 5;
    /**
     * Price of a single entry from the product reply; the total shown is count times this.
     */
    private float price;
    /**
     * Remaining entries from the latest product reply, used as the upper limit for count.
     */
    private int mCount;
    /**
     * Sizes from the last list replies, kept so a tab switch can decide the "more" row without
     * parsing again.
     */
    private int list1Size = 0;
    private int list2Size = 0;
    private int tag = 0; //listView标志位 0：myList1   1：myList2

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_one_buy_detail;
    }

    /**
     * Shows the loading indicator and starts the chain; it must follow initView, which sets ID.
     */
    @Override
    protected void initEvent() {
        showLoadingProgress(this);
        httpGetOneHome();
    }


    /**
     * ***获取商品详情***
     */
    private void httpGetOneHome() {
        // The reply arrives in onClientSuccess under this path and leads to showOneDetailStatus.
        // The same request is sent again after a 5001 result from the order screen.
        RequestParams params = new RequestParams();
        params.put("productID", ID);
        params.put("period", -1);
        startGetClientWithAtuhParams("/api/One/GetProductByID", params);
    }

    /**
     * 获取最新参与列表
     */
    private void httpGetOneParticipator() {
        // Reads the period from bean, so it may run only after a product reply;
        // showOneDetailStatus ensures this by calling it last. Only the first page is fetched
        // here.
        RequestParams params = new RequestParams();
        params.put("productID", ID);
        params.put("period", bean.getResult().getPeriod());
        params.put("pageIndex", 1);
        startGetClientWithAtuhParams("/api/One/GetParticipatorByPage", params);
    }

    /**
     * 获取往期揭晓列表
     */
    private void httpGetOnePeriod() {
        // Last link of the chain, called from showMyList1; unlike the participator request, it
        // sends no period.
        RequestParams params = new RequestParams();
        params.put("productID", ID);
        params.put("pageIndex", 1);
        startGetClientWithAtuhParams("/api/One/GetPastPeriodByPage", params);
    }


    @Override
    protected void initView() {
        super.initView();
        // Reads the id before initEvent sends the first request, which is why initViewsAndEvents
        // calls initView first.
        ID = getIntent().getExtras().getString("ID");
        idTopBack.setVisibility(View.VISIBLE);
        idTopTitle.setText("详情");
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the @OnClick listeners through the generated binder.
        ButterKnife.bind(this);
    }


    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        // The indicator is hidden on every reply, so it disappears after the product reply even
        // though two more requests follow.
        hidenLoadingProgress();
        try {
            // getInt throws JSONException when Status is missing or not a number; the catch only
            // prints it, so nothing more is shown and the chain stops.
            int status = json.getInt("Status");
            if (1 == status) {
                // The paths must match the strings used by the senders exactly; an unknown path
                // falls through the switch silently.
                switch (url) {
                    case "/api/One/GetProductByID"://商品详情
                        showOneDetailStatus(json);
                        break;
                    case "/api/One/GetParticipatorByPage":
                        showMyList1(json);
                        break;
                    case "/api/One/GetPastPeriodByPage":
                        showMyList2(json);
                        break;
                }
            } else {
                // On failure, Result holds the message text; no next request is sent, so the lists
                // keep their previous content.
                showToast(this, json.getString("Result"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onClientError(String url, Throwable throwable) {
        super.onClientError(url, throwable);
        // The chain stops at the failed step, because only the success handlers send the next
        // request.
        hidenLoadingProgress();
    }

    //展示最新参与列表
    private void showMyList1(JSONObject json) {
        Gson gson = new Gson();
        bean1 = gson.fromJson(json.toString(), OneBuyUserEntity.class);
        adapter1 = new OneBuyUserAdapter(this, bean1, false);
        oneDetailMyList1.setFocusable(false);
        oneDetailMyList1.setAdapter(adapter1);
        // This sets the "more" link from this list only while its tab is selected. Switching
        // tabs reapplies the rule for the selected list.
        list1Size = bean1.getResult().getParticipators().size();
        if (tag == 0) {
            oneBuyDetailMore.setVisibility(list1Size == 0 ? View.GONE : View.VISIBLE);
        }
        // Starts the past-period request only after this list has been filled.
        httpGetOnePeriod();
    }

    //展示往期揭晓列表
    private void showMyList2(JSONObject json) {
        Gson gson = new Gson();
        bean2 = gson.fromJson(json.toString(), OneBuyAllEntity.class);
        adapter2 = new OneBuyAllAdapter(this, bean2, false);
        oneDetailMyList2.setFocusable(false);
        oneDetailMyList2.setAdapter(adapter2);
        // The "more" link for this list is only updated while its tab is selected.
        list2Size = bean2.getResult().getPastPeriods().size();
        if (tag == 1) {
            oneBuyDetailMore.setVisibility(list2Size == 0 ? View.GONE : View.VISIBLE);
        }
        // Ends the chain; onClientSuccess already hid the indicator, so this call repeats it.
        hidenLoadingProgress();
    }

    private void showOneDetailStatus(JSONObject json) {
        Gson gson = new Gson();
        bean = gson.fromJson(json.toString(), OneBuyDetailEntity.class);
        int tNum = bean.getResult().getPrizeDrawNumber();
        int nNum = bean.getResult().getRemaining();
        // Copied to mCount so the popup limits count to the remaining entries.
        mCount = nNum;
        int mNum = bean.getResult().getIAlreadyBought();
        //单次价格
        price = bean.getResult().getSinglePrice();
        //赋值
        Glide.with(this)
                .load(bean.getResult().getProductImages())
                .into(productIvImage.image);
        oneDetailTvName.setText(bean.getResult().getProductName());
        oneDetailTvInfo.setText(bean.getResult().getProfiles());
        // Percentage sold, in integer arithmetic: 200 total and 50 remaining give 150 * 100 / 200
        // = 75; 7 total and 3 remaining give 400 / 7 = 57, truncated.
        oneDetailProgressbar.setProgress(((tNum - nNum) * 100) / tNum);
        oneDetailTvTotal.setText("总需" + tNum + "人次");
        oneDetailTvNeed.setText("剩余" + nNum + "人次");
        oneDetailTvJoin.setText("已参加" + mNum + "次");
        // Starts the participator request only now, because it needs the period from bean.
        httpGetOneParticipator();

    }

    /**
     * Receives clicks from the seven views the binder hooked up and tells them apart by id.
     */
    @OnClick({R.id.one_detail_tv_see, R.id.one_detail_tv_code, R.id.one_buy_user1, R.id.one_buy_user2, R.id.one_buy_detail_more, R.id.one_detail_btn_join, R.id.id_top_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.one_detail_tv_see://查看详情页
                Bundle b = new Bundle();
                // Passes the detail URL from the product reply to the web screen under the key
                // "url".
                b.putString("url", bean.getResult().getDetail());
                ActivityUtils.startActivity(this, OneBuyWebActivity.class, b);
                break;
            case R.id.one_detail_tv_code:
                // Opens the participation screen only when getIAlreadyBought is above 0; otherwise
                // the tap does nothing.
                if (bean.getResult().getIAlreadyBought() > 0) {
                    Bundle b1 = new Bundle();
                    b1.putString("joinID", bean.getResult().getJionID());
                    ActivityUtils.startActivity(this, PartakeDetailsActivity.class, b1);
                }
                break;
            case R.id.one_buy_user1:
                // Selects the participator tab: tag becomes 0, the first indicator takes the
                // accent color, only the first list stays visible, and the more row follows
                // list1Size.
                tag = 0;
                oneBuyIv1.setBackgroundColor(getResources().getColor(R.color.colorAccentMain));
                oneBuyIv2.setBackgroundColor(getResources().getColor(R.color.white));
                oneDetailMyList1.setVisibility(View.VISIBLE);
                oneDetailMyList2.setVisibility(View.GONE);
                oneBuyDetailMore.setVisibility(list1Size == 0 ? View.GONE : View.VISIBLE);
                break;
            case R.id.one_buy_user2:
                // Mirror of the case above for the past-period list, with tag 1 and list2Size.
                tag = 1;
                oneBuyIv1.setBackgroundColor(getResources().getColor(R.color.white));
                oneBuyIv2.setBackgroundColor(getResources().getColor(R.color.colorAccentMain));
                oneDetailMyList1.setVisibility(View.GONE);
                oneDetailMyList2.setVisibility(View.VISIBLE);
                oneBuyDetailMore.setVisibility(list2Size == 0 ? View.GONE : View.VISIBLE);

                break;
            case R.id.one_buy_detail_more://查看更多
                Bundle b2 = new Bundle();
                // The list screen receives tag, which says which list to show, along with the
                // product id and current period.
                b2.putInt("tag", tag);
                b2.putString("ID", ID);
                b2.putInt("Period", bean.getResult().getPeriod());
                ActivityUtils.startActivity(this, OneBuyUserListActivity.class, b2);
                break;
            case R.id.one_detail_btn_join://弹出购买数量选择框
                showPopView();
                break;
            case R.id.id_top_back:
                finish();
                break;
        }
    }

    /**
     * 显示底部对话框
     */
    private void showPopView() {
        // Inflates a fresh popup each time, so the package buttons start in their layout state and
        // the tv_ fields are rebound by findPopView before any listener is attached.
        popView = LayoutInflater.from(this).inflate(R.layout.one_detail_pop, null);
        popClickListener clickListener = new popClickListener();
        findPopView(popView);
        iv_close.setOnClickListener(clickListener);
        tv_del.setOnClickListener(clickListener);
        tv_add.setOnClickListener(clickListener);
        tv_code1.setOnClickListener(clickListener);
        tv_code2.setOnClickListener(clickListener);
        tv_code3.setOnClickListener(clickListener);
        tv_code4.setOnClickListener(clickListener);
        tv_pay.setOnClickListener(clickListener);
        //剩余人次不足 5
        if (mCount < 5 || count > mCount) {
            // With fewer than 5 left, or a quantity above what remains, the quantity drops to
            // what remains. For example, 3 left gives a count of 3.
            count = mCount;
            // When nothing remains, mCount is 0 and count becomes 0, which the pay button then
            // refuses with a toast.
            tv_num.setText(String.valueOf(count));
            // Re-enables the package buttons because the clipped count may not match any package.
            setCodeStart();
            setPrices();

        }
        // The field and the total show count, which may still hold the quantity from an earlier
        // popup.
        tv_num.setText(String.valueOf(count));
        setPrices();
        // Full width and content height, not focusable at construction; focus is turned on a few
        // lines below.
        popupWindow = new PopupWindow(popView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, false);
        // A background drawable together with setOutsideTouchable lets a tap outside the popup
        // dismiss it, which also runs the dismiss listener.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        //取消弹出显示时背景透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity on any dismissal, whether by close, by pay or by an
                // outside tap.
                backgroundAlpha(1f);
            }
        });
        //弹出时背景半透明
        backgroundAlpha(0.5f);
        // idTopBack only supplies the window token; Gravity.BOTTOM with zero offsets places the
        // popup at the bottom of the screen.
        popupWindow.showAtLocation(idTopBack, Gravity.BOTTOM, 0, 0);
    }

    private void findPopView(View popView) {
        // Each id must exist in one_detail_pop; findViewById returns null otherwise, and the
        // listener setup in showPopView fails.
        tv_del = (TextView) popView.findViewById(R.id.one_detail_pop_del);
        tv_add = (TextView) popView.findViewById(R.id.one_detail_pop_add);
        tv_num = (TextView) popView.findViewById(R.id.one_detail_pop_num);
        tv_code1 = (TextView) popView.findViewById(R.id.one_detail_pop_code1);
        tv_code2 = (TextView) popView.findViewById(R.id.one_detail_pop_code2);
        tv_code3 = (TextView) popView.findViewById(R.id.one_detail_pop_code3);
        tv_code4 = (TextView) popView.findViewById(R.id.one_detail_pop_code4);
        tv_price = (TextView) popView.findViewById(R.id.one_detail_pop_price);
        tv_pay = (TextView) popView.findViewById(R.id.one_detail_btn_pay);
        iv_close = (ImageView) popView.findViewById(R.id.one_detail_pop_close);
    }

    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 0.5 dims the whole activity while the popup is open, and 1 restores it.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * One listener serves all popup controls; it reads and writes count and keeps tv_num, the
     * package buttons and the total in step.
     */
    class popClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.one_detail_pop_close://点击关闭
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    break;
                case R.id.one_detail_pop_del://点击 -
                    // Keeps count at 1 or more: at 1, a tap only shows a toast, and the total is
                    // recomputed either way.
                    if (count <= 1) {
                        showToast(OneBuyDetailActivity.this, "数量不能少于1");
                    } else {
                        // Any manual change re-enables all package buttons, since the new count no
                        // longer equals a chosen package.
                        count--;
                        tv_num.setText(String.valueOf(count));
                        //状态还原
                        setCodeStart();
                    }
                    setPrices();
                    break;
                case R.id.one_detail_pop_add://点击 +
                    // Caps count at mCount: with 3 remaining, count stops at 3 and further taps
                    // show a toast.
                    if (count >= mCount) {
                        showToast(OneBuyDetailActivity.this, "库存不足");
                    } else {
                        count++;
                        tv_num.setText(String.valueOf(count));
                        //状态还原
                        setCodeStart();
                    }
                    setPrices();
                    break;
                case R.id.one_detail_pop_code1://点击套餐5人次
                    // A package applies only if enough entries remain; the chosen button is then
                    // disabled and colored as the selection until the next change calls
                    // setCodeStart.
                    if (mCount >= 5) {
                        count = 5;
                        tv_num.setText(String.valueOf(count));
                        //状态还原
                        setCodeStart();
                        //设置按钮不可点击
                        tv_code1.setEnabled(false);
                        tv_code1.setTextColor(getResources().getColor(R.color.colorAccentMain));
                        setPrices();
                    } else {
                        showToast(OneBuyDetailActivity.this, "库存不足");
                    }
                    break;
                case R.id.one_detail_pop_code2://点击套餐10人次
                    if (mCount >= 10) {
                        count = 10;
                        tv_num.setText(String.valueOf(count));
                        //状态还原
                        setCodeStart();
                        //设置按钮不可点击
                        tv_code2.setEnabled(false);
                        tv_code2.setTextColor(getResources().getColor(R.color.colorAccentMain));
                        setPrices();
                    } else {
                        showToast(OneBuyDetailActivity.this, "库存不足");
                    }
                    break;
                case R.id.one_detail_pop_code3://点击套餐20人次
                    if (mCount >= 20) {
                        count = 20;
                        tv_num.setText(String.valueOf(count));
                        //状态还原
                        setCodeStart();
                        //设置按钮不可点击
                        tv_code3.setEnabled(false);
                        tv_code3.setTextColor(getResources().getColor(R.color.colorAccentMain));
                        setPrices();
                    } else {
                        showToast(OneBuyDetailActivity.this, "库存不足");
                    }
                    break;
                case R.id.one_detail_pop_code4://点击套餐50人次
                    // Largest package; it needs at least 50 remaining entries.
                    if (mCount >= 50) {
                        count = 50;
                        tv_num.setText(String.valueOf(count));
                        //状态还原
                        setCodeStart();
                        //设置按钮不可点击
                        tv_code4.setEnabled(false);
                        tv_code4.setTextColor(getResources().getColor(R.color.colorAccentMain));
                        setPrices();
                    } else {
                        showToast(OneBuyDetailActivity.this, "库存不足");
                    }
                    break;
                case R.id.one_detail_btn_pay://点击立即支付
                    // Refuses a count of 0, which occurs when the popup clipped count to an empty
                    // remainder.
                    if (count < 1) {
                        showToast(OneBuyDetailActivity.this, "库存不足");
                        break;
                    }

                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    Bundle b = new Bundle();
                    // The order screen gets the quantity and the single price, not the total, plus
                    // the product id, name and period.
                    b.putInt("count", count);
                    b.putFloat("price", price);
                    b.putString("ID", ID);
                    b.putString("pName", bean.getResult().getProductName());
                    b.putInt("Period", bean.getResult().getPeriod());
                    Intent intent = new Intent(OneBuyDetailActivity.this, OneBuyOrderActivity.class);
                    intent.putExtras(b);
                    // Uses request code 1, though the result handler checks only the result code.
                    startActivityForResult(intent, 1);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 5001 reloads the product and both lists; the request code is not
        // checked, and this reload runs without showing the loading indicator.
        if (resultCode == 5001) {
            httpGetOneHome();
        }
    }

    /**
     * 设置总价
     */
    private void setPrices() {
        // NumberFormat2 formats count times price; for example, 5 entries at 1.0 pass 5.0.
        String prices = "总计：" + NumberFormat2(count * price) + "元";
        SpannableStringBuilder builder = new SpannableStringBuilder(prices);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        // The prefix 总计： is 3 characters long, so the red span starts at index 3 and covers
        // exactly the formatted amount, leaving the 元 suffix in the default color.
        builder.setSpan(redSpan, 3, 3 + NumberFormat2(count * price).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_price.setText(builder);
    }

    /**
     * 重新计算时状态还原
     */
    private void setCodeStart() {
        // Returns every package button to enabled and main_black, clearing the selected look that
        // a package click applied.
        tv_code1.setEnabled(true);
        tv_code2.setEnabled(true);
        tv_code3.setEnabled(true);
        tv_code4.setEnabled(true);

        tv_code1.setTextColor(getResources().getColor(R.color.main_black));
        tv_code2.setTextColor(getResources().getColor(R.color.main_black));
        tv_code3.setTextColor(getResources().getColor(R.color.main_black));
        tv_code4.setTextColor(getResources().getColor(R.color.main_black));
    }

}
