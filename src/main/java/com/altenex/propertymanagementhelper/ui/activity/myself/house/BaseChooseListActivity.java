/*
 * Base for the list screens that each pick one address level. It supplies the shared list layout,
 * closes the screen from the back area, and passes any reply whose Status is 1 to the subclass's
 * showList. initViewsAndEvents runs initView before initEvent, and both do nothing beyond the base
 * here.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.house;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseChooseListActivity  extends BaseAppCompatActivity {

    @Bind(R.id.id_top_back)
    protected
    ImageButton idTopBack;
    @Bind(R.id.id_top_title)
    protected
    TextView idTopTitle;
    @Bind(R.id.id_top_left)
    protected
    LinearLayout idTopLeft;
    @Bind(R.id.id_addhouse_choosecity_list)
    protected 
    ListView idAddhouseChoosecityList;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_city;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Any other Status, or a body with no Status, produces no message and no list. The progress
     * indicator is hidden first in every case.
     */
    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        hidenLoadingProgress();
        try {
            int status = json.getInt("Status");
            if(status == 1){
               showList(json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @OnClick(R.id.id_top_left)
    public void onClick() {
            finish();
    }

    /**
     * Called only after a Status 1 reply, with the whole JSON body.
     */
    protected abstract void showList( final JSONObject json);

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }
}
