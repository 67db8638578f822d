/*
 * Shows the points-earning screen: it sets up the title bar, fills in the stored point total each
 * time the fragment starts, and routes taps on seven views to other activities. Most destinations
 * need a login. isLogin and onGiftIntent decide this by whether a non-empty "token" string is
 * stored in sp; without one the user sees a toast and is sent to SelectLoginActivity instead.
 * initViewsAndEvents runs initView before initEvent. onAttach requires the host activity to
 * implement onChangeFragment2 and throws otherwise.
 */
package com.altenex.propertymanagementhelper.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseFragment;
import com.altenex.propertymanagementhelper.ui.activity.PointHelpWebActivity;
import com.altenex.propertymanagementhelper.ui.activity.campaign.GameListActivity;
import com.altenex.propertymanagementhelper.ui.activity.campaign.LuckWheelWebActivity;
import com.altenex.propertymanagementhelper.ui.activity.home.sign.ToSignDateWebActivity;
import com.altenex.propertymanagementhelper.ui.activity.login.SelectLoginActivity;
import com.altenex.propertymanagementhelper.ui.activity.myself.InviteActivity;
import com.altenex.propertymanagementhelper.ui.activity.myself.points.MyPointsListActivity;
import com.altenex.propertymanagementhelper.ui.activity.shop.PayPhoneBillActivity;

import org.json.JSONObject;

