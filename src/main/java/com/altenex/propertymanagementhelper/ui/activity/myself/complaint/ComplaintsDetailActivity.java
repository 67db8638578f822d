/*
 * Shows the full record of one of the user's complaints: who filed it, the address, the text and
 * up to three images. initViewsAndEvents runs initView, which shows the back button, and then
 * initEvent. initEvent sets the title, reads the complaint from the intent and fills every view.
 * The back row closes the screen through onClick.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.complaint;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.ComplaintsListEntity;

import org.json.JSONObject;

/**
 * 个人中心-我的投诉
 */
public class ComplaintsDetailActivity extends BaseAppCompatActivity {


    @Bind(R.id.id_top_back)
    protected ImageButton idTopBack;
    @Bind(R.id.id_top_title)
    protected TextView idTopTitle;
    @Bind(R.id.id_top_left)
    protected LinearLayout idTopLeft;
    @Bind(R.id.id_complaindetailacitvity_name)
    protected TextView idComplaindetailacitvityName;
    @Bind(R.id.id_complaindetailacitvity_phone)
    protected TextView idComplaindetailacitvityPhone;
    @Bind(R.id.id_complaindetailacitvity_address)
    protected TextView idComplaindetailacitvityAddress;
    @Bind(R.id.id_complaindetailacitvity_img_1)
    protected ImageView idComplaindetailacitvityImg1;
    @Bind(R.id.id_complaindetailacitvity_img_2)
    protected ImageView idComplaindetailacitvityImg2;
    @Bind(R.id.id_complaindetailacitvity_img_3)
    protected ImageView idComplaindetailacitvityImg3;
    @Bind(R.id.id_complaindetailacitvity_text)
    protected TextView idComplaindetailacitvityText;
    @Bind(R.id.id_complaindetailacitvity_playsound)
    protected Button idComplaindetailacitvityPlaysound;
    @Bind(R.id.id_complaindetailacitvity_anim)
    protected View idComplaindetailacitvityAnim;


    /**
     * The complaint on display. initEvent assigns it, and it is null before initEvent runs.
     */
    ComplaintsListEntity.ResultEntity.DataEntity entity;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_complaints_detail;
    }

    /**
     * 初始化控件和组件
     */
    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        // The title is set here in initEvent, not in initView.
        idTopTitle.setText("我的投诉");

        // Precondition: the intent carries a serializable DataEntity under the key "detail". This
        // is a different key from the one ComplainsDetail2Activity reads.
        entity = (ComplaintsListEntity.ResultEntity.DataEntity) getIntent().getExtras().getSerializable("detail");

        idComplaindetailacitvityName.setText(entity.getName());
        idComplaindetailacitvityPhone.setText(entity.getPhone());
        // Joins community, floor, unit and room with hyphens. For example, "Garden", "3", "2" and
        // "301" give "Garden-3-2-301". A null part appears as the text null, following Java string
        // concatenation.
        idComplaindetailacitvityAddress.setText(entity.getCommunityName() + "-" + entity.getFloor() + "-" + entity.getUnitNumber() + "-" + entity.getRoomNo());
        idComplaindetailacitvityText.setText(entity.getContent());

        // Each slot loads only when its URL is non-empty, and Glide shows the placeholder image
        // while loading. A slot with no URL keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(entity.getImage1()))
            Glide.with(this).load(entity.getImage1()).placeholder(R.mipmap.zanwu).into(idComplaindetailacitvityImg1);
        if (!TextUtils.isEmpty(entity.getImage2()))
            Glide.with(this).load(entity.getImage2()).placeholder(R.mipmap.zanwu).into(idComplaindetailacitvityImg2);
        if (!TextUtils.isEmpty(entity.getImage3()))
            Glide.with(this).load(entity.getImage3()).placeholder(R.mipmap.zanwu).into(idComplaindetailacitvityImg3);
    }

    @OnClick({R.id.id_top_left})
    public void onClick(View view) {
        // @OnClick lists only the back row's id, so this single case covers every click that
        // reaches here.
        switch (view.getId()) {
            case R.id.id_top_left:
                finish();
                break;
        }
    }

    @Override
    protected void onClientSuccess(String url, JSONObject jsonObject) {

    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

}
