/*
 * Hosts four tab fragments in one container and switches among them from a bottom bar of four
 * icon-and-label buttons. setSelect is the single switch point. It hides every cached fragment,
 * resets all icons and label colours, and records the tab in FromWhere. It then shows or lazily
 * creates the chosen fragment and highlights its button. The starting tab comes from the fromWhere
 * extra read in initView, and onStart reapplies FromWhere so the last chosen tab reappears
 * whenever the activity restarts. Separately, onClientSuccess turns a Status 1 reply into a token,
 * and connect passes that token to RongIM.
 */
package com.altenex.propertymanagementhelper.neighborhood;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.application.PMHelperApplication;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.RongIMTokenEntity;
import com.altenex.propertymanagementhelper.neighborhood.fragment.Community;
import com.altenex.propertymanagementhelper.neighborhood.fragment.ContantFragment;
import com.altenex.propertymanagementhelper.neighborhood.fragment.MyNeighborh;
import com.altenex.propertymanagementhelper.neighborhood.fragment.NeighborhCampaign;
import com.altenex.propertymanagementhelper.neighborhood.fragment.Vicinity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 邻里
 */

public class NeighborhActivity extends BaseAppCompatActivity implements NeighborhCampaign.onFragmentListener, Community.onFragmentListener, MyNeighborh.onFragmentListener, Vicinity.onFragmentListener {

    /**
     * Every tab fragment is added to this FrameLayout. The binder sets this field and the other
     * bound views before they are used.
     */
    @Bind(R.id.neighborhHome_viewpager)
    FrameLayout neighborhHomeViewpager;
    @Bind(R.id.id_Neighborhbottom_campaign_img)
    ImageView idNeighborhbottomCampaignImg;
    @Bind(R.id.id_Neighborhbottom_campaign_tv)
    TextView idNeighborhbottomCampaignTv;
    @Bind(R.id.id_Neighborhbottom_campaign)
    LinearLayout idNeighborhbottomCampaign;
    @Bind(R.id.id_Neighborhbottom_community_img)
    ImageView idNeighborhbottomCommunityImg;
    @Bind(R.id.id_Neighborhbottom_community_tv)
    TextView idNeighborhbottomCommunityTv;
    @Bind(R.id.id_Neighborhbottom_community)
    LinearLayout idNeighborhbottomCommunity;
    @Bind(R.id.id_id_Neighborhbottom_vicinity_img)
    ImageView idIdNeighborhbottomVicinityImg;
    @Bind(R.id.id_Neighborhbottom_vicinity_tv)
    TextView idNeighborhbottomVicinityTv;
    @Bind(R.id.id_Neighborhbottom_vicinity)
    LinearLayout idNeighborhbottomVicinity;
    @Bind(R.id.id_Neighborhbottom_myself_img)
    ImageView idNeighborhbottomMyselfImg;
    @Bind(R.id.id_Neighborhbottom_myself_tv)
    TextView idNeighborhbottomMyselfTv;
    @Bind(R.id.id_Neighborhbottom_myself)
    LinearLayout idNeighborhbottomMyself;
    /**
     * Holds a colour resource id, which is resolved with getResources().getColor at each use.
     */
    private int mainTextColor = R.color.colorPrimaryMain;
    /**
     * Holds a colour value that is passed straight to setTextColor. Unlike mainTextColor, it must
     * not be resolved as a resource.
     */
    private int defaultTextColor = 0xFF666666;
    /**
     * Records the currently selected tab, 1 to 4 in normal use. It defaults to 1, is replaced by
     * the fromWhere extra in initView, and is updated by every setSelect call.
     */
    private int FromWhere = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_neighbor;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Values other than 2, 3 and 4 fall back to tab 1. For example, a fromWhere extra of 0 or
        // 7 shows NeighborhCampaign and stores 1.
        if (FromWhere == 4) {
            setSelect(4);
        } else if (FromWhere == 3) {
            setSelect(3);
        } else if (FromWhere == 2) {
            setSelect(2);
        } else {
            setSelect(1);
            FromWhere = 1;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing extra yields 1. The value is only stored here and is applied by onStart.
        FromWhere = getIntent().getIntExtra("fromWhere", 1);
    }

