/*
 * Fills a grid with six shopping-category tiles and answers every tap with the same 暂未开通 message.
 * The base fragment drives it: initViewsAndEvents runs initView and then initEvent, which builds
 * the adapter from name and imgs and attaches it to the grid.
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
 * 优惠购物Fragment
 */

public class DiscountShoppingFragment extends BaseFragment {


    @Bind(R.id.id_houseWorkFragment_grid)
    MyGridView idHouseWorkFragmentGrid;

    /**
     * Six labels passed to the adapter together with the six icons in imgs. Keep both arrays in
     * the same order.
     */
    private String[] name = {"美食生鲜", "社区周边", "酒饮休食", "母婴亲子", "日化美妆", "更多"};

    private int[] imgs = {R.mipmap.icon_fresh,
            R.mipmap.icon_community_surrounding, R.mipmap.icon_drink, R.mipmap.icon_infant_and_mom, R.mipmap.icon_makeup, R.mipmap.icon_more};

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
        // Relies on the binder having set the grid. If it is still null, setAdapter throws
        // NullPointerException.
        adapter = new NewHomeGridViewAdapter(getActivity(), name, imgs);
        idHouseWorkFragmentGrid.setAdapter(adapter);

        idHouseWorkFragmentGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position is never examined, so every tile, including 更多, ends here.
            showToast(getActivity(),"暂未开通");
            }
        });

    }

    @Override
    protected void onClientSuccess(String url, JSONObject js) {

    }
}
