/*
 * Hosts two MyCampaignListFragment pages behind a sliding tab strip, one per entry in titles and
 * types, and closes when the header's left area is tapped. initEvent builds the fragments and
 * hands them to a FragmentPagerAdapter. It then links the tabs to the pager and selects the tab
 * named by the launching intent's page extra. The tab listener callbacks are empty, so a tab
 * change only moves the pager.
 */
package com.altenex.propertymanagementhelper.neighborhood.myneighborh;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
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

public class MyCampainListActivity extends BaseAppCompatActivity implements OnTabSelectListener {


    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_myCampaignListActivity_tab)
    SlidingTabLayout idMyCampaignListActivityTab;
    @Bind(R.id.id_myCampaignListActivity_viewpager)
    ViewPager idMyCampaignListActivityViewpager;
    /**
     * titles and types are paired by index, so fragment i gets titles[i] and types[i]; both arrays
     * must have the same length.
     */
    private String[] titles = {"我发布的活动", "我参加的活动"};
    private int[] types = {0, 1};
    private ArrayList<Fragment> fragments=new ArrayList<>();
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_campain_list;
    }

    @Override
    protected void initView() {
        super.initView();
        idTopTitle.setText("我的活动");
        idTopBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        // getExtras() must not be null, so the launching intent has to carry extras. A missing
        // page key yields 0, which selects the first tab.
        int pageNumber=getIntent().getExtras().getInt("page");
        for (int i = 0; i <titles.length ; i++) {
            fragments.add(MyCampaignListFragment.getInstance(titles[i],types[i]));
        }
        idMyCampaignListActivityViewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // setViewPager reads the pager's adapter, so the adapter has to be set on the line before.
        idMyCampaignListActivityTab.setViewPager(idMyCampaignListActivityViewpager);
        idMyCampaignListActivityTab.setOnTabSelectListener(this);
        idMyCampaignListActivityTab.setCurrentTab(pageNumber);
    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {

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

    }

    @Override
    public void onTabReselect(int position) {

    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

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

        /**
         * Left empty instead of calling super, so pages that scroll out of range are not detached
         * and keep their fragments' views.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
