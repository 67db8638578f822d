/*
 * Displays one complaint's content, followed by either its reply or a notice that it is waiting
 * for one. initViewsAndEvents calls initView to set the title, back button and content label. It
 * then calls initEvent, which reads the complaint passed in the intent and fills the text views.
 * The back row closes the screen.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.complaint;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.ComplaintsListEntity;

import org.json.JSONObject;

public class ComplainsDetail2Activity extends BaseAppCompatActivity {


    @Bind(R.id.id_top_back)
    protected ImageButton idTopBack;
    @Bind(R.id.id_top_title)
    protected TextView idTopTitle;
    @Bind(R.id.id_top_left)
    protected LinearLayout idTopLeft;
    @Bind(R.id.id_complaindetail2activity_text)
    protected TextView idComplaindetail2activityText;
    @Bind(R.id.id_complaindetail2activity_content)
    protected TextView idComplaindetail2activityContent;
    @Bind(R.id.id_complaindetail2activity_reply)
    protected TextView idComplaindetail2activityReply;
    /**
     * The complaint on display. initEvent sets it from the intent extra, and it is null until
     * then.
     */
    protected ComplaintsListEntity.ResultEntity.DataEntity entity;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_complains_detail2;
    }

    /**
     * 初始化控件和组件
     */
    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
        idTopTitle.setText("投诉详情");

        idComplaindetail2activityText.setText("投诉内容：");
    }

    @Override
    protected void initEvent() {
        // Precondition: the starting intent carries extras holding a serializable DataEntity under
        // the key "entity". A missing bundle or entry throws here or on the next line.
        entity = (ComplaintsListEntity.ResultEntity.DataEntity) getIntent().getExtras().getSerializable("entity");

        // The content is shown as received. The reply below is chosen by whether any reply text
        // exists, and TextUtils.isEmpty treats both null and "" as none.
        idComplaindetail2activityContent.setText(entity.getContent());

        // 回复内容区别
        if (TextUtils.isEmpty(entity.getReply()))
            idComplaindetail2activityReply.setText("已提交,请等待回复");
        else {
            // A non-empty reply replaces the waiting notice with the reply text itself.
            idComplaindetail2activityReply.setText(entity.getReply());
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

    @OnClick(R.id.id_top_left)
    public void onClick() {
        // Closes only this screen and returns to whatever started it.
        finish();
    }
}
