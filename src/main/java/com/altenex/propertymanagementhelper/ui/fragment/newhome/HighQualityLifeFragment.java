/*
 * Presents eight lifestyle tiles in a grid and answers each tap with a 暂未开通 message. It shares
 * fragment_house_work and its grid id with the sibling home fragments. initViewsAndEvents calls
 * initView and then initEvent to attach the adapter and listener.
 */
package com.altenex.propertymanagementhelper.ui.fragment.newhome;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseFragment;

import org.json.JSONObject;

import tools.MyGridView;

/**
 * 高质量生活Fragment
 */

public class HighQualityLifeFragment extends BaseFragment {

    @Bind(R.id.id_houseWorkFragment_grid)
    MyGridView idHouseWorkFragmentGrid;

    /**
     * Eight labels, kept in step with the eight icons in imgs.
     */
    private String[] name = {"安防监控", "找车位", "综合旅游", "社区旅游", "健康", "养老", "亲子", "更多"};

    private int[] imgs = {R.mipmap.icon_monitoring,
            R.mipmap.icon_parking, R.mipmap.icon_comprehensive_travel, R.mipmap.icon_community_travel, R.mipmap.icon_health,
            R.mipmap.icon_provide_for_the_aged, R.mipmap.icon_parent_child, R.mipmap.icon_more};

    NewHomeGridViewAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        // This layout must contain id_houseWorkFragment_grid, because the binder requires that
        // view.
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

                // There is no branch on position, so every tile, including 更多, ends here.
                showToast(getActivity(), "暂未开通");

            }
        });

    }

    @Override
    protected void onClientSuccess(String url, JSONObject js) {

    }
}
