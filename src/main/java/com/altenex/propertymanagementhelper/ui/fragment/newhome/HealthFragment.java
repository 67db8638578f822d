/*
 * Lists five health-service tiles in a grid, and every tap yields the same 暂未开通 message.
 * initViewsAndEvents runs initView and then initEvent, which attaches an adapter built from name
 * and imgs to the bound grid.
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
 * 健康生活
 */

public class HealthFragment extends BaseFragment {

    @Bind(R.id.id_houseWorkFragment_grid)
    MyGridView idHouseWorkFragmentGrid;


    /**
     * Five labels, paired by position with the five icons in imgs.
     */
    private String[] name = {"健康优讲堂", "医院挂号", "家庭医生", "健步走", "更多"};

    private int[] imgs = {R.mipmap.icon_classroom, R.mipmap.icon_registered,
            R.mipmap.icon_family_doctor, R.mipmap.icon_walk, R.mipmap.icon_more};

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
        // Requires the binder to have set the grid first. A null grid makes setAdapter throw.
        adapter = new NewHomeGridViewAdapter(getActivity(), name, imgs);
        idHouseWorkFragmentGrid.setAdapter(adapter);

        idHouseWorkFragmentGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position is not checked, so all five tiles behave the same.
                showToast(getActivity(), "暂未开通");

            }
        });

    }

    @Override
    protected void onClientSuccess(String url, JSONObject js) {

    }
}