//活动界面
public class Campaign extends BaseFragment {
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_rightImg)
    ImageView idTopRightImg;
    @Bind(R.id.id_top_rightText)
    TextView idTopRightText;
    @Bind(R.id.id_top_right)
    LinearLayout idTopRight;
    /**
     * Displays the point total written in onStart.
     */
    @Bind(R.id.id_campaign_point)
    TextView idCampaignPoint;
    @Bind(R.id.id_campaign_gift)
    Button idCampaignGift;
    @Bind(R.id.id_campaign_pointdetail)
    Button idCampaignPointdetail;
    @Bind(R.id.id_campaign_game_img)
    ImageView idCampaignGameImg;
    @Bind(R.id.id_campaign_invite_img)
    ImageView idCampaignInviteImg;
    @Bind(R.id.id_campaign_sign_img)
    ImageView idCampaignSignImg;
    @Bind(R.id.id_campaign_lottery_img)
    ImageView idCampaignLotteryImg;
    @Bind(R.id.id_campaign_lottery_layout)
    RelativeLayout idCampaignLotteryLayout;
    @Bind(R.id.id_campaign_sign_layout)
    RelativeLayout idCampaignSignLayout;
    @Bind(R.id.id_campaign_game_layout)
    RelativeLayout idCampaignGameLayout;
    @Bind(R.id.id_campaign_invite_layout)
    RelativeLayout idCampaignInviteLayout;
    /**
     * Holds the host activity, cast to the callback interface in onAttach.
     */
    private Campaign.onChangeFragment2 onChangeFragment2;

    @Override
    protected void initView() {
        // Runs the base setup first, then turns the right-hand text of the title bar into a
        // visible help label; tapping id_top_right opens PointHelpWebActivity.
        super.initView();
        idTopRightText.setText("积分攻略");
        idTopRightText.setVisibility(View.VISIBLE);
        // setTextSize with a plain float uses scaled-pixel units, so 14 means 14sp.
        idTopRightText.setTextSize(14);


    }


    @Override
    public void initEvent() {
        // Only the title text is set here; click handling comes from the @OnClick binding, not
        // from this method.
        idTopTitle.setText(R.string.getPoints);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The total is stored as a float under "MyPoints" and cast to long before display, which
        // drops the fraction: a stored 1520.75 shows as "1520", and a missing key shows "0".
        // Because this runs in onStart, the number refreshes each time the fragment starts again,
        // for example after returning from a points page.
        idCampaignPoint.setText((long) sp.getFloat("MyPoints", 0) + "");
    }

    @Override
    protected void onClientSuccess(String url, JSONObject responseJSON) {

    }


    //赠送
    protected void onGiftIntent() {
        getActivity().getSharedPreferences("update", Context.MODE_PRIVATE);
        // An empty or absent token counts as logged out, the same rule isLogin applies;
        // PayPhoneBillActivity opens only when a token is present.
        if (TextUtils.isEmpty(sp.getString("token", ""))) {
            showToast(getActivity(), "请先登录");
            Intent intent_login = new Intent(getActivity(), SelectLoginActivity.class);
            startActivity(intent_login);
        } else {

            Intent intent_fix = new Intent(context, PayPhoneBillActivity.class);
            startActivity(intent_fix);
        }


    }


    @Override
    protected int getContentViewLayoutID() {
        // The layout whose view ids the @Bind fields and the @OnClick list refer to.
        return R.layout.fragment_campaign;
    }

    @Override
    protected void initViewsAndEvents() {
        // initView runs first, so the right-hand label is set up before initEvent writes the
        // title.
        initView();
        initEvent();
    }


    /**
     * These seven ids match the seven views that get click listeners when the fragment is bound,
     * and all of those listeners forward here; a view left out of this list never reaches the
     * switch.
     */
    @OnClick({R.id.id_campaign_gift, R.id.id_campaign_pointdetail, R.id.id_campaign_lottery_layout, R.id.id_campaign_game_layout, R.id.id_top_right, R.id.id_campaign_sign_layout, R.id.id_campaign_invite_layout})
    public void onClick(View view) {
        // Branches on the clicked view's id. The gift, points detail, invite, sign-in and lottery
        // entries require a login, while the game list and the help page open for anyone.
        switch (view.getId()) {

            case R.id.id_campaign_gift:
                onGiftIntent();
                break;
            case R.id.id_campaign_pointdetail:
                // A logged-in user goes to the points list; otherwise the user gets the same
                // toast-and-login redirect used in the other guarded branches.
                if (isLogin()) {
                    Intent intent_mypoints = new Intent(context, MyPointsListActivity.class);
                    startActivity(intent_mypoints);
                } else {
                    showToast(getActivity(), "请先登录");
                    Intent intent_login = new Intent(getActivity(), SelectLoginActivity.class);
                    startActivity(intent_login);
                }
                break;
            case R.id.id_campaign_game_layout:
                Intent intent_game = new Intent(getActivity(), GameListActivity.class);
                startActivity(intent_game);
                break;
            case R.id.id_campaign_invite_layout:
                if (isLogin()) {
                    Intent intent_invite = new Intent(context, InviteActivity.class);
                    startActivity(intent_invite);
                } else {
                    showToast(getActivity(), "请先登录");
                    Intent intent_login = new Intent(getActivity(), SelectLoginActivity.class);
                    startActivity(intent_login);
                }
                break;
            case R.id.id_campaign_sign_layout:  //签到
                if (isLogin()) {
                    Intent intent_sign = new Intent(getActivity(), ToSignDateWebActivity.class);
                    startActivity(intent_sign);
                } else {
                    showToast(getActivity(), "请先登录");
                    Intent intent_login = new Intent(getActivity(), SelectLoginActivity.class);
                    startActivity(intent_login);
                }
                break;
            case R.id.id_campaign_lottery_layout:
                if (isLogin()) {
                    Intent intent_lottery = new Intent(getActivity(), LuckWheelWebActivity.class);
                    startActivity(intent_lottery);
                } else {
                    showToast(getActivity(), "请先登录");
                    Intent intent_login = new Intent(getActivity(), SelectLoginActivity.class);
                    startActivity(intent_login);
                }
                break;
            case R.id.id_top_right:
                Intent intent = new Intent(getActivity(), PointHelpWebActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Callback the host activity must provide; onAttach rejects any activity that does not
     * implement it.
     */
    public interface onChangeFragment2{
        public void changeFragment2();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Checking the type before casting turns a wrong host into an IllegalStateException with a
        // message at attach time, rather than a ClassCastException.
        if (activity instanceof onChangeFragment2){
            this.onChangeFragment2 = (onChangeFragment2) activity;
        }else{
            throw new IllegalStateException("OrderFragment所在的Activity必须实现SetOrderCountPoint接口");
        }
    }

    private boolean isLogin() {
        // Logs the login state under the tag "TAG" each time it is checked.
        Log.i("TAG","Campaign=="+!TextUtils.isEmpty(sp.getString("token", "")));
        // Returns true exactly when a non-empty token string is stored; a missing key falls back
        // to "" and so counts as logged out.
        if (TextUtils.isEmpty(sp.getString("token", ""))) {
            return false;
        } else {
            return true;
        }

    }

}
