/*
 * Shows neighborhood activities under three tabs (new, ended and started) that share one
 * FrameLayout container, together with a control to start a new activity and a back control.
 * setSelect creates each tab fragment on first use or reuses an existing one through the
 * activity's support FragmentManager, hides the other tabs and highlights the matching title.
 * resetImgsAndTexts and the clickTitle methods handle all the title styling. A broadcast receiver
 * registered in initEvent for the "refresh" action tells the new-activities tab to reload its
 * list, and onDestroy unregisters it.
 */
package com.altenex.propertymanagementhelper.neighborhood.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseFragment;
import com.altenex.propertymanagementhelper.neighborhood.campaign.fragment.EndedCampaignFragment;
import com.altenex.propertymanagementhelper.neighborhood.campaign.fragment.NewCampaignFragment;
import com.altenex.propertymanagementhelper.neighborhood.campaign.fragment.StartingCampaignFragment;
import com.altenex.propertymanagementhelper.neighborhood.campaign.release.ReleaseCampaignActivity;

import org.json.JSONObject;

/**
 * 邻居活动的展示界面
 */
public class NeighborhCampaign extends BaseFragment {


    @Bind(R.id.id_neighborhTop_title)
    TextView idNeighborhTopTitle;
    @Bind(R.id.id_neighborhTop_title3)
    TextView idNeighborhTopTitle3;
    @Bind(R.id.id_neighborhTop_title2)
    TextView idNeighborhTopTitle2;
    @Bind(R.id.id_neighborhTop_back)
    ImageButton idNeighborhTopBack;
    @Bind(R.id.id_neighborhTop_left)
    LinearLayout idNeighborhTopLeft;
    @Bind(R.id.id_neighborhTop_rightText)
    TextView idNeighborhTopRightText;
    @Bind(R.id.id_neighborhTop_right)
    LinearLayout idNeighborhTopRight;
    @Bind(R.id.id_neighborhCampaign_viewpager)
    FrameLayout idNeighborhCampaignViewpager;

    /**
     * The cached tab fragments stay null until setSelect first creates them or finds them in the
     * activity's FragmentManager under the tags tab01, tab02 and tab03.
     */
    NewCampaignFragment mTab01;
    EndedCampaignFragment mTab02;
    StartingCampaignFragment mTab03;

    private onFragmentListener listener;

    /**
     * Sets which tab is shown on first load. It uses the same numbers onClick passes to setSelect:
     * 1 for new, 2 for ended, 3 for started.
     */
    int FromWhere = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_neighborh_campaign;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    /**
     * This fragment sends no requests, so this handler has nothing to do.
     */
    @Override
    protected void onClientSuccess(String url, JSONObject result) {

    }

    @Override
    protected void initView() {

        idNeighborhTopBack.setVisibility(View.VISIBLE);

        idNeighborhTopRightText.setText("发起活动");
        idNeighborhTopRightText.setVisibility(View.VISIBLE);

    }

    /**
     * Shows the initial tab, then registers the receiver on the host activity; onDestroy
     * unregisters it from that same activity.
     */
    @Override
    protected void initEvent() {

        setSelect(FromWhere);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh");
        getActivity().registerReceiver(broadcastReceiver,intentFilter);


    }

