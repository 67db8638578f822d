/*
 * Shows nine everyday-life tiles in a grid. Two tiles open activities and the rest show a 暂未开通
 * message. initViewsAndEvents calls initView and then initEvent, which builds the adapter from
 * name and imgs and sets the click listener on the bound grid.
 */
package com.altenex.propertymanagementhelper.ui.fragment.newhome;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseFragment;
import com.altenex.propertymanagementhelper.ui.activity.campaign.GameListActivity;
import com.altenex.propertymanagementhelper.ui.activity.home.message.InfoListActivity;

import org.json.JSONObject;

import tools.MyGridView;

/**
 * 幸福生活Fragment
 */

public class HappyDayFragment extends BaseFragment {

    @Bind(R.id.id_houseWorkFragment_grid)
    MyGridView idHouseWorkFragmentGrid;

    /**
     * The click handler relies on this order: index 2 is 社区新闻 and index 3 is 小游戏. Inserting or
     * reordering labels shifts which tiles open screens.
     */
    private String[] name = {"天气预报", "公交出行", "社区新闻", "小游戏", "顺风车", "电影票", "美食订餐", "运动健身", "更多"};

    /**
     * Nine icons, matched by index with the nine labels above.
     */
    private int[] imgs = {R.mipmap.icon_weather_forecast,
            R.mipmap.icon_public_transportation, R.mipmap.icon_news, R.mipmap.icon_game, R.mipmap.icon_ride_sharing, R.mipmap.icon_cinema_ticket,
            R.mipmap.icon_ordering_meal, R.mipmap.icon_sports_fitness, R.mipmap.icon_more};

    NewHomeGridViewAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_house_work;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();

    }


    @Override
    protected void initEvent() {
        adapter = new NewHomeGridViewAdapter(getActivity(), name, imgs);
        idHouseWorkFragmentGrid.setAdapter(adapter);

        idHouseWorkFragmentGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 3 opens GameListActivity and position 2 opens InfoListActivity. For
                // example, tapping 天气预报 at position 0 falls through to the message.
                if (3 == position) {
                    Intent intent = new Intent(getActivity(), GameListActivity.class);
                    startActivity(intent);
                } else if (2 == position){
                    Intent intent = new Intent(getActivity(), InfoListActivity.class);
                    startActivity(intent);
                }else {
                    showToast(getActivity(), "暂未开通");
                }
            }
        });

    }

    @Override
    protected void onClientSuccess(String url, JSONObject js) {

    }
}
