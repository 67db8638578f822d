/*
 * Offers three property-service tiles: repair, payment and complaints. initViewsAndEvents calls
 * initView and then initEvent, which attaches the adapter and a click listener to the bound grid.
 * Repair and complaints first check a stored token and send the user to SelectLoginActivity when
 * it is empty; payment opens without that check.
 */
package com.altenex.propertymanagementhelper.ui.fragment.newhome;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseFragment;
import com.altenex.propertymanagementhelper.ui.activity.home.complaint.ComplaintsActivity;
import com.altenex.propertymanagementhelper.ui.activity.home.payment.PaymentHouseListActivity;
import com.altenex.propertymanagementhelper.ui.activity.home.repair.RepairActivity;
import com.altenex.propertymanagementhelper.ui.activity.login.SelectLoginActivity;

import org.json.JSONObject;

import tools.MyGridView;

/**
 * 物业服务Fragment
 */

public class HouseWorkFragment extends BaseFragment {


    /**
     * Package-private so the binder in the same package can assign it directly. Making it private
     * would stop the binder from compiling.
     */
    @Bind(R.id.id_houseWorkFragment_grid)
    MyGridView idHouseWorkFragmentGrid;

    /**
     * The click handler maps positions 0, 1 and 2 to these labels in this order, so reordering
     * them changes which screen each tile opens.
     */
    private String[] name = {"物业报修", "物业缴费", "业主心声"};

    private int[] imgs = {R.mipmap.icon_warranty,
            R.mipmap.icon_property_pay_cost, R.mipmap.icon_thought};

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
                if (position == 0) {
                    // A missing token key returns the default empty string, and TextUtils.isEmpty
                    // treats that and null alike, so both count as logged out and lead to the
                    // login screen.
                    if (TextUtils.isEmpty(sp.getString("token", ""))) {
                        showToast(getActivity(), "请先登录");
                        Intent intent_login = new Intent(getActivity(), SelectLoginActivity.class);
                        startActivity(intent_login);
                    } else {
                        Intent intent_fix = new Intent(context, RepairActivity.class);
                        startActivity(intent_fix);
                    }
                } else if (1 == position) {
                    Intent intent_house = new Intent(getActivity(), PaymentHouseListActivity.class);
                    Bundle bundle_house = new Bundle();
                    // Sends the int extra "type" with value 2 to PaymentHouseListActivity. The
                    // receiving screen, not this class, gives the value its meaning.
                    bundle_house.putInt("type", 2);
                    intent_house.putExtras(bundle_house);
                    startActivity(intent_house);
                } else if (2 == position) {
                    // The same login gate as position 0, here guarding ComplaintsActivity.
                    if (TextUtils.isEmpty(sp.getString("token", ""))) {
                        showToast(getActivity(), "请先登录");
                        Intent intent_login = new Intent(getActivity(), SelectLoginActivity.class);
                        startActivity(intent_login);
                    } else {
                        Intent intent_complain = new Intent(context, ComplaintsActivity.class);
                        startActivity(intent_complain);
                    }
                } else {
                    // Reached for any position other than 0, 1 or 2.
                    showToast(getActivity(), "暂未开通");
                }
            }
        });

    }


    /**
     * Ignores every url and response, since this fragment sends no requests of its own.
     */
    @Override
    protected void onClientSuccess(String url, JSONObject js) {

    }
}
