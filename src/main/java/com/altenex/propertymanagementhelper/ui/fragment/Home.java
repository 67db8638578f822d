/*
 * Runs the app's home screen. It shows a banner carousel and the newest bulletin for the chosen
 * estate, and a tab strip that swaps child fragments into a frame. Tiles open the repair, payment,
 * complaint and neighbour screens. Requests start through the base class helpers with a path, and
 * onClientSuccess dispatches each reply by that same path to update views or the shared
 * preferences in sp. The keys token, VillageID and VillageName are shared across the methods. A
 * "Searchinfo" broadcast, registered in onResume and dropped in onPause, changes the estate and
 * reloads. The host activity must implement onChangeFragment3, or onAttach throws.
 */
package com.altenex.propertymanagementhelper.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.application.PMHelperApplication;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.base.BaseFragment;
import com.altenex.propertymanagementhelper.bean.BannerEntity;
import com.altenex.propertymanagementhelper.bean.InfoListEntity;
import com.altenex.propertymanagementhelper.bean.RongIMTokenEntity;
import com.altenex.propertymanagementhelper.holder.NetworkImageHolderView;
import com.altenex.propertymanagementhelper.neighborhood.NeighborhActivity;
import com.altenex.propertymanagementhelper.ui.activity.HomeBannerWebActivity;
import com.altenex.propertymanagementhelper.ui.activity.home.ChooseDefaultVillageActivity;
import com.altenex.propertymanagementhelper.ui.activity.home.complaint.ComplaintsActivity;
import com.altenex.propertymanagementhelper.ui.activity.home.like.LikeActivity;
import com.altenex.propertymanagementhelper.ui.activity.home.message.HomeInfoActivity;
import com.altenex.propertymanagementhelper.ui.activity.home.message.InfoListActivity;
import com.altenex.propertymanagementhelper.ui.activity.home.payment.PaymentHouseListActivity;
import com.altenex.propertymanagementhelper.ui.activity.home.payment.SearchCity2Activity;
import com.altenex.propertymanagementhelper.ui.activity.home.repair.RepairActivity;
import com.altenex.propertymanagementhelper.ui.activity.home.sign.ToSignDateWebActivity;
import com.altenex.propertymanagementhelper.ui.activity.login.SelectLoginActivity;
import com.altenex.propertymanagementhelper.ui.activity.shop.GoodsDetailActivity;
import com.altenex.propertymanagementhelper.ui.activity.shop.PayPhoneBillActivity;
import com.altenex.propertymanagementhelper.ui.fragment.newhome.DiscountShoppingFragment;
import com.altenex.propertymanagementhelper.ui.fragment.newhome.HappyDayFragment;
import com.altenex.propertymanagementhelper.ui.fragment.newhome.HealthFragment;
import com.altenex.propertymanagementhelper.ui.fragment.newhome.HighQualityLifeFragment;
import com.altenex.propertymanagementhelper.ui.fragment.newhome.HouseWorkFragment;
import com.altenex.propertymanagementhelper.ui.fragment.newhome.NeighborsCircleFragment;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import tools.TimeTool;
import tools.pulltorefresh.XScrollView;

/**
 * 首页
 */
public class Home extends BaseFragment {

    /**
     * Filled by Home$$ViewBinder.bind and set back to null by its unbind, so these are usable only
     * while the fragment's view is bound.
     */
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;

    @Bind(R.id.id_top_title)
    TextView idTopTitle;

    @Bind(R.id.id_top_rightImg)
    ImageView idTopRightImg;

    @Bind(R.id.id_top_right)
    LinearLayout idTopRight;

    @Bind(R.id.id_top_rightText)
    TextView idTopRightText;

    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;

    @Bind(R.id.id_top_Rlayout)
    RelativeLayout idTopRlayout;

    @Bind(R.id.id_top_lefttext)
    TextView idTopLeftText;

    @Bind(R.id.id_home_pull_refresh_scrollview)
    XScrollView mPullRefreshScrollView;

    @Bind(R.id.id_top_titlt_img)
    ImageView idTopTitleImg;

    /**
     * The banner and the fields below are looked up by hand in initView from the inflated
     * fragment_home_content layout, not through the view binder.
     */
    ConvenientBanner convenientBanner;//顶部广告栏控件

    LinearLayout idHomeMsgClick;//消息
    LinearLayout idHomeLike;//附近点赞
    LinearLayout idHomeMsgMore;//更多消息
    LinearLayout idHomePayment;//查看缴费信息
    LinearLayout idHomeFix;//报修
    LinearLayout idHomeComplain;//投诉建议
    TextView idHomeGotoPay;//马上缴费
    TextView idHomeMonthCount;//物业服务时长
    TextView idHomeMsgTitle;//消息标题
    TextView idHomeMsgTime;//消息发布时间
    ImageView idHomeMsg;//消息预览图
    ImageView idHomeGoshop;//去积分商城
    private CommonTabLayout idHomeTab;//服务模块选择
    private TextView idHomeMesgNum;
    private ImageView idHomeMesgHas;
    /**
     * Both are loaded in initEvent from the same rotate resource, one per tile group. The click
     * listeners in initView read these fields only when tapped, so loading them after initView
     * still works.
     */
    private Animation anim_1;   //定义动画
    private Animation anim_2;   //定义动画

    /**
     * Created in initEvent. Every server reply, success or error, uses it to end the
     * pull-to-refresh spinner one second later.
     */
    private Handler mHandler;//下拉刷新延时效果

    private RecyclerView idRecycleView;
    LinearLayoutManager linearLayoutManager;

