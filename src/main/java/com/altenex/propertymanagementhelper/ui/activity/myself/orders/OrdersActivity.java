/*
 * Hosts the user's orders as five swipeable tabs, each an OrderFragment for one order status.
 * titles and types are paired by index to build the fragments, and the fragments list is where the
 * other methods find a tab's fragment: pay results go to the visible one and refresh requests to
 * the one at the given position.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.orders;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public class OrdersActivity extends BaseAppCompatActivity implements OnTabSelectListener,OrderFragment.RefreshOrderList {
    @Bind(R.id.id_orderactivity_tab)
    SlidingTabLayout idOrderactivityTab;
    @Bind(R.id.id_orderactivity_viewpager)
    ViewPager idOrderactivityViewpager;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    /**
     * Paired by index with types: tab i shows titles[i] and its fragment sends types[i] as the
     * status, so the second tab uses status 2. Both arrays must keep the same length.
     */
    private String[] titles={"待付款","待发货","待收货","已完成","已取消"};
    private int[] types={0,2,3,4,1};
    private ArrayList<Fragment> fragments=new ArrayList<>();
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_orders;
    }

    @Override
    public void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void initEvent() {
        idTopTitle.setText(R.string.myorders);
        for (int i=0;i<titles.length;i++){
            fragments.add(OrderFragment.getInstance(titles[i],types[i]));
        }
        // The tab strip reads its tabs from the pager's adapter, so the adapter is set first.
        idOrderactivityViewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        idOrderactivityTab.setViewPager(idOrderactivityViewpager);
        idOrderactivityTab.setOnTabSelectListener(this);
    }

    @Override
    public void onClientSuccess(String url, JSONObject json) {

    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    @OnClick(R.id.id_top_left)
    public void onClick() {
        finish();
    }

    @Override
    public void onTabSelect(int position) {
        Log.i("TAG","onTabSelect=="+position);
    }

    @Override
    public void onTabReselect(int position) {
        Log.i("TAG","onTabReselect=="+position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The UnionPay plug-in, started from this activity, answers here: the order page on show reads it.
        fragments.get(idOrderactivityViewpager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefreshOrderList(int position) {

        OrderFragment  ff=(OrderFragment) fragments.get(position);
        ff.callRefreshOrderList();
    }

    private class MyPagerAdapter extends FragmentPagerAdapter{

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Replaces the list entry with the fragment actually attached, which can be one the
            // FragmentManager restored instead of the one getItem returned, so later lookups reach
            // the live instance.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        /**
         * Without the superclass call pages are never detached, so each tab keeps its view and
         * loaded rows when swiped away.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
