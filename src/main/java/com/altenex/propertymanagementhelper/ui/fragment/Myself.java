/*
 * Shows the user's profile summary and a menu of account screens in a fragment. onCreateView binds
 * the layout's views through ButterKnife. onStart then reloads cached user values from the
 * user_info SharedPreferences into fields and calls showInfo to fill or hide the profile area, and
 * onClick turns taps into Intents for other activities. isLogin treats a non-empty stored token as
 * being logged in, and most menu entries open their screen only when it passes. The sp handle is
 * the shared state: onStart assigns it and isLogin reads it. onDestroyView releases the bound
 * views.
 */
package com.altenex.propertymanagementhelper.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseFragment;
import com.altenex.propertymanagementhelper.ui.activity.home.payment.PaymentHouseListActivity;
import com.altenex.propertymanagementhelper.ui.activity.login.SelectLoginActivity;
import com.altenex.propertymanagementhelper.ui.activity.myself.AboutUsActivity;
import com.altenex.propertymanagementhelper.ui.activity.myself.FeedBackActivity;
import com.altenex.propertymanagementhelper.ui.activity.myself.InviteActivity;
import com.altenex.propertymanagementhelper.ui.activity.myself.UserInfoActivity;
import com.altenex.propertymanagementhelper.ui.activity.myself.complaint.MyComplainsList2Activity;
import com.altenex.propertymanagementhelper.ui.activity.myself.deliveryaddress.PostageAddressActivity;
import com.altenex.propertymanagementhelper.ui.activity.myself.orders.OrdersActivity;
import com.altenex.propertymanagementhelper.ui.activity.myself.payment.MyPaymentsListActivity;
import com.altenex.propertymanagementhelper.ui.activity.myself.points.MyPointsListActivity;
import com.altenex.propertymanagementhelper.ui.activity.myself.repair.MyRepairsList2Activity;
import com.altenex.propertymanagementhelper.ui.activity.shop.PartakeRecordActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

