/*
 * Shows the user's own page in the neighborhood section: avatar and nickname from stored
 * preferences, a list of the user's houses fetched from the server, a switch for whether those
 * houses are public, and entries for the activities the user published or joined. initEvent
 * requests /api/Cloud/GetMyHouse, and onClientSuccess passes the reply to showMyHouseList, which
 * fills the list and sets the switch. Views are bound in onCreateView and released in
 * onDestroyView. Taps on the back area go to an onFragmentListener, which onAttach requires the
 * host activity to implement.
 */
package com.altenex.propertymanagementhelper.neighborhood.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseFragment;
import com.altenex.propertymanagementhelper.bean.MyHouseInfoEntity;
import com.altenex.propertymanagementhelper.neighborhood.community.MyHouseInfoAdapter;
import com.altenex.propertymanagementhelper.neighborhood.myneighborh.MyCampainListActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

import tools.MyRecycleView;

/**
 * 用于显示我的界面
 */
public class MyNeighborh extends BaseFragment {


    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_top_rightImg)
    ImageView idTopRightImg;
    @Bind(R.id.id_top_right)
    LinearLayout idTopRight;
    @Bind(R.id.id_myNeighborh_img)
    CircleImageView idMyNeighborhImg;
    @Bind(R.id.id_myNeighborh_userName)
    TextView idMyNeighborhUserName;
    @Bind(R.id.id_myNeighborh_showMyHouse)
    SwitchButton id_myNeighborh_showMyHouse;
    @Bind(R.id.id_myNeighborh_myRelease)
    TextView idMyNeighborhMyRelease;
    @Bind(R.id.id_myNeighborh_myJoin)
    TextView idMyNeighborhMyJoin;
    @Bind(R.id.id_myNeighborh_houseList)
    MyRecycleView idMyNeighborhHouseList;

    /**
     * Set by onAttach from the host activity and replaceable through addFragmentListener; onClick
     * checks it for null before calling it.
     */
    private onFragmentListener listener;
    LinearLayoutManager linearLayoutManager;

    /**
     * Holds the avatar URL read in initEvent; it is the empty string when nothing is stored under
     * user_img.
     */
    String user_img_url;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my_neighborh;
    }

    @Override
    protected void initViewsAndEvents() {

        initView();
        initEvent();
    }


    @Override
    protected void initView() {

        idTopTitle.setText("我的");
        idTopBack.setVisibility(View.VISIBLE);

    }

    /**
     * The house list has no adapter after this method returns; it gets one only when the
     * GetMyHouse reply reaches showMyHouseList.
     */
    @Override
    protected void initEvent() {


        // The avatar URL and nickname are read under the keys user_img and NickName. If the image
        // fails to load, R.mipmap.user_img is shown, and a missing name shows 昵称.
        user_img_url = sp.getString("user_img", "");
        //设置头像
        Glide.with(getActivity())
                .load(user_img_url)
                .error(R.mipmap.user_img)
                .into(idMyNeighborhImg);
        //设置昵称
        idMyNeighborhUserName.setText(sp.getString("NickName", "昵称"));
        //设置房屋信息
        startGetClientWithAtuh("/api/Cloud/GetMyHouse");

        //设置列表显示状态
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // The list scrolls vertically, and false keeps the items in their normal order.
        idMyNeighborhHouseList.setLayoutManager(linearLayoutManager);


    }

    /**
     * Handles replies to both requests this fragment sends. Only Status 1 counts as success; any
     * other value shows the server's Result text as a toast. Among successful replies, only
     * GetMyHouse is acted on, so a status-1 reply to UpdatePublicHouse does nothing. A missing
     * Status or Result key throws JSONException, which is only printed.
     */
    @Override
    protected void onClientSuccess(String url, JSONObject result) {
        try {
            int status = result.getInt("Status");

            if (1 == status) {

                switch (url) {
                    case "/api/Cloud/GetMyHouse":
                        showMyHouseList(result);

                        break;
                    default:
                        break;
                }

            } else {
                showToast(getActivity(), result.getString("Result"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Parses the whole reply with Gson into MyHouseInfoEntity, builds a new MyHouseInfoAdapter
     * from its house list, then copies IsPublicHouse onto the switch. Each successful GetMyHouse
     * reply replaces the previous adapter.
     */
    private void showMyHouseList(JSONObject result) {

        Gson gson = new Gson();
        MyHouseInfoEntity houseInfoEntity = gson.fromJson(result.toString(), MyHouseInfoEntity.class);

        final MyHouseInfoEntity.ResultEntity myHouse=houseInfoEntity.getResult();
        MyHouseInfoAdapter adapter = new MyHouseInfoAdapter(getActivity(), myHouse.getHouseList());
        idMyNeighborhHouseList.setAdapter(adapter);

        //获取hose是否公开
        if (myHouse.isIsPublicHouse()) {
            id_myNeighborh_showMyHouse.setChecked(true);
        }else {
            id_myNeighborh_showMyHouse.setChecked(false);
        }

        //Switch监听
        id_myNeighborh_showMyHouse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle sends an UpdatePublicHouse request through the same authenticated
                // client; its reply comes back through onClientSuccess.
                startGetClientWithAtuh("/api/User/UpdatePublicHouse");
                id_myNeighborh_showMyHouse.setChecked(isChecked);
            }
        });
    }


    /**
     * Both activity entries open MyCampainListActivity with an int extra named page: 0 for
     * activities the user published and 1 for those the user joined. A tap on the top-left area
     * notifies the listener, if one is set.
     */
    @OnClick({R.id.id_myNeighborh_myRelease, R.id.id_myNeighborh_myJoin, R.id.id_top_left,R.id.id_top_right,R.id.id_myNeighborh_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_myNeighborh_myRelease:
                //点击我发布的活动
                Intent intentRelease = new Intent(getActivity(), MyCampainListActivity.class);
                Bundle bundleRelease=new Bundle();
                bundleRelease.putInt("page",0);
                intentRelease.putExtras(bundleRelease);
                startActivity(intentRelease);
                break;
            case R.id.id_myNeighborh_myJoin:
                //点击我参与的活动
                Intent intentJoin = new Intent(getActivity(), MyCampainListActivity.class);
                Bundle bundleJoin=new Bundle();
                bundleJoin.putInt("page",1);
                intentJoin.putExtras(bundleJoin);
                startActivity(intentJoin);
                break;

            case R.id.id_top_left:
                //点击返回
                if (listener != null) {
                    listener.setFragmentListener();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * Clears the bound fields after the base teardown, so the fragment holds no view references
     * once its view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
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
         * Called when the user taps the top-left back area.
         */
        void setFragmentListener();


    }

    /**
     * Throws IllegalStateException when the host context does not implement onFragmentListener, so
     * this fragment cannot attach to a host that does not handle back taps.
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