    @Override
    protected void initEvent() {
        // Registers a new MyReceivePushMessageListener with RongIM each time this runs.
        RongIM.setOnReceiveMessageListener(new MyReceivePushMessageListener());


    }

    /**
     * Caches the tab fragments: Tab01 is NeighborhCampaign, Tab02 is Community, Tab03 is
     * ContantFragment and Tab04 is MyNeighborh. Each stays null until setSelect creates it or
     * finds it by tag.
     */
    Fragment Tab01;
    Fragment Tab02;
    Fragment Tab03;
    Fragment Tab04;


    @OnClick({R.id.id_Neighborhbottom_campaign, R.id.id_Neighborhbottom_community, R.id.id_Neighborhbottom_vicinity, R.id.id_Neighborhbottom_myself})
    public void onClick(View view) {
        // Maps the four bottom-bar containers to tabs 1 to 4 and ignores any other id.
        switch (view.getId()) {
            case R.id.id_Neighborhbottom_campaign:
                setSelect(1);
                break;
            case R.id.id_Neighborhbottom_community:
                setSelect(2);
                break;
            case R.id.id_Neighborhbottom_vicinity:
                setSelect(3);
                break;
            case R.id.id_Neighborhbottom_myself:
                setSelect(4);
                break;
            default:
                break;
        }
    }

    private void setSelect(int i) {
        FragmentManager fm = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager restores the earlier fragments but
        // these fields start null. Looking the fragments up by tag prevents adding a second copy
        // of a tab.
        if (Tab01 == null) Tab01 = fm.findFragmentByTag("Tab01");
        if (Tab02 == null) Tab02 = fm.findFragmentByTag("Tab02");
        if (Tab03 == null) Tab03 = fm.findFragmentByTag("Tab03");
        if (Tab04 == null) Tab04 = fm.findFragmentByTag("Tab04");

        // 开启一个Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();

        // 先隐藏掉所有的Fragment，以免出现多个碎片重叠的情况
        hideFragment(transaction);

        // Resets every icon and label first, so only the button highlighted below ends up
        // selected. Without this step the previously chosen tab would keep its highlight.
        resetImgs();
        resettext();

        // The tab is recorded before the switch, so even an unknown i is stored, and onStart later
        // maps it to 1.
        FromWhere = i;

        switch (i) {
            case 1:
                idNeighborhbottomCampaignTv.setTextColor(getResources().getColor(mainTextColor));
                // On the first visit the fragment is created and added under tag Tab01, which the
                // tag lookup above relies on. Later visits just show it, so its state survives tab
                // switches. For example, a first setSelect(2) adds Community as Tab02, and a
                // following setSelect(1) hides Tab02 and adds NeighborhCampaign.
                if (Tab01 == null) {
                    Tab01 = new NeighborhCampaign();
                    transaction.add(R.id.neighborhHome_viewpager, Tab01, "Tab01");
                } else {
                    transaction.show(Tab01);
                }
                if (Tab02 != null) {
                    transaction.hide(Tab02);
                }

                if (Tab04 != null) {
                    transaction.hide(Tab04);
                }

                if (Tab03 != null) {
                    transaction.hide(Tab03);
                }

                idNeighborhbottomCampaignImg.setBackgroundResource(R.mipmap.neighborh_campaign_selected);
                break;
            case 2:
                idNeighborhbottomCommunityTv.setTextColor(getResources().getColor(mainTextColor));
                if (Tab02 == null) {
                    Tab02 = new Community();
                    transaction.add(R.id.neighborhHome_viewpager, Tab02, "Tab02");
                } else {
                    transaction.show(Tab02);
                }
                if (Tab01 != null) {
                    transaction.hide(Tab01);
                }

                if (Tab04 != null) {
                    transaction.hide(Tab04);
                }

                if (Tab03 != null) {
                    transaction.hide(Tab03);
                }
                idNeighborhbottomCommunityImg.setBackgroundResource(R.mipmap.neighborh_community_selected);
                break;
            case 3:
                idNeighborhbottomVicinityTv.setTextColor(getResources().getColor(mainTextColor));
                if (Tab03 == null) {
                    Tab03 = new ContantFragment();
                    transaction.add(R.id.neighborhHome_viewpager, Tab03, "Tab03");
                } else {
                    transaction.show(Tab03);
                }
                if (Tab01 != null) {
                    transaction.hide(Tab01);
                }
                if (Tab02 != null) {
                    transaction.hide(Tab02);
                }
                if (Tab04 != null) {
                    transaction.hide(Tab04);
                }
                idIdNeighborhbottomVicinityImg.setBackgroundResource(R.mipmap.neighborh_found_selected);
                break;
            case 4:
                idNeighborhbottomMyselfTv.setTextColor(getResources().getColor(mainTextColor));
                if (Tab04 == null) {
                    Tab04 = new MyNeighborh();
                    transaction.add(R.id.neighborhHome_viewpager, Tab04, "Tab04");
                } else {
                    transaction.show(Tab04);
                }
                if (Tab01 != null) {
                    transaction.hide(Tab01);
                }
                if (Tab02 != null) {
                    transaction.hide(Tab02);
                }
                if (Tab03 != null) {
                    transaction.hide(Tab03);
                }
                idNeighborhbottomMyselfImg.setBackgroundResource(R.mipmap.set_selected);
                break;
            // An i outside 1 to 4 leaves every fragment hidden and no button highlighted.
            default:
                break;
        }
        // The hides, adds and shows all take effect together when this commit is executed, which
        // happens asynchronously.
        transaction.commit();
    }

