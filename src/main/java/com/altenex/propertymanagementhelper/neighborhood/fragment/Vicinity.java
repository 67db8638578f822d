/*
 * Shows a fragment screen that sets a fixed header title, reveals the back button and reacts to
 * taps on four rows. A tap on the header's left area is passed to the host through
 * onFragmentListener. The neighbourhood row opens LikeActivity, and both contact rows only show a
 * not-yet-open toast. onAttach requires the hosting context to implement onFragmentListener and
 * stores it, and addFragmentListener can replace it afterwards.
 */
package com.altenex.propertymanagementhelper.neighborhood.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseFragment;
import com.altenex.propertymanagementhelper.ui.activity.home.like.LikeActivity;

import org.json.JSONObject;

/**
 * 发现界面
 */
public class Vicinity extends BaseFragment {

    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    //邻里
    @Bind(R.id.id_vicinityFragment_neighborh_layout)
    RelativeLayout idVicinityFragmentNeighborhLayout;


    /*通讯录暂时不开发*/
    @Bind(R.id.id_vicinityFragment_contact_layout)
    RelativeLayout idVicinityFragmentContactLayout;
    @Bind(R.id.id_vicinityFragment_contact_addressbook_number_txt)
    TextView idVicinityFragmentContactAddressbookNumberTxt;
    @Bind(R.id.id_vicinityFragment_contact_addressbook_layout)
    LinearLayout idVicinityFragmentContactAddressbookLayout;
    /**
     * Callback to the host. onAttach fills it from the context, and addFragmentListener overwrites
     * whatever is stored.
     */
    private onFragmentListener listener;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_vicinity;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initView() {
        idTopTitle.setText("发现");
        idTopBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.id_top_left, R.id.id_vicinityFragment_contact_layout, R.id.id_vicinityFragment_contact_addressbook_layout, R.id.id_vicinityFragment_neighborh_layout})
    public void onClick(View view) {
        // Dispatches on the clicked view's id. The binder attaches this handler only to the four
        // listed ids, so the default branch matters only for other callers.
        switch (view.getId()) {
            case R.id.id_top_left:
                if (listener!=null){
                    listener.setFragmentListener();
                }
                break;
            case R.id.id_vicinityFragment_neighborh_layout:
                Intent intent= new Intent(getActivity() ,LikeActivity.class);
                startActivity(intent);
                break;
            // Both contact rows show the same toast and start nothing else.
            case R.id.id_vicinityFragment_contact_layout:
                showToast(getActivity(),"暂未开放");
                break;
            case R.id.id_vicinityFragment_contact_addressbook_layout:
                showToast(getActivity(),"暂未开放");
                break;
            default:
                break;
        }
    }

    /**
     * 处理request
     * @param url
     * @param json
     */
    @Override
    protected void onClientSuccess(String url, JSONObject json) {

    }

    /**
     * 初始化事件
     */
    @Override
    protected void initEvent() {

    }

    public interface onFragmentListener{
        void setFragmentListener();
    }

    /**
     * Overwrites the listener that onAttach stored; passing null makes a tap on the header's left
     * area do nothing.
     */
    public void addFragmentListener(onFragmentListener mLis){
        this.listener=mLis;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws IllegalStateException when the host does not implement onFragmentListener, so
        // this fragment can only be attached to such a host.
        if (context instanceof onFragmentListener) {
            listener = (onFragmentListener) context;
        } else {
            throw new IllegalStateException("Fragment所在的Activity必须实现接口");
        }
    }
}