    /**
     * Banner entries from the most recent GetList reply. The banner click handler indexes this
     * list by page position, so it must line up with img_list.
     */
    private List<BannerEntity.ResultEntity> list = new ArrayList<>();
    /**
     * Image addresses handed to the banner's setPages. LoadImgs clears it before each request, and
     * initImageLoader refills it from list.
     */
    private List<String> img_list = new ArrayList<>();

    /**
     * Drives the horizontal tab strip. A tap at position p selects child tab p + 1 in setSelect.
     */
    private HomeSelectItemAdapter recyclerAdaper;

    //切换到其他页面的回调
    private onChangeFragment3 onChangeFragment3;

    //定义不同类型广告栏内容
    private String TYPE_URL = "url";
    /**
     * A banner's content has the form type:value. The text before the first colon is compared with
     * these prefixes to pick the action.
     */
    private String TYPE_PRODUCT = "product";
    private String TYPE_ACTIVE = "active";
    /**
     * Values that may follow "active:", each matched exactly and case-sensitively. For example,
     * "active:likes" goes to toLikesActivity, and "active:One" asks the host to switch with type
     * 3.
     */
    private String ACTIVE_PAYMENT = "payment";//查询缴费信息
    private String ACTIVE_INTEGRATION = "integration";//积分商城
    private String ACTIVE_REPAIR = "estateRepair";//物业报修
    private String ACTIVE_COMMUNITY_ACTIVITY = "communityActivity";//邻里活动
    private String ACTIVE_COMMUNITY_CHAT = "neighborhoodChat";//邻里聊天
    private String ACTIVE_COMMUNITY_COMPLAINT = "ownersAspirations";//投诉建议
    private String ACTIVE_COMMUNITY_LIKES = "likes";//邻里点赞
    private String ACTIVE_ONE_BUY = "One";//一元夺宝

    private boolean hasMinPayment = false;

    /**
     * Created lazily by setSelect on first selection, then shown or hidden rather than recreated,
     * so each tab keeps its state while the user switches.
     */
    private HouseWorkFragment mTab01;//家务事
    private NeighborsCircleFragment mTab02;//邻里圈
    private HighQualityLifeFragment mTab03;//高品质生活
    private HealthFragment mTab04;//健康
    private HappyDayFragment mTab05;//快乐
    private DiscountShoppingFragment mTab06;//优惠购物

    /**
     * ID of the newest bulletin shown, or "" when there is none. It is null before the first
     * reply, and TextUtils.isEmpty treats that the same as empty.
     */
    private String Msg_id;//消息ID


    /**
     * Runs on every start. It asks for a fresh chat token, which ends in connect. It then copies
     * the stored login token into the inherited token field used by authenticated requests.
     */
    @Override
    public void onStart() {
        super.onStart();
        getRongIMtoken();
        Log.i("TAG", "home is start");

        if (!TextUtils.isEmpty(sp.getString("token", ""))) {
            token = sp.getString("token", "");
        }
        // Shows the stored estate name, or a placeholder prompt when no estate has been chosen
        // yet.
        idTopTitle.setText(sp.getString("VillageName", "请选择小区"));
    }

    /**
     * Receives the chosen estate as the extras villagename and villageid, stores both in sp, shows
     * the name, then reloads the banners and the bulletin.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads "isFrist" from the "start" preferences, defaulting to true. Both branches
            // store the same values; only the later one empties the banner before reloading.
            boolean isFirst = getActivity().getSharedPreferences("start", 0).getBoolean("isFrist", true);

            if (isFirst) {
                Bundle bundle = intent.getExtras();
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("VillageName", bundle.getString("villagename"));
                editor.putString("VillageID", bundle.getString("villageid"));
                editor.apply();
                idTopTitle.setText(bundle.getString("villagename"));

                LoadImgs();
                Log.e("TAG", "isFrist,home broadcastReceiver do nothing");
            } else {
                Log.e("TAG", "broadcastReceiver LoadImgs");

                Bundle bundle = intent.getExtras();
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("VillageName", bundle.getString("villagename"));
                editor.putString("VillageID", bundle.getString("villageid"));
                editor.apply();
                idTopTitle.setText(bundle.getString("villagename"));

                // Empties the page source and refreshes the banner so the old estate's images
                // disappear while the new list loads. The adapter check skips the refresh before
                // setPages has ever run.
                img_list.clear();
                if (null != convenientBanner.getViewPager().getAdapter()) {
                    convenientBanner.notifyDataSetChanged();
                }
                LoadImgs();
            }
            getInfoList();
        }
    };

    /**
     * Starts the banner request. The reply arrives in onClientSuccess under "/api/Banner/GetList",
     * which replaces list and calls initImageLoader.
     */
    private void LoadImgs() {
        list.clear();
        img_list.clear();
        RequestParams pp = new RequestParams();

        // Falls back to fixed coordinates when no stored location exists, so the request always
        // carries lng and lat.
        pp.put("lng", sp.getString("loc_lng", "121.64704"));
        pp.put("lat", sp.getString("loc_lat", "29.890771"));

        // The estate id is sent only when one is stored. Otherwise the server receives the
        // location alone.
        if (!TextUtils.isEmpty(sp.getString("VillageID", ""))) {
            Log.i("TAG", "sp.getStringVillageID==" + sp.getString("VillageID", ""));
            pp.put("id", sp.getString("VillageID", ""));
        }

        startGetClientWithHeaderParams("/api/Banner/GetList", pp);
    }

    /**
     * Requests the user's points. onClientSuccess stores Integration, rankPer and, when present,
     * redeemProportion in sp.
     */
    private void getPointSort() {
        startGetClientWithAtuh("/api/Integration/My");
    }

