/*
 * Shows a grid of three community features and routes each tap to its screen. The labels and icons
 * come from two parallel arrays handed to NewHomeGridViewAdapter, and the click listener maps the
 * grid position to a destination. Before opening any feature it checks two stored preferences: a
 * login token and a chosen residential complex ID. Setup runs through initViewsAndEvents, which
 * calls initView and then initEvent.
 */
package com.altenex.propertymanagementhelper.ui.fragment.newhome;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.application.PMHelperApplication;
import com.altenex.propertymanagementhelper.base.BaseFragment;
import com.altenex.propertymanagementhelper.neighborhood.NeighborhActivity;
import com.altenex.propertymanagementhelper.ui.activity.home.like.LikeActivity;
import com.altenex.propertymanagementhelper.ui.activity.login.SelectLoginActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import org.json.JSONObject;

import tools.MyGridView;

public class NeighborsCircleFragment extends BaseFragment {
    /**
     * Labels for the three grid cells in display order: like, neighbour chat and community
     * activities. Each index must line up with imgs and with the position checks in the click
     * listener.
     */
    private String[] name = {"我要点赞","邻里聊天","社区活动"};
    private int[] imgs = {R.mipmap.icon_like,R.mipmap.icon_groups,R.mipmap.icon_weekend_time};
    NewHomeGridViewAdapter adapter;
    /**
     * Set by the generated binder's bind and cleared to null by its unbind, so initEvent depends
     * on binding having happened first.
     */
    @Bind(R.id.id_houseWorkFragment_grid)
    MyGridView idHouseWorkFragmentGrid;

    @Override
    protected void onClientSuccess(String url, JSONObject json) {

    }


    @Override
    protected int getContentViewLayoutID() {
        // The inflated layout must contain id_houseWorkFragment_grid, because the binder requires
        // that view.
        return R.layout.fragment_house_work;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    @Override
    protected void initEvent() {
        // The adapter is built from the two parallel arrays, so cell 0 shows the first label with
        // the first icon.
        adapter = new NewHomeGridViewAdapter(getActivity(),name,imgs);

        idHouseWorkFragmentGrid.setAdapter(adapter);
        idHouseWorkFragmentGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each of the first three cells applies the same gate. With no stored token, the
                // user is sent to the login chooser. With a token but no VillageID, only a prompt
                // to choose a complex is shown. The feature screen opens only when both are
                // present. Either value counts as missing when it is empty or not stored, because
                // both are read with an empty-string default.
                if(position==0){
                    if(TextUtils.isEmpty(sp.getString("token", ""))){
                        showToast(getActivity(),"请先登录");
                        Intent intent_login = new Intent(getActivity(), SelectLoginActivity.class);
                        startActivity(intent_login);
                    }else if(sp.getString("VillageID","").isEmpty()) {
                        showToast(getActivity(), "请先选择小区");
                    }else{
                        // Cell 0 opens the like screen with no extras.
                        Intent intent_like = new Intent(context, LikeActivity.class);
                        startActivity(intent_like);
                    }
                }else if(1==position){
                    if(TextUtils.isEmpty(sp.getString("token", ""))){
                        showToast(getActivity(),"请先登录");
                        Intent intent_login = new Intent(getActivity(), SelectLoginActivity.class);
                        startActivity(intent_login);
                    }else if(sp.getString("VillageID","").isEmpty()) {
                        showToast(getActivity(), "请先选择小区");
                    }else{
                        // Cells 1 and 2 open the same NeighborhActivity and differ only in the
                        // fromWhere extra: 2 here for neighbour chat, and 1 below for community
                        // activities.
                        Intent intent_like = new Intent(context, NeighborhActivity.class);
                        intent_like.putExtra("fromWhere",2);
                        startActivity(intent_like);
                    }
                }else if(2==position){
                    if(TextUtils.isEmpty(sp.getString("token", ""))){
                        showToast(getActivity(),"请先登录");
                        Intent intent_login = new Intent(getActivity(), SelectLoginActivity.class);
                        startActivity(intent_login);
                    }else if(sp.getString("VillageID","").isEmpty()) {
                        showToast(getActivity(), "请先选择小区");
                    }else{
                        Intent intent_like = new Intent(context, NeighborhActivity.class);
                        intent_like.putExtra("fromWhere", 1);
                        startActivity(intent_like);
                    }
                }else {
                    // Any other position shows a "not yet open" toast instead of navigating.
                    showToast(getActivity(), "暂未开通");
                }
            }
        });
    }
    private void getRongIMtoken() {
        startGetClientWithAtuh("/api/Cloud/GetRongToken");
    }

private void connect(String token) {

        if (getActivity().getApplicationInfo().packageName.equals(PMHelperApplication.getCurProcessName(getActivity().getApplicationContext()))) {

            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                /**
                 * Token 错误
                 */
                @Override
                public void onTokenIncorrect() {

                    Log.d("LoginActivity", "--onTokenIncorrect");
                }

                /**
                 * 连接融云成功
                 * @param userid 当前用户 id
                 */
                @Override
                public void onSuccess(String userid) {

                    Log.d("LoginActivity", "--onSuccess" + userid);
                    Intent intent_like = new Intent(context, NeighborhActivity.class);
                    intent_like.putExtra("fromWhere",2);
                    startActivity(intent_like);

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
}