    private void resettext() {
        idNeighborhbottomCampaignTv.setTextColor(defaultTextColor);
        idNeighborhbottomCommunityTv.setTextColor(defaultTextColor);
        idNeighborhbottomVicinityTv.setTextColor(defaultTextColor);
        idNeighborhbottomMyselfTv.setTextColor(defaultTextColor);
    }

    /**
     * 重置图片的状态
     */
    private void resetImgs() {
        idNeighborhbottomCampaignImg.setBackgroundResource(R.mipmap.neighborh_campaign_noclick);
        idNeighborhbottomCommunityImg.setBackgroundResource(R.mipmap.neighborh_community_noclick);
        idIdNeighborhbottomVicinityImg.setBackgroundResource(R.mipmap.neighborh_found_noclick);
        idNeighborhbottomMyselfImg.setBackgroundResource(R.mipmap.set);
    }

    /**
     * Hides only fragments that already exist, because a null tab has never been added.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (Tab01 != null) {
            transaction.hide(Tab01);
        }
        if (Tab02 != null) {
            transaction.hide(Tab02);
        }
        if (Tab03 != null) {
            transaction.hide(Tab03);
        }
        if (Tab04 != null) {
            transaction.hide(Tab04);
        }

    }


    @Override
    protected void onClientSuccess(String url, JSONObject response) {

        try {
            // A missing Status key throws JSONException, which is only printed. Any status other
            // than 1 is ignored.
            int status = response.getInt("Status");
            if (1 == status) {
                Gson gson = new Gson();
                // Gson re-parses the full response text, so the reply must match
                // RongIMTokenEntity's shape. The url argument is not checked, so any request
                // answered with Status 1 reaches this step.
                RongIMTokenEntity mRongIMTokenEntity = gson.fromJson(response.toString(), RongIMTokenEntity.class);
                connect(mRongIMTokenEntity.getResult().getToken());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void initViewsAndEvents() {
        // initView runs before initEvent, so FromWhere is read from the intent before the receive
        // listener is registered.
        initView();
        initEvent();
    }


    @Override
    public void setFragmentListener() {
        finish();
    }

    private void getRongIMtoken() {
        // Requests the token through the base-class helper. onClientSuccess expects the reply to
        // carry Status and a result token.
        startGetClientWithAtuh("/api/Cloud/GetRongToken");
    }


    private void connect(String token) {
        // Compares the current process name with the package name, so only the process named after
        // the package connects and other processes of the app skip the call.
        if (getApplicationInfo().packageName.equals(PMHelperApplication.getCurProcessName(getApplicationContext()))) {
            // Each outcome is only logged under the tag LoginActivity, and an incorrect token or
            // an error is not retried.
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    Log.d("LoginActivity", "--onTokenIncorrect");
                }

                @Override
                public void onSuccess(String userid) {
                    Log.d("LoginActivity", "--onSuccess" + userid);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.d("LoginActivity", "--onError" + errorCode);
                }
            });
        }
    }
}