public class Myself extends BaseFragment {
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_rightImg)
    ImageView idTopRightImg;
    @Bind(R.id.id_top_rightText)
    TextView idTopRightText;
    @Bind(R.id.id_top_right)
    LinearLayout idTopRight;
    @Bind(R.id.id_top_Rlayout)
    RelativeLayout idTopRlayout;
    @Bind(R.id.id_myself_img)
    CircleImageView idMyselfImg;
    @Bind(R.id.id_myself_myPaymentCount)
    TextView idMyselfMyPaymentCount;
    @Bind(R.id.id_myself_userName)
    TextView idMyselfUserName;
    @Bind(R.id.id_myself_myPoint_layout)
    RelativeLayout idMyselfMyPointLayout;
    @Bind(R.id.id_myself_myPoint)
    TextView idMyselfMyPoint;
    @Bind(R.id.id_myself_myPayment)
    RelativeLayout idMyselfMyPayment;
    @Bind(R.id.id_myself_houseLayout)
    LinearLayout idMyselfHouseLayout;
    @Bind(R.id.id_myself_complaintsLayout)
    LinearLayout idMyselfComplaintsLayout;
    @Bind(R.id.id_myself_repairsLayout)
    LinearLayout idMyselfRepairsLayout;
    @Bind(R.id.id_myself_ordersLayout)
    LinearLayout idMyselfOrdersLayout;
    @Bind(R.id.id_myself_postAddressLayout)
    LinearLayout idMyselfPostAddressLayout;
    @Bind(R.id.id_myself_inviteLayout)
    LinearLayout idMyselfInviteLayout;
    @Bind(R.id.id_myself_feedbackLayout)
    LinearLayout idMyselfFeedbackLayout;
    @Bind(R.id.id_myself_aboutLayout)
    LinearLayout idMyselfAboutLayout;
    @Bind(R.id.id_myself_login)
    TextView idMyselfLogin;
    @Bind(R.id.id_myself_userInfo)
    LinearLayout idMyselfUserInfo;
    @Bind(R.id.id_myself_tv_record)
    TextView idMyselfTvRecord;
    @Bind(R.id.id_myself_ll_record)
    LinearLayout idMyselfLlRecord;
    @Bind(R.id.id_myself_feedback)
    TextView idMyselfFeedback;
    /**
     * Cached copies of user_info values, refreshed on every onStart so that values written while
     * another screen was in front appear once this fragment starts again. showInfo and onClick
     * read them.
     */
    String PaymentCount;
    String user_img_url;
    float point;
    int Sex;
    String InviteCode;
    String NickName;
    String Phone;

    /**
     * initEvent sets the title through idTopTitle, so it relies on the ButterKnife fields being
     * bound by the time this runs.
     */
    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    @Override
    public void onStart() {
        super.onStart();
        // sp is reopened on every start from the user_info file; mode 0 is Context.MODE_PRIVATE.
        // isLogin reads sp, so showInfo and onClick depend on onStart having run at least once.
        sp = context.getSharedPreferences("user_info", 0);
        user_img_url = sp.getString("user_img", "");
        point = sp.getFloat("MyPoints", 0);
        Sex = sp.getInt("Sex", 0);
        InviteCode = sp.getString("InviteCode", "");
        NickName = sp.getString("NickName", "");
        Phone = sp.getString("Phone", "");
        // The payment count is stored as a string. The "0" default means a missing key displays 0
        // rather than empty text.
        PaymentCount = sp.getString("Payment", "0");
        Log.i("TAG", "onStart: PaymentCount" + PaymentCount);
        Log.i("TAG", "onStart: point" + String.valueOf(point));
        // Runs on every start, not only the first, so the profile area follows whatever was stored
        // last. For example, if the token has been cleared by the time of return, the area
        // switches back to the login prompt.
        showInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the views found under the root returned by super.onCreateView. This has to happen
        // before onStart, because showInfo uses these fields.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_myself;
    }

    @Override
    public void initEvent() {
        idTopTitle.setText(R.string.myself);
    }

    @Override
    protected void onClientSuccess(String url, JSONObject jsonObject) {

    }

    /**
     * No result is handled here, including request code 8 from the avatar click. The profile
     * display is refreshed instead by onStart re-reading the preferences.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Every id listed here is also wired by Myself$$ViewBinder, which calls this method. Nine
     * entries check isLogin and show the same toast when it fails. The avatar instead sends a
     * logged-out user to SelectLoginActivity, while login, feedback and about open with no check.
     */
    @OnClick({R.id.id_myself_img, R.id.id_myself_login, R.id.id_myself_myPoint_layout, R.id.id_myself_myPayment, R.id.id_myself_houseLayout, R.id.id_myself_ordersLayout, R.id.id_myself_repairsLayout, R.id.id_myself_postAddressLayout, R.id.id_myself_inviteLayout, R.id.id_myself_feedbackLayout, R.id.id_myself_aboutLayout, R.id.id_myself_complaintsLayout, R.id.id_myself_ll_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_myself_img:
                // When logged in, this opens UserInfoActivity with the cached avatar URL, nickname
                // and Sex as extras and request code 8. Otherwise it opens the same login screen
                // as id_myself_login.
                if (isLogin()) {
                    Intent intent_userInfo = new Intent(getActivity(), UserInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("image", user_img_url);
                    bundle.putString("NickName", NickName);
                    bundle.putInt("Sex", Sex);
                    intent_userInfo.putExtras(bundle);
                    startActivityForResult(intent_userInfo, 8);
                } else {

                    Intent intent_login = new Intent(getActivity(), SelectLoginActivity.class);
                    startActivity(intent_login);
                }

                break;
            case R.id.id_myself_login:
                Intent intent_login = new Intent(getActivity(), SelectLoginActivity.class);
                startActivity(intent_login);
                break;
            case R.id.id_myself_myPoint_layout:
                if (isLogin()) {
                    Intent intent_mypoints = new Intent(context, MyPointsListActivity.class);
                    startActivity(intent_mypoints);
                } else {
                    showToast(getActivity(), "请先登录");
                }
                break;
            case R.id.id_myself_myPayment:
                if (isLogin()) {
                    Intent intent_mypayments = new Intent(context, MyPaymentsListActivity.class);
                    startActivity(intent_mypayments);
                } else {
                    showToast(getActivity(), "请先登录");
                }
                break;
            case R.id.id_myself_houseLayout:
                if (isLogin()) {
                    Intent intent_house = new Intent(getActivity(), PaymentHouseListActivity.class);
                    Bundle bundle_house = new Bundle();
                    bundle_house.putInt("type", 3);
                    intent_house.putExtras(bundle_house);
                    startActivity(intent_house);
                } else {
                    showToast(getActivity(), "请先登录");
                }
                break;
            case R.id.id_myself_ordersLayout:
                if (isLogin()) {
                    Intent intent_orders = new Intent(context, OrdersActivity.class);
                    startActivity(intent_orders);
                } else {
                    showToast(getActivity(), "请先登录");
                }
                break;
            case R.id.id_myself_repairsLayout:
                if (isLogin()) {
                    Intent intent_myrepairs = new Intent(context, MyRepairsList2Activity.class);
                    startActivity(intent_myrepairs);
                } else {
                    showToast(getActivity(), "请先登录");
                }
                break;
            case R.id.id_myself_complaintsLayout:
                if (isLogin()) {
                    Intent intent_mycomplaints = new Intent(context, MyComplainsList2Activity.class);
                    startActivity(intent_mycomplaints);
                } else {
                    showToast(getActivity(), "请先登录");
                }
                break;
            case R.id.id_myself_postAddressLayout:
                if (isLogin()) {
                    Intent intent_postAddress = new Intent(context, PostageAddressActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("type", 1);
                    intent_postAddress.putExtras(bundle1);
                    startActivity(intent_postAddress);
                } else {
                    showToast(getActivity(), "请先登录");
                }
                break;
            case R.id.id_myself_inviteLayout:
                if (isLogin()) {
                    Intent intent_invite = new Intent(context, InviteActivity.class);
                    startActivity(intent_invite);
                } else {
                    showToast(getActivity(), "请先登录");
                }
                break;
            case R.id.id_myself_ll_record:
                if (isLogin()) {
                    Intent intent_myrecord = new Intent(context, PartakeRecordActivity.class);
                    startActivity(intent_myrecord);
                } else {
                    showToast(getActivity(), "请先登录");
                }
                break;
            // Feedback and about need no token, so they also open for logged-out users.
            case R.id.id_myself_feedbackLayout:
                Intent intent_feedback = new Intent(getActivity(), FeedBackActivity.class);
                startActivity(intent_feedback);
                break;
            case R.id.id_myself_aboutLayout:
                Intent intent_about = new Intent(context, AboutUsActivity.class);
                startActivity(intent_about);
                break;
        }

    }

    /**
     * True only when the stored token has at least one character. A missing key falls back to the
     * empty default and counts as logged out. sp is read afresh on each call, so a token written
     * while the fragment is alive is seen on the next call; the log line repeats the same read.
     */
    private boolean isLogin() {
        Log.i("TAG", "Myself==" + !TextUtils.isEmpty(sp.getString("token", "")));
        return !TextUtils.isEmpty(sp.getString("token", ""));
    }

    /**
     * 显示用户信息
     */
    private void showInfo() {
        // When logged in, the login prompt is hidden and the name, avatar, points and payment
        // count are filled from the fields onStart loaded.
        if (isLogin()) {
            idMyselfLogin.setVisibility(View.GONE);
            idMyselfUserName.setVisibility(View.VISIBLE);
            idMyselfUserInfo.setVisibility(View.VISIBLE);

            Log.i("TAG", "Glide.with(getActivity())" + user_img_url);
            idMyselfUserName.setText(NickName);
            // If loading user_img_url fails, for example for a bad or unreachable URL, Glide shows
            // the bundled user_img drawable.
            Glide.with(getActivity()).load(user_img_url).error(R.mipmap.user_img).into(idMyselfImg);
            // The cast to long truncates toward zero, so stored points of 12.9 show as 12.
            // Appending an empty string makes the number text for setText.
            idMyselfMyPoint.setText((long) point + "");
            idMyselfMyPaymentCount.setText(PaymentCount);
        } else {
            Log.i("TAG", "showInfo==not login" + user_img_url);
            // The default drawable goes through Glide rather than being set directly, so a new
            // request on the same view replaces any pending avatar load.
            Glide.with(getActivity()).load(R.mipmap.user_img).placeholder(R.mipmap.user_img).error(R.mipmap.user_img).into(idMyselfImg);
            idMyselfUserName.setVisibility(View.GONE);
            idMyselfLogin.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the user-info block's space in the layout, whereas the name is
            // removed with GONE.
            idMyselfUserInfo.setVisibility(View.INVISIBLE);

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields through Myself$$ViewBinder.unbind, because the fragment instance
        // can outlive its view, for example on the back stack. The next onCreateView binds them
        // again.
        ButterKnife.unbind(this);
    }
}