    /**
     * Only the new-activities tab reacts to refresh, and only once it exists; nothing in the
     * broadcast Intent is read.
     */
    private BroadcastReceiver broadcastReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(mTab01 != null)
                mTab01.refreshList();
        }
    };


    /**
     * title maps to 1 (new), title3 to 3 (started) and title2 to 2 (ended), matching tab03 as
     * StartingCampaignFragment and tab02 as EndedCampaignFragment.
     */
    @OnClick({R.id.id_neighborhTop_title, R.id.id_neighborhTop_title3, R.id.id_neighborhTop_title2,R.id.id_neighborhTop_left,R.id.id_neighborhTop_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_neighborhTop_title:
                //新活动列表
                setSelect(1);
                break;
            case R.id.id_neighborhTop_title3:
                //已开始活动列表
                setSelect(3);
                break;
            case R.id.id_neighborhTop_title2:
                //已结束活动列表
                setSelect(2);
                break;
            case R.id.id_neighborhTop_left:
                //点击返回
                if (listener != null) {
                    listener.setFragmentListener();
                }
                break;
            case R.id.id_neighborhTop_right:
                //点击发布活动
                Intent intent = new Intent(getActivity(), ReleaseCampaignActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * Example: if only tab01 has been added, setSelect(2) hides mTab01, creates an
     * EndedCampaignFragment, adds it under the tag tab02 and highlights title2, all in one
     * committed transaction. A value outside 1 to 3 still hides every tab and clears every
     * highlight, leaving no tab shown.
     */
    private void setSelect(int i) {
        // Uses the activity's FragmentManager, so the tab fragments and their tags are registered
        // at the activity level rather than inside this fragment.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        if (mTab01 == null)
            mTab01 = (NewCampaignFragment) fm.findFragmentByTag("tab01");
        if (mTab02 == null)
            mTab02 = (EndedCampaignFragment) fm.findFragmentByTag("tab02");
        if (mTab03 == null)
            mTab03 = (StartingCampaignFragment) fm.findFragmentByTag("tab03");
        //开启事务
        FragmentTransaction transaction = fm.beginTransaction();
        //隐藏所有的Fragment
        hideFragment(transaction);
        // Every title is reset first, so after the case below only the chosen title stays
        // highlighted.
        resetImgsAndTexts();
        switch (i) {
            case 1:

                if (mTab01 == null) {

                    mTab01 = new NewCampaignFragment();
                    transaction.add(R.id.id_neighborhCampaign_viewpager, mTab01, "tab01");
                } else {
                    transaction.show(mTab01);
                }
                if (null != mTab02)
                    transaction.hide(mTab02);

                if (null != mTab03)
                    transaction.hide(mTab03);
                clickTitle();
                break;
            case 2:

                if (mTab02 == null) {
                    mTab02 = new EndedCampaignFragment();
                    transaction.add(R.id.id_neighborhCampaign_viewpager, mTab02, "tab02");
                } else {
                    transaction.show(mTab02);
                }
                if (null != mTab01)
                    transaction.hide(mTab01);

                if (null != mTab03)
                    transaction.hide(mTab03);
                clickTitle2();
                break;
            case 3:

                if (mTab03 == null) {
                    mTab03 = new StartingCampaignFragment();
                    transaction.add(R.id.id_neighborhCampaign_viewpager, mTab03, "tab03");

                } else {
                    transaction.show(mTab03);
                }
                if (null != mTab01)
                    transaction.hide(mTab01);

                if (null != mTab02)
                    transaction.hide(mTab02);
                clickTitle3();
                break;
            default:
                break;
        }
        // commit schedules the transaction, and the adds, shows and hides take effect when the
        // manager runs it, not at this line.
        transaction.commit();//提交事务
    }


    /**
     * Hides each tab that exists. Hiding only changes whether a tab is visible; the fragment keeps
     * its view and state.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mTab01 != null) {
            transaction.hide(mTab01);
        }
        if (mTab02 != null) {
            transaction.hide(mTab02);
        }
        if (mTab03 != null) {
            transaction.hide(mTab03);
        }

    }

    /**
     * 将所有的标题设置成未被选中
     */
    private void resetImgsAndTexts() {

        // title and title2 get the left and right border drawables, while title3 gets the primary
        // color as its background; all three get white text.
        idNeighborhTopTitle.setBackgroundResource(R.drawable.neighborh_left_blue_title_border);
        idNeighborhTopTitle.setTextColor(getResources().getColor(R.color.main_white));

        idNeighborhTopTitle2.setBackgroundResource(R.drawable.neighborh_right_blue_title_border);
        idNeighborhTopTitle2.setTextColor(getResources().getColor(R.color.main_white));

        idNeighborhTopTitle3.setBackgroundResource(R.color.colorPrimaryMain);
        idNeighborhTopTitle3.setTextColor(getResources().getColor(R.color.main_white));


    }

    /**
     * The selected style reverses the colors: a white background with primary-colored text. Each
     * clickTitle method styles only its own title, so resetImgsAndTexts must run first to clear
     * the others.
     */
    private void clickTitle() {
        idNeighborhTopTitle.setBackgroundResource(R.color.main_white);
        idNeighborhTopTitle.setTextColor(getResources().getColor(R.color.colorPrimaryMain));

    }

    private void clickTitle2() {
        idNeighborhTopTitle2.setBackgroundResource(R.color.main_white);
        idNeighborhTopTitle2.setTextColor(getResources().getColor(R.color.colorPrimaryMain));

    }

    private void clickTitle3() {
        idNeighborhTopTitle3.setBackgroundResource(R.color.main_white);
        idNeighborhTopTitle3.setTextColor(getResources().getColor(R.color.colorPrimaryMain));
    }

    /**
     * getActivity() is still set here, because onDestroy runs before onDetach, so the receiver is
     * unregistered from the same activity it was registered on.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(broadcastReceiver);
    }

    /**
     * Replaces the listener that onAttach set; a later onAttach replaces it again.
     */
    public void addFragmentListener(onFragmentListener mLis) {
        this.listener = mLis;

    }

    // 容器Activity必须实现这个接口
    public interface onFragmentListener {

        /**
         * Invoked when the user taps the top-left back area.
         */
        void setFragmentListener();


    }

    /**
     * Throws IllegalStateException when the host context does not implement onFragmentListener;
     * otherwise the host becomes the listener that receives back taps.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // 如果外部容器Activity没有实现onFragmentListener接口
        // 则在这里将抛出异常
        if (context instanceof onFragmentListener) {
            listener = (onFragmentListener) context;
        } else {
            throw new IllegalStateException(
                    "Fragment所在的Activity必须实现接口");
        }
    }
}
