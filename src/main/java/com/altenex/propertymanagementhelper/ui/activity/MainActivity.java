/*
 * Hosts the app's five bottom tabs. Each tab is a fragment kept in the R.id.home_viewpager
 * container, and switching hides every tab and then shows or adds the chosen one. The static
 * FromWhere records the last chosen tab, and onStart reselects it, so clicks, fragment callbacks
 * and later returns all land on the same tab. onStart also starts an authorized points request,
 * whose reply onClientSuccess writes into the user_info preferences. It also opens a campaign
 * detail screen if an ID, name and type were left in the CampaignActivity preferences.
 */
package com.altenex.propertymanagementhelper.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.RongIMTokenEntity;
import com.altenex.propertymanagementhelper.neighborhood.campaign.detail.CampaignDetailActivity;
import com.altenex.propertymanagementhelper.neighborhood.campaign.detail.PastCampaignDetailActivity;
import com.altenex.propertymanagementhelper.ui.fragment.Campaign;
import com.altenex.propertymanagementhelper.ui.fragment.Home;
import com.altenex.propertymanagementhelper.ui.fragment.Myself;
import com.altenex.propertymanagementhelper.ui.fragment.OneBuyFragment;
import com.altenex.propertymanagementhelper.ui.fragment.Shop;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseAppCompatActivity implements View.OnClickListener, Shop.onChangeFragment, Campaign.onChangeFragment2, Home.onChangeFragment3 {
    //上次返回键的时间
    private long mExitTime = 0;
    //底部选项卡的按钮
    private LinearLayout mTabHome, mTabKind, mTabCampaign,mTabCart;
    private RelativeLayout mTabMyself;

    private ImageView mImgHome, mImgKind, mImgCampaign,mImgCart, mImgMyself;
    private TextView txt_home, txt_kind, txt_campaign,txt_cart, txt_myself;
    /**
     * A colour resource ID, not a colour value; setSelect resolves it through
     * getResources().getColor for the selected tab's label.
     */
    private int mainTextColor = R.color.colorPrimaryMain;

    /**
     * One fragment per tab index 0 to 4, tagged tab01 to tab05; each is null until its tab is
     * first selected or recovered by tag from the FragmentManager.
     */
    private Fragment mTab01, mTab02, mTab03, mTab04, mTab05;
    /**
     * Static, so the cart count badge can be reached as MainActivity.mCart_count from other
     * classes; it is assigned in initView.
     */
    public static TextView mCart_count;
    /**
     * Index of the tab to show on the next onStart. It is static, so it outlives this instance,
     * and every tab switch updates it. Only 1 to 4 are kept; any other value selects tab 0 and is
     * reset to 0.
     */
    public static int FromWhere = 0;
    /**
     * The user_info preferences, assigned only in initEvent; onStart reads the token through it
     * and onClientSuccess writes the points into it.
     */
    SharedPreferences sp;
    /**
     * The CampaignActivity preferences, which hold a pending campaign's ID, name and type;
     * assigned in onStart before toCampaignActivity edits it.
     */
    SharedPreferences activity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The IsOpenMall flag in the update preferences, false by default, decides whether the
        // bottom_cart tab held in mTabMyself is shown, so initView must have found that view by
        // this point.
        SharedPreferences preferences = getSharedPreferences("update",MODE_PRIVATE);
        if(preferences.getBoolean("IsOpenMall",false)){
            mTabMyself.setVisibility(View.VISIBLE);
        }else{
            mTabMyself.setVisibility(View.GONE);
        }

        String id = JPushInterface.getRegistrationID(this);
        Log.e("DeviceID",id);


    }

    @Override
    protected void onStart() {
        super.onStart();
        // token is read from user_info before the authorized request below; sp is only set in
        // initEvent, so that has to have run first.
        token = sp.getString("token", "");
        // The same path string is matched in onClientSuccess, which stores the returned points and
        // rank.
        startGetClientWithAtuh("/api/Integration/My");
        Log.e("Tag","start is here!!!!!!!!!");
        // Restores the last tab: after a tap on bottom_cart sets FromWhere to 3, the next onStart
        // shows tab 3 again.
        if(FromWhere==4){
            setSelect(4);
        }else if(FromWhere==3){
            setSelect(3);
        }else if(FromWhere==2){
            setSelect(2);
        }else if(FromWhere==1){
            setSelect(1);
        }else{
            setSelect(0);
            FromWhere = 0;
        }
        // A pending campaign is tried on every start. Missing keys give empty defaults, which open
        // nothing, and toCampaignActivity clears the stored values afterwards, so a stored
        // campaign opens only once.
        activity = getSharedPreferences("CampaignActivity",MODE_PRIVATE);
        String Id = activity.getString("CampaignActivityID","");
        String AcName = activity.getString("CampaignActivityName","");
        String type= activity.getString("CampaignActivityTYPE","");
        toCampaignActivity(Id,AcName,type);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with JPushInterface.onPause in onPause.
        JPushInterface.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEvent() {
        mTabHome.setOnClickListener(this);
        mTabCart.setOnClickListener(this);
        mTabKind.setOnClickListener(this);
        mTabMyself.setOnClickListener(this);
        mTabCampaign.setOnClickListener(this);
        sp = getSharedPreferences("user_info", MODE_PRIVATE);
    }

    private void showCampaignActivity() {
        Uri scheme = getIntent().getData();
        if(scheme!=null) {

            String Id = scheme.getQueryParameter("activityID");
            String AcName = scheme.getQueryParameter("activityName");
            String type= scheme.getQueryParameter("type");
                toCampaignActivity(Id,AcName,type);
            SharedPreferences.Editor editor = activity.edit();
            editor.putString("CampaignActivityID",Id);
            editor.putString("CampaignActivityName",AcName);
            editor.putString("CampaignActivityTYPE",type);
            editor.clear();
            editor.apply();
            editor.commit();
        }
    }

    /**
     * Opens a detail screen only when ID, name and type are all non-empty. Type "0" opens
     * CampaignDetailActivity and any other type opens PastCampaignDetailActivity, always with
     * isSignUp false. Whether or not a screen opens, the keys are removed and clear() empties the
     * whole CampaignActivity preferences, so the same campaign is not reopened on the next
     * onStart.
     */
    private void toCampaignActivity(String Id,String AcName,String type) {
        Log.e("TAG","toCampaignActivity");
        if (!Id.isEmpty() && !AcName.isEmpty()&&!type.isEmpty() ) {
            Intent intent;
            if(type.equals("0")) {
                intent = new Intent(this, CampaignDetailActivity.class);
            }else{
                intent = new Intent(this, PastCampaignDetailActivity.class);
            }
            intent.putExtra("activityID", Id);
            intent.putExtra("activityName", AcName);
            intent.putExtra("isSignUp", false);
            startActivity(intent);
            Log.e("TAG","toCampaignActivity is ok");

        }
        SharedPreferences.Editor editor = activity.edit();
        editor.remove("CampaignActivityID");
        editor.remove("CampaignActivityName");
        editor.remove("CampaignActivityTYPE");
        editor.clear();
        editor.apply();
        editor.commit();
    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        try {
            int status = json.getInt("Status");
            // Replies whose Status is not 1 are ignored; the rest are handled by their request
            // path.
            if (1 == status) {
                switch (url) {
                    case "/api/Cloud/GetRongToken":
                        Gson gson = new Gson();
                        RongIMTokenEntity entity = gson.fromJson(json.toString(), RongIMTokenEntity.class);
                        break;
                    case "/api/Integration/My":
                        // Integration is read as a long and saved as the float MyPoints, and
                        // redeemProportion is saved only when non-empty. All reads happen before
                        // apply, so a missing Result, Integration, rankPer or redeemProportion
                        // throws JSONException and nothing from that reply is saved.
                        JSONObject jo = json.getJSONObject("Result");
                        float points = jo.getLong("Integration");
                        String rankPer = jo.getString("rankPer");
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putFloat("MyPoints", points);
                        editor.putString("rankPer",rankPer);
                        if(!TextUtils.isEmpty(jo.getString("redeemProportion"))) {
                            editor.putFloat("redeemProportion", Float.valueOf(jo.getString("redeemProportion")));
                        }
                        editor.apply();

                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        mTabHome = (LinearLayout) findViewById(R.id.bottom_home);
        mTabKind = (LinearLayout) findViewById(R.id.bottom_kind);
        mTabCart = (LinearLayout) findViewById(R.id.bottom_campaign);
        mTabMyself = (RelativeLayout) findViewById(R.id.bottom_cart);
        mTabCampaign = (LinearLayout) findViewById(R.id.id_bottom_myself);

        mImgHome = (ImageView) findViewById(R.id.bottom_home_img);
        mImgCampaign = (ImageView) findViewById(R.id.bottom_campaign_img);
        mImgKind = (ImageView) findViewById(R.id.bottom_kind_img);
        mImgMyself = (ImageView) findViewById(R.id.id_bottom_myself_img);
        mImgCart = (ImageView) findViewById(R.id.id_bottom_cart_img);

        mCart_count = (TextView) findViewById(R.id.id_bottom_cart_count);

        txt_home = (TextView) findViewById(R.id.tv_bottom_home);
        txt_campaign = (TextView) findViewById(R.id.tv_bottom_campaign);
        txt_kind = (TextView) findViewById(R.id.tv_bottom_kind);
        txt_cart = (TextView) findViewById(R.id.tv_bottom_cart);
        txt_myself = (TextView) findViewById(R.id.tv_bottom_myself);

    }

    /**
     * Shows tab i and colours its label within one fragment transaction. Each field is first
     * recovered by its tag, so fragments the FragmentManager restored after recreation are reused
     * rather than added twice. Then every existing tab is hidden and the chosen one is shown, or
     * is created and added under its tag the first time. An index outside 0 to 4 leaves every tab
     * hidden and every label reset.
     */
    private void setSelect(int i) {
//      获取一个FragmentManager
        FragmentManager fm = getSupportFragmentManager();
//      开启事务
        FragmentTransaction transaction = fm.beginTransaction();
        if (mTab01 == null) mTab01 = fm.findFragmentByTag("tab01");
        if (mTab02 == null) mTab02 = fm.findFragmentByTag("tab02");
        if (mTab03 == null) mTab03 = fm.findFragmentByTag("tab03");
        if (mTab04 == null) mTab04 = fm.findFragmentByTag("tab04");
        if (mTab05 == null) mTab05 = fm.findFragmentByTag("tab05");
//      隐藏所有的Fragment
        hideFragment(transaction);
//      把所有图片和标题初始化为非选中状态
        resetImgs();
        resettext();

        // Index to tab: 0 Home, 1 Campaign, 2 Shop, 3 OneBuyFragment, 4 Myself; tab 2 changes only
        // its label colour, not an icon.
        switch (i) {
            case 0:
               //设置标题颜色
                txt_home.setTextColor(getResources().getColor(mainTextColor));

                if (mTab01 == null) {
                    //如果fragment为空的话，就在下面创先一个新的fragment
                    Log.i("tag", "mTab01 is null");
                    mTab01 = new Home();
                    //添加到Fragment管理器中
                    transaction.add(R.id.home_viewpager, mTab01, "tab01");
                } else {
                    //如果不是空的话，直接把它显示出来即可
                    Log.i("tag", "mTab01 not null");
                    transaction.show(mTab01);
                    Log.i("tag", "show 01 is ok");
                }
                if(mTab02!=null){
                    transaction.hide(mTab02);
                }
                if(mTab04!=null){
                    transaction.hide(mTab04);
                }
                if(mTab05!=null){
                    transaction.hide(mTab05);
                }
                mImgHome.setBackgroundResource(R.mipmap.bottom_home_click);
                break;
            case 1:
                //设置标题颜色
                txt_campaign.setTextColor(getResources().getColor(mainTextColor));
                if (mTab02 == null) {
                    //如果fragment为空的话，就在下面创先一个新的Fragment
                    mTab02 = new Campaign();
                    Log.i("tag", "mTab02 is null");
                    //添加到Fragment管理器中
                    transaction.add(R.id.home_viewpager, mTab02, "tab02");
                } else {
                    //如果不是空的话，直接把它显示出来即可
                    Log.i("tag", "mTab02 not null");
                    transaction.show(mTab02);
                    Log.i("tag", "show 02 is ok");
                }
                if(mTab01!=null){
                    transaction.hide(mTab01);
                }
                if(mTab04!=null){
                    transaction.hide(mTab04);
                }
                if(mTab05!=null){
                    transaction.hide(mTab05);
                }

                mImgCampaign.setBackgroundResource(R.mipmap.bottom_grade_click);
                break;
            case 2:
                txt_kind.setTextColor(getResources().getColor(mainTextColor));
                if (mTab03 == null) {
                    mTab03 = new Shop();
                    transaction.add(R.id.home_viewpager, mTab03, "tab03");
                } else {
                    transaction.show(mTab03);
                }
                break;
            case 3:
                txt_cart.setTextColor(getResources().getColor(mainTextColor));
                if (mTab04 == null) {
                    Log.i("tag", "mTab04 is null");
                    mTab04 = new OneBuyFragment ();
                    transaction.add(R.id.home_viewpager, mTab04, "tab04");
                } else {
                    Log.i("tag", "mTab04 not null");
                    transaction.show(mTab04);
                    Log.i("tag", "show 04 is ok");
                }
                if(mTab01!=null){
                    transaction.hide(mTab01);
                    Log.i("tag", "mTab01 not null");
                }
                if(mTab02!=null){
                    transaction.hide(mTab02);
                }
                if(mTab05!=null){
                    transaction.hide(mTab05);
                }
                mImgCart.setBackgroundResource(R.mipmap.bottom_shop_click);
                break;

            case 4:
                txt_myself.setTextColor(getResources().getColor(mainTextColor));
                if (mTab05 == null) {
                    mTab05 = new Myself();
                    transaction.add(R.id.home_viewpager, mTab05, "tab05");
                } else {
                    transaction.show(mTab05);
                }

                if(mTab01!=null){
                    transaction.hide(mTab01);
                }
                if(mTab02!=null){
                    transaction.hide(mTab02);
                }
                if(mTab04!=null){
                    transaction.hide(mTab04);
                }


                mImgMyself.setBackgroundResource(R.mipmap.bottom_my_click);
                break;

        }
//      提交事务
        transaction.commit();
    }

    /**
     * Hides every tab fragment created so far; the caller then shows or adds exactly one for
     * indexes 0 to 4.
     */
    private void hideFragment(FragmentTransaction transaction) {
//      如果此fragment不为空的话 ，就隐藏起来
        if (mTab01 != null) {
            transaction.hide(mTab01);
        }
        if (mTab02 != null) {
            transaction.hide(mTab02);
        }
        if (mTab03 != null) {
            transaction.hide(mTab03);
        }
        if (mTab04 != null) {
            transaction.hide(mTab04);
        }
        if (mTab05 != null) {
            transaction.hide(mTab05);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottom_home:
                setSelect(0);
                FromWhere = 0;
                break;
            case R.id.bottom_campaign:
                setSelect(1);
                FromWhere = 1;
                break;
            case R.id.bottom_kind:
                setSelect(2);
                FromWhere = 2;
                break;
            case R.id.bottom_cart:
                setSelect(3);
                FromWhere = 3;
                break;
            case R.id.id_bottom_myself:
                FromWhere = 4;
                setSelect(4);
                break;
        }
    }

    /**
     * Resets four icons to their unselected image; the bottom_kind icon is not switched here or in
     * setSelect.
     */
    private void resetImgs() {
        mImgHome.setBackgroundResource(R.mipmap.bottom_home_noclick);
        mImgCampaign.setBackgroundResource(R.mipmap.bottom_grade_noclick);
        mImgCart.setBackgroundResource(R.mipmap.bottom_shop_noclick);
        mImgMyself.setBackgroundResource(R.mipmap.bottom_my_noclick);
    }
    /**
     * Every label gets the same unselected colour before setSelect colours the chosen one.
     */
    private void resettext(){
        txt_home.setTextColor(0xff666666);
        txt_campaign.setTextColor(0xff666666);
        txt_kind.setTextColor(0xff666666);
        txt_cart.setTextColor(0xff666666);
        txt_myself.setTextColor(0xff666666);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("log","cao");
    }


    @Override
    protected void initViewsAndEvents() {
        // initView must come first, because initEvent attaches listeners to the views it finds and
        // sets sp.
        initView();
        initEvent();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    protected void dialog() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("确定要退出吗？");
        dialog.setTitle("提示");
        dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        dialog.create().show();
    }

    @Override
    public void changeFragment() {
        setSelect(1);
        FromWhere = 1;
    }

    @Override
    public void changeFragment2() {
        // Switches to tab 3 (OneBuyFragment) and records it in FromWhere.
        setSelect(3);
        FromWhere=3;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public void changeFragment3(int i) {
        setSelect(i);
        FromWhere = i;
    }
}