    /**
     * Sets up pull-to-refresh and makes the first load. Because it also loads without an estate,
     * LoadImgs then asks by location only, while getInfoList only logs.
     */
    @Override
    public void initEvent() {
        anim_1 = AnimationUtils.loadAnimation(context, R.anim.tween_rotate); //导入动画文件
        anim_2 = AnimationUtils.loadAnimation(context, R.anim.tween_rotate); //导入动画文件

        mHandler = new Handler();
        // Pulling down clears the banner and reloads both banners and the bulletin. Each reply
        // then ends the spinner through the delayed Runnable in onClientSuccess or onClientError.
        mPullRefreshScrollView.setIXScrollViewListener(new XScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                img_list.clear();
                if (null != convenientBanner.getViewPager().getAdapter()) {
                    convenientBanner.notifyDataSetChanged();
                }
                LoadImgs();
                getInfoList();
            }

            // Left empty because initView turns load-more off.
            @Override
            public void onLoadMore() {

            }
        });

        Log.i("TAG", "sp.getString(\"token\", \"\").isEmpty==" + TextUtils.isEmpty(sp.getString("token", "")));
        Log.i("TAG", "sp.getString(\"VillageID\", \"\")==" + sp.getString("VillageID", ""));

        LoadImgs();
        getInfoList();

    }

    /**
     * Shows the child fragment for tab i and hides the others in one transaction. The mapping is 1
     * to NeighborsCircleFragment (mTab02), 2 to HouseWorkFragment (mTab01), and 3 to 6 to mTab03
     * to mTab06. Any other value commits an empty transaction.
     */
    private void setSelect(int i) {
        //开启一个fragment事务
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // Uses the activity's fragment manager, so the child tabs are added to the view
        // id_homeFragment_frameLayout found in the activity's view hierarchy.
        FragmentTransaction transaction = fm.beginTransaction();
        //显示选中的Fragment，隐藏其余Fragment
        switch (i) {
            case 1:
                // First selection adds the fragment to the frame; later selections only show it.
                // Other tabs are hidden only if they have already been created.
                if (mTab02 == null) {
                    mTab02 = new NeighborsCircleFragment();
                    //将新的Fragment添加到fragment管理器中
                    transaction.add(R.id.id_homeFragment_frameLayout, mTab02);
                } else {

                    transaction.show(mTab02);
                }
                if (mTab01 != null) {
                    transaction.hide(mTab01);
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
                if (mTab06 != null) {
                    transaction.hide(mTab06);
                }
                break;
            // Same pattern for HouseWorkFragment. Tapping strip position 1 arrives here as i = 2.
            case 2:
                if (mTab01 == null) {
                    mTab01 = new HouseWorkFragment();
                    //将新的Fragment添加到fragment管理器中
                    transaction.add(R.id.id_homeFragment_frameLayout, mTab01);
                } else {

                    transaction.show(mTab01);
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
                if (mTab06 != null) {

                    transaction.hide(mTab06);
                }
                break;
            case 3:
                if (mTab03 == null) {
                    mTab03 = new HighQualityLifeFragment();
                    //将新的Fragment添加到fragment管理器中
                    transaction.add(R.id.id_homeFragment_frameLayout, mTab03);
                } else {

                    transaction.show(mTab03);
                }
                if (mTab01 != null) {
                    transaction.hide(mTab01);
                }
                if (mTab02 != null) {
                    transaction.hide(mTab02);
                }
                if (mTab04 != null) {
                    transaction.hide(mTab04);
                }
                if (mTab05 != null) {
                    transaction.hide(mTab05);
                }
                if (mTab06 != null) {

                    transaction.hide(mTab06);
                }
                break;
            case 4:
                if (mTab04 == null) {
                    mTab04 = new HealthFragment();
                    //将新的Fragment添加到fragment管理器中
                    transaction.add(R.id.id_homeFragment_frameLayout, mTab04);
                } else {

                    transaction.show(mTab04);
                }
                if (mTab01 != null) {
                    transaction.hide(mTab01);
                }
                if (mTab02 != null) {
                    transaction.hide(mTab02);
                }
                if (mTab03 != null) {
                    transaction.hide(mTab03);
                }
                if (mTab05 != null) {
                    transaction.hide(mTab05);
                }
                if (mTab06 != null) {

                    transaction.hide(mTab06);
                }
                break;
            case 5:
                if (mTab05 == null) {
                    mTab05 = new HappyDayFragment();
                    //将新的Fragment添加到fragment管理器中
                    transaction.add(R.id.id_homeFragment_frameLayout, mTab05);
                } else {

                    transaction.show(mTab05);
                }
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
                if (mTab06 != null) {

                    transaction.hide(mTab06);
                }
                break;
            case 6:
                if (mTab06 == null) {
                    mTab06 = new DiscountShoppingFragment();
                    //将新的Fragment添加到fragment管理器中
                    transaction.add(R.id.id_homeFragment_frameLayout, mTab06);
                } else {

                    transaction.show(mTab06);
                }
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
                break;
            default:
                break;
        }
        // commit schedules the add, show and hide steps, which run together on the main thread
        // afterwards.
        transaction.commit();
    }

    /**
     * Handles every successful HTTP reply, routed by the request path that started it.
     */
    @Override
    protected void onClientSuccess(String url, JSONObject jsonObject) {
        // Scheduled for every reply regardless of path or Status. The null check matters because
        // unbind may have cleared the scroll view before the second passes.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != mPullRefreshScrollView) {
                    mPullRefreshScrollView.stopRefresh();
                    mPullRefreshScrollView.setRefreshTime(getTime());
                }
            }
        }, 1000);

        try {
            // Only Status 1 is processed; any other status leaves the views as they were. A
            // missing field throws JSONException, which is printed, and the rest of that case is
            // skipped.
            int status = jsonObject.getInt("Status");
            if (1 == status) {
                switch (url) {
                    // Replaces list with the reply's Result and rebuilds the pages. For example,
                    // three entries give three looping pages.
                    case "/api/Banner/GetList":
                        Gson gson = new Gson();
                        list = gson.fromJson(jsonObject.toString(), BannerEntity.class).getResult();
                        initImageLoader();
                        break;
                    // Shows IsCalendarYear with a month suffix, so 12 becomes "12月". It then saves
                    // that value together with Month through saveMonthProgress.
                    case "/api/House/GetMinPayment":
                        JSONObject jj = jsonObject.getJSONObject("Result");
                        int s = jj.getInt("IsCalendarYear");
                        idHomeMonthCount.setText(s + "月");
                        int m = jj.getInt("Month");

                        saveMonthProgress(s, m);

                        break;
                    case "/api/Integration/My":
                        JSONObject jo = jsonObject.getJSONObject("Result");
                        // Integration is read as a long and stored as a float. A value such as
                        // 1234 becomes 1234.0.
                        float points = jo.getLong("Integration");
                        String rankPer = jo.getString("rankPer");

                        Log.i("TAG", "sfsdfsdfs");

                        SharedPreferences.Editor editor = sp.edit();
                        editor.putFloat("MyPoints", points);
                        editor.putString("rankPer", rankPer);
                        // A missing redeemProportion key throws before apply, so MyPoints and
                        // rankPer from this same reply are not saved either. An empty value skips
                        // only redeemProportion.
                        if (!TextUtils.isEmpty(jo.getString("redeemProportion"))) {
                            editor.putFloat("redeemProportion", Float.valueOf(jo.getString("redeemProportion")));
                        }
                        editor.apply();
                        break;
                    // Only the first entry of page 1 is shown, and its ID is kept for the message
                    // click. An empty page shows the error image and a "no bulletin" text, hides
                    // the time, and sets Msg_id to "".
                    case "/api/Bulletin/GetListByPage":
                        Gson msgGson = new Gson();
                        List<InfoListEntity.ResultEntity.DataEntity> msglist = msgGson.fromJson(jsonObject.toString(), InfoListEntity.class).getResult().getData();
                        if (msglist.size() > 0) {
                            Glide.with(getActivity()).load(msglist.get(0).getImage()).error(R.mipmap.info_error).into(idHomeMsg);
                            idHomeMsgTitle.setText(msglist.get(0).getTitle());
                            // The creation time is formatted with the pattern year/month/day
                            // hour:minute for display.
                            idHomeMsgTime.setText(TimeTool.getTimeStamp2Date(msglist.get(0).getCreateTime(), "yyyy/MM/dd HH:mm"));
                            idHomeMsgTime.setVisibility(View.VISIBLE);
                            Msg_id = msglist.get(0).getID();
                        } else {
                            Glide.with(getActivity()).load(R.mipmap.info_error).error(R.mipmap.info_error).into(idHomeMsg);
                            idHomeMsgTitle.setText("暂无公告");
                            idHomeMsgTime.setText("");
                            idHomeMsgTime.setVisibility(View.GONE);
                            Msg_id = "";
                        }
                        break;
                    // Passes the token from the reply to connect, which opens the chat connection.
                    case "/api/Cloud/GetRongToken":
                        Gson tokenGson = new Gson();
                        RongIMTokenEntity entity = tokenGson.fromJson(jsonObject.toString(), RongIMTokenEntity.class);
                        connect(entity.getResult().getToken());

                        break;
                    default:
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The first argument is stored as VillageMaxMonth and the second as VillageMonth.
     */
    private void saveMonthProgress(int s, int m) {
        SharedPreferences.Editor monthEditor = sp.edit();
        monthEditor.putInt("VillageMonth", m);
        monthEditor.putInt("VillageMaxMonth", s);
        monthEditor.apply();

    }

    /**
     * Shows the stored maximum month count, using 24 when nothing has been saved, which displays
     * "24月".
     */
    private void showMonthProgress() {
        int s = sp.getInt("VillageMaxMonth", 24);
        int m = sp.getInt("VillageMonth", 0);
        Log.i("TAG", "showProgress==" + s + " " + m);

        idHomeMonthCount.setText(s + "月");
    }

    /**
     * A failed request only ends the refresh spinner after one second. The views keep what they
     * showed before.
     */
    @Override
    protected void onClientError(String url, Throwable throwable) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != mPullRefreshScrollView) {
                    mPullRefreshScrollView.stopRefresh();
                    mPullRefreshScrollView.setRefreshTime(getTime());
                }
            }
        }, 1000);
    }

    /**
     * 刷新时间
     */
    private String getTime() {
        // Formats the current time as month-day hour:minute with the China locale, for the
        // pull-to-refresh label.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date());
    }


    /**
     * Requests the months value only when logged in, copying the stored login token into the token
     * field first.
     */
    private void getMinPaymentHouse() {
        if (!TextUtils.isEmpty(sp.getString("token", ""))) {
            token = sp.getString("token", "");
            startGetClientWithAtuh("/api/House/GetMinPayment");//查询时长
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    /**
     * initView must run first: it creates the banner, the message views and the scroll content
     * that the loads and listeners use. The early load happens only when an estate is stored, and
     * initEvent loads once more.
     */
    @Override
    protected void initViewsAndEvents() {
        initView();
        if (!TextUtils.isEmpty(sp.getString("VillageID", ""))) {
            LoadImgs();
            getInfoList();
        }
        initEvent();

    }

    /**
     * Requests page 1 of the estate's bulletins. Without an estate it only logs, so the message
     * area keeps whatever it showed before.
     */
    private void getInfoList() {
        RequestParams ppp = new RequestParams();
        if (!TextUtils.isEmpty(sp.getString("VillageID", ""))) {
            Log.i("TAG", "sp.getStringVillageID==" + sp.getString("VillageID", ""));
            ppp.put("id", sp.getString("VillageID", ""));
            ppp.put("pageIndex", 1);
            startGetClientWithHeaderParams("/api/Bulletin/GetListByPage", ppp);
        } else {
            Log.e("TAG", "sp.getStringVillageID==null" + sp.getString("VillageID", ""));
        }
    }

    /**
     * Builds the scroll content in code. It inflates fragment_home_content, looks up its views,
     * sets up the tab strip and all tile listeners, and configures the top bar.
     */
    @Override
    public void initView() {
        mPullRefreshScrollView.setPullRefreshEnable(true);
        mPullRefreshScrollView.setPullLoadEnable(false);
        mPullRefreshScrollView.setAutoLoadEnable(false);
        mPullRefreshScrollView.setRefreshTime(getTime());

        // The inflated content is passed to the scroll view with setView below. Without a parent,
        // the root's own layout parameters from XML are not applied.
        View content = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_content, null);
        convenientBanner = (ConvenientBanner) content.findViewById(R.id.id_home_convenientBanner);
        idHomeMsgMore = (LinearLayout) content.findViewById(R.id.id_home_msg_more);
        idHomePayment = (LinearLayout) content.findViewById(R.id.id_home_payment);
        idHomeFix = (LinearLayout) content.findViewById(R.id.id_home_fix);
        idHomeComplain = (LinearLayout) content.findViewById(R.id.id_home_complain);
        idHomeMsgClick = (LinearLayout) content.findViewById(R.id.id_home_msg_click);
        idHomeLike = (LinearLayout) content.findViewById(R.id.id_home_like);
        idHomeGotoPay = (TextView) content.findViewById(R.id.id_home_gotopay);
        idHomeMonthCount = (TextView) content.findViewById(R.id.id_home_monthCount);
        idHomeMsgTitle = (TextView) content.findViewById(R.id.id_home_msg_title);
        idHomeMsgTime = (TextView) content.findViewById(R.id.id_home_msg_time);
        idHomeMsg = (ImageView) content.findViewById(R.id.id_home_msg);
        idHomeGoshop = (ImageView) content.findViewById(R.id.id_home_goshop);
        idHomeTab = (CommonTabLayout) content.findViewById(R.id.id_home_tab);
        idHomeMesgNum = (TextView) content.findViewById(R.id.id_home_liaotian_num);
        idHomeMesgHas = (ImageView) content.findViewById(R.id.id_home_liaotian_img);

        idRecycleView = (RecyclerView) content.findViewById(R.id.id_home_recycleview);
        idRecycleView.setFocusable(false);
        // A horizontal list, so the tab items scroll sideways inside the vertically scrolling
        // page.
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        idRecycleView.setItemAnimator(new DefaultItemAnimator());
        idRecycleView.setLayoutManager(linearLayoutManager);

        recyclerAdaper = new HomeSelectItemAdapter(getActivity());
        recyclerAdaper.addItemClickListener(new HomeSelectItemAdapter.onItemClickListener() {
            @Override
            public void setItemClick(int position) {
                // Positions are 0-based while setSelect's cases are 1-based. Position 0 therefore
                // shows NeighborsCircleFragment.
                setSelect(position + 1);
                recyclerAdaper.setSelectItem(position);
            }
        });
        idRecycleView.setAdapter(recyclerAdaper);


        mPullRefreshScrollView.setView(content);
        // Starts automatic paging at 5000 ms before any pages are set. initImageLoader later turns
        // it off when there are fewer than two banners.
        convenientBanner.startTurning(5000);

        //邻里界面放大缩小动画
        LinearLayout ll_baoxiu = (LinearLayout) content.findViewById(R.id.id_home_baoxiu);     //控件声明
        LinearLayout ll_jiaofei = (LinearLayout) content.findViewById(R.id.id_home_jiaofei);     //控件声明
        LinearLayout ll_xinsheng = (LinearLayout) content.findViewById(R.id.id_home_xinsheng);     //控件声明

        LinearLayout ll_shequhuodong = (LinearLayout) content.findViewById(R.id.id_home_shequhuodong);     //控件声明
        LinearLayout ll_liaotian = (LinearLayout) content.findViewById(R.id.id_home_liaotian);     //控件声明
        LinearLayout ll_dianzan = (LinearLayout) content.findViewById(R.id.id_home_dianzan);     //控件声明


        LinearLayout ll_jiawushi = (LinearLayout) content.findViewById(R.id.id_home_jiawushi);     //控件声明
        // Tapping the housework tile plays anim_1 on the repair, payment and complaint tiles. The
        // neighbour circle tile plays anim_2 on the activity and chat tiles only.
        ll_jiawushi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_baoxiu.startAnimation(anim_1);
                ll_jiaofei.startAnimation(anim_1);
                ll_xinsheng.startAnimation(anim_1);

            }
        });

        LinearLayout ll_linliquan = (LinearLayout) content.findViewById(R.id.id_home_linliquan);     //控件声明
        ll_linliquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_shequhuodong.startAnimation(anim_2);
                ll_liaotian.startAnimation(anim_2);

            }
        });

        ll_baoxiu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toRepairActivity();  //报修
            }
        });

        ll_jiaofei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPaymentHouseListActivity();    //缴费
            }
        });

        ll_xinsheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toComplaintsActivity();      //心声
            }
        });
        ll_shequhuodong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toNeighborCampaignActivity();
            }
        });
        // Resets the chat icon to its no-new-message image before leaving.
        // MyReceiveUnreadCountChangedListener switches it back when unread messages arrive.
        ll_liaotian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                idHomeMesgHas.setBackgroundResource(R.mipmap.icon_groups);
                toNeighborChatActivity();
            }
        });
        ll_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toLikesActivity();
            }
        });


        idHomePayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPaymentHouseListActivity();
            }
        });

        idHomeGotoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPaymentHouseListActivity();
            }
        });

        idHomeFix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toRepairActivity();
            }
        });

        idHomeComplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toComplaintsActivity();
            }
        });


        // Applies the same login and estate checks as toLikesActivity, but opens NeighborhActivity
        // without a fromWhere extra rather than LikeActivity.
        idHomeLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(sp.getString("token", ""))) {
                    showToast(getActivity(), "请先登录");
                    Intent intent_login = new Intent(getActivity(), SelectLoginActivity.class);
                    startActivity(intent_login);
                } else if (sp.getString("VillageID", "").isEmpty()) {
                    showToast(getActivity(), "请先选择小区");
                } else {
                    Intent intent_like = new Intent(context, NeighborhActivity.class);
                    startActivity(intent_like);
                }
            }
        });


        // Opens the bulletin detail only when a bulletin was loaded; otherwise a toast says there
        // is none.
        idHomeMsgClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(Msg_id)) {
                    Intent intent_msg = new Intent(getActivity(), HomeInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", Msg_id);
                    intent_msg.putExtras(bundle);
                    startActivity(intent_msg);
                } else {
                    showToast(getActivity(), "暂无公告");
                }
            }
        });

        // Opens the bulletin list for the stored estate, as the top bar's right button does.
        // Without an estate it only shows a toast.
        idHomeMsgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(sp.getString("VillageID", ""))) {
                    Intent intent_info = new Intent(context, InfoListActivity.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("village_id", sp.getString("VillageID", ""));
                    intent_info.putExtras(bundle2);
                    startActivity(intent_info);
                } else {
                    showToast(getActivity(), "请先选择小区");
                }
            }
        });

        idHomeGoshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGiftIntent();
            }
        });

        // Sets up the shared top bar. The back button shows a clock icon, and the left text reads
        // as a sign-in action, which onClick handles for the left container.
        idTopRight.setVisibility(View.VISIBLE);
        idTopTitleImg.setVisibility(View.VISIBLE);
        idTopBack.setVisibility(View.VISIBLE);
        idTopBack.setImageResource(R.mipmap.time);
        idTopRightText.setVisibility(View.VISIBLE);
        idTopRightImg.setImageResource(R.mipmap.message1);
        idTopRightImg.setVisibility(View.VISIBLE);
        idTopLeftText.setText("签到");
        idTopLeftText.setVisibility(View.VISIBLE);
    }

    /**
     * Checks in order: not logged in shows a toast and opens the login screen; no estate shows a
     * toast; otherwise LikeActivity opens. The chat and campaign helpers below use the same two
     * checks.
     */
    private void toLikesActivity() {
        if (TextUtils.isEmpty(sp.getString("token", ""))) {
            showToast(getActivity(), "请先登录");
            Intent intent_login = new Intent(getActivity(), SelectLoginActivity.class);
            startActivity(intent_login);
        } else if (sp.getString("VillageID", "").isEmpty()) {
            showToast(getActivity(), "请先选择小区");
        } else {
            Intent intent_like = new Intent(context, LikeActivity.class);
            startActivity(intent_like);
        }
    }

    private void toNeighborChatActivity() {
        if (TextUtils.isEmpty(sp.getString("token", ""))) {
            showToast(getActivity(), "请先登录");
            Intent intent_login = new Intent(getActivity(), SelectLoginActivity.class);
            startActivity(intent_login);
        } else if (sp.getString("VillageID", "").isEmpty()) {
            showToast(getActivity(), "请先选择小区");
        } else {
            Intent intent_like = new Intent(context, NeighborhActivity.class);
            // fromWhere 2 opens NeighborhActivity for chat, while toNeighborCampaignActivity
            // passes 1 for community activities.
            intent_like.putExtra("fromWhere", 2);
            startActivity(intent_like);
        }
    }

    private void toNeighborCampaignActivity() {
        if (TextUtils.isEmpty(sp.getString("token", ""))) {
            showToast(getActivity(), "请先登录");
            Intent intent_login = new Intent(getActivity(), SelectLoginActivity.class);
            startActivity(intent_login);
        } else if (sp.getString("VillageID", "").isEmpty()) {
            showToast(getActivity(), "请先选择小区");
        } else {
            Intent intent_like = new Intent(context, NeighborhActivity.class);
            intent_like.putExtra("fromWhere", 1);
            startActivity(intent_like);
        }
    }


    /**
     * Needs a login but no estate.
     */
    private void toComplaintsActivity() {
        if (TextUtils.isEmpty(sp.getString("token", ""))) {
            showToast(getActivity(), "请先登录");
            Intent intent_login = new Intent(getActivity(), SelectLoginActivity.class);
            startActivity(intent_login);
        } else {
            Intent intent_complain = new Intent(context, ComplaintsActivity.class);
            startActivity(intent_complain);
        }
    }

    /**
     * Opens the house list with type 2, with no login or estate check.
     */
    private void toPaymentHouseListActivity() {
        Intent intent_house = new Intent(getActivity(), PaymentHouseListActivity.class);
        Bundle bundle_house = new Bundle();
        bundle_house.putInt("type", 2);
        intent_house.putExtras(bundle_house);
        startActivity(intent_house);
    }

    /**
     * Needs a login but no estate, like toComplaintsActivity.
     */
    private void toRepairActivity() {
        if (TextUtils.isEmpty(sp.getString("token", ""))) {
            showToast(getActivity(), "请先登录");
            Intent intent_login = new Intent(getActivity(), SelectLoginActivity.class);
            startActivity(intent_login);
        } else {
            Intent intent_fix = new Intent(context, RepairActivity.class);
            startActivity(intent_fix);
        }
    }

    /**
     * Fills img_list from list and sets looping by count. Zero entries show one bundled
     * placeholder page, one entry shows a single still page, and two or more loop every 5000 ms.
     * setPages then runs again on every reply with the indicator and the click handler.
     */
    private void initImageLoader() {
        // The placeholder is added without clearing because LoadImgs already emptied img_list
        // before the request.
        if (list.size() == 0) {
            img_list.add("file:///android_asset/banner_err.png");
            if (null != convenientBanner.getViewPager().getAdapter()) {
                convenientBanner.notifyDataSetChanged();
            }
            convenientBanner.setCanLoop(false);
            convenientBanner.stopTurning();
        } else if (list.size() == 1) {
            img_list.clear();
            for (int i = 0; i < list.size(); i++) {
                img_list.add(list.get(i).getImage());
            }
            convenientBanner.setCanLoop(false);
            convenientBanner.stopTurning();
        } else {
            img_list.clear();
            for (int i = 0; i < list.size(); i++) {
                img_list.add(list.get(i).getImage());
            }
            convenientBanner.setCanLoop(true);
            convenientBanner.startTurning(5000);
        }

        convenientBanner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, img_list)
                //设置两个点图片作为翻页指示器
                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                        //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Log.i("TAG", "banner" + position);
                        // With zero entries the placeholder page has no matching item in list, so
                        // tapping it does nothing.
                        if (list.size() > 0) {
                            // Splits at the first colon only, so a value's own colons survive.
                            // "product:42" gives type "product" and id "42". With no colon,
                            // type_poi is -1, type is "" and the whole content becomes URI, which
                            // matches no branch.
                            int type_poi = list.get(position).getContent().indexOf(":");
                            String type = type_poi < 0 ? "" : list.get(position).getContent().substring(0, type_poi);
                            String URI = list.get(position).getContent().substring(type_poi + 1);
                            Log.i("TAG", ":==" + type_poi);
                            Log.i("TAG", "type==" + type);
                            Log.i("TAG", "content==" + URI);
                            try {
                                // A url value is opened in the in-app web screen.
                                if (type.equals(TYPE_URL)) {
                                    //网址没有 http:// 或 https:// 开头时才追加 http://
                                    if (!URI.startsWith("http://") && !URI.startsWith("https://")) {
                                        URI = "http://" + URI;
                                    }
                                    Intent intent = new Intent(getActivity(), HomeBannerWebActivity.class);
                                    intent.putExtra("url", URI);
                                    startActivity(intent);
                                } else if (type.equals(TYPE_ACTIVE)) {
                                    // An active value with no matching constant does nothing.
                                    if (URI.equals(ACTIVE_PAYMENT)) {
                                        toPaymentHouseListActivity();
                                    } else if (URI.equals(ACTIVE_INTEGRATION)) {
                                        // The integration value asks the host activity to switch
                                        // with type 1; the One value uses type 3.
                                        onChangeFragment3.changeFragment3(1);
                                    } else if (URI.equals(ACTIVE_REPAIR)) {
                                        toRepairActivity();
                                    } else if (URI.equals(ACTIVE_COMMUNITY_ACTIVITY)) {
                                        toNeighborCampaignActivity();
                                    } else if (URI.equals(ACTIVE_COMMUNITY_CHAT)) {
                                        toNeighborChatActivity();
                                    } else if (URI.equals(ACTIVE_COMMUNITY_COMPLAINT)) {
                                        toComplaintsActivity();
                                    } else if (URI.equals(ACTIVE_COMMUNITY_LIKES)) {
                                        toLikesActivity();
                                    } else if (URI.equals(ACTIVE_ONE_BUY)) {
                                        onChangeFragment3.changeFragment3(3);
                                    }
                                } else if (type.equals(TYPE_PRODUCT)) {
                                    // Opens the product whose id follows "product:". type 1 is
                                    // passed along to GoodsDetailActivity.
                                    Intent intent_goods = new Intent(getActivity(), GoodsDetailActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("goods_id", URI);
                                    bundle.putInt("type", 1);
                                    intent_goods.putExtras(bundle);
                                    startActivity(intent_goods);
                                }
                            } catch (Exception e) {
                                // Any exception from the chosen branch is printed and the tap is
                                // ignored.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Called by the generated binder's debounced listeners for the title, the left container and
     * the right container.
     */
    @OnClick({R.id.id_top_title, R.id.id_top_left, R.id.id_top_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_top_title:
                // Without a login, the title opens the city search with a back button. When logged
                // in, it opens the default estate picker.
                if (TextUtils.isEmpty(sp.getString("token", ""))) {
                    Intent intent = new Intent(getActivity(), SearchCity2Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("backBtn", true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ChooseDefaultVillageActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.id_top_left:
                if (TextUtils.isEmpty(sp.getString("token", ""))) {
                    showToast(getActivity(), "请先登录");
                    Intent intent_login = new Intent(getActivity(), SelectLoginActivity.class);
                    startActivity(intent_login);
                } else {
                    Intent intent_sign = new Intent(context, ToSignDateWebActivity.class);
                    startActivity(intent_sign);
                }
                break;
            case R.id.id_top_right:
                // Opens the bulletin list for the stored estate, the same as the "more messages"
                // tile.
                if (!TextUtils.isEmpty(sp.getString("VillageID", ""))) {
                    Intent intent_info = new Intent(context, InfoListActivity.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("village_id", sp.getString("VillageID", ""));
                    intent_info.putExtras(bundle2);
                    startActivity(intent_info);
                } else {
                    showToast(getActivity(), "请先选择小区");
                }
                break;
            default:
                break;
        }
    }


    /**
     * 积分商城
     */
    protected void onGiftIntent() {
        // When the "IsOpenMall" flag in the "update" preferences is true, the host switches with
        // type 3. Otherwise a logged-in user goes to PayPhoneBillActivity and others to the login
        // screen.
        if (getActivity().getSharedPreferences("update", 0).getBoolean("IsOpenMall", false)) {
            onChangeFragment3.changeFragment3(3);
        } else {
            if (TextUtils.isEmpty(sp.getString("token", ""))) {
                showToast(getActivity(), "请先登录");
                Intent intent_login = new Intent(getActivity(), SelectLoginActivity.class);
                startActivity(intent_login);
            } else {
                Intent intent_fix = new Intent(context, PayPhoneBillActivity.class);
                startActivity(intent_fix);
            }
        }
    }

    /**
     * A result code of 7 from a started activity empties the banner and reloads it for the current
     * estate.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (7 == resultCode) {
            img_list.clear();
            convenientBanner.notifyDataSetChanged();
            LoadImgs();
        }
    }

    private void addProgress() {
    }

    private void reduceProgress() {
    }

    private void resetProgress() {
    }

    /**
     * Registers the estate receiver on every resume; onPause removes it. While paused, the
     * fragment does not receive estate broadcasts.
     */
    @Override
    public void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Searchinfo");
        // Only this app's own estate screens may hand in the estate.
        BaseAppCompatActivity.registerOwnReceiver(getActivity(), broadcastReceiver, intentFilter);
        // Restarts paging only with two or more banners, the same rule initImageLoader uses for
        // looping.
        if (list.size() > 1) {
            convenientBanner.startTurning(5000);
        }
    }



    @Override
    public void onPause() {
        super.onPause();
        // Must stay paired with the registration in onResume. Unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(broadcastReceiver);
        //停止自动翻页
        convenientBanner.stopTurning();
    }

    /**
     * Implemented by the host activity. This fragment passes 1 for the integration banner and 3
     * for the one-yuan banner and the open mall.
     */
    public interface onChangeFragment3 {
        void changeFragment3(int type);
    }

    /**
     * Stores the host as the switch callback. A host without the interface fails here at attach
     * time instead of later on a banner or gift tap.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof onChangeFragment3) {
            onChangeFragment3 = (onChangeFragment3) activity;
        } else {
            throw new IllegalStateException("ShopFragment所在的Activity必须实现onChangeFragment接口");
        }
    }

    /**
     * Authenticated request for the chat token. The reply's token goes to connect through
     * onClientSuccess.
     */
    private void getRongIMtoken() {
        startGetClientWithAtuh("/api/Cloud/GetRongToken");
    }

    /**
     * 连接融云服务器，仅在主进程中进行。
     *
     * @param token 从服务端获取的用户身份令牌（Token）。
     */
    private void connect(String token) {

        // Compares the package name with the current process name. In any other process the token
        // is dropped and no connection is made.
        if (getActivity().getApplicationInfo().packageName.equals(PMHelperApplication.getCurProcessName(getActivity().getApplicationContext()))) {

            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                /**
                 * Token 错误。在调用 connect 传入的token参数不正确时。
                 */
                @Override
                public void onTokenIncorrect() {

                    Log.d("LoginActivity", "--onTokenIncorrect");
                }

                /**
                 * 连接融云成功
                 * @param userid 当前 token 对应的用户 id
                 */
                @Override
                public void onSuccess(String userid) {

                    Log.d("LoginActivity", "--onSuccess" + userid);
                    // Each successful connect, which happens after every onStart, installs fresh
                    // listener instances. The second one is limited to group conversations, and
                    // both update the same chat icon.
                    if (RongIM.getInstance() != null) {
                        Log.d("LoginActivity", "--onSuccess22" + userid);
                        RongIM.getInstance().setOnReceiveUnreadCountChangedListener(new MyReceiveUnreadCountChangedListener());
                        RongIM.getInstance().setOnReceiveUnreadCountChangedListener(new MyReceiveUnreadCountChangedListener(), Conversation.ConversationType.GROUP);
                    }

                }

                /**
                 * 连接融云失败
                 * @param errorCode 错误码
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                    Log.d("LoginActivity", "--onError" + errorCode);
                }
            });
        }
    }

    /**
     * An inner class, so it can change this fragment's chat icon directly.
     */
    public class MyReceiveUnreadCountChangedListener implements RongIM.OnReceiveUnreadCountChangedListener {

        @Override
        public void onMessageIncreased(int count) {
            Log.i("TAG", "onMessageIncreased: ==" + count);

            // Only a positive count switches to the new-message icon. Zero leaves it alone, and
            // the chat tile click resets it.
            if (count > 0) {
                idHomeMesgHas.setBackgroundResource(R.mipmap.icon_groups_has_msg);
            }
        }
    }

}
