/*
 * Lists the cities open for search and opens the region picker for the one tapped. The request
 * goes out as soon as the screen initialises. onClientSuccess passes a Status 1 response to
 * showList, which fills or refreshes the adapter and sets the item listener. A "toCloseSearch"
 * broadcast or the back row finishes the screen.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.payment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.adapters.myhouse.CityListAdapter;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.CityListEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询房屋
 * 待查询城市
 */
public class SearchCityActivity extends BaseAppCompatActivity {
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_searchcityactivity_list)
    ListView idSearchcityactivityList;
    private CityListAdapter adapter;
    private List<CityListEntity.ResultEntity> list;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search_city;
    }

    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        idTopTitle.setText("选择城市");
        // The spinner shown here is hidden when onClientSuccess runs.
        showLoadingProgress(SearchCityActivity.this);
        startGetClientWithHeader("/api/Community/GetListOfOpenCity");
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("toCloseSearch");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * Any toCloseSearch broadcast closes this screen, whatever its extras.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            finish();
        }
    };


    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        hidenLoadingProgress();
        try {
            int status = json.getInt("Status");
            // A Status other than 1 leaves the list as it was; a missing Status key is caught and
            // its stack trace printed.
            if (1 == status) {
                showList(json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.id_top_left})
    public void onClick() {
        finish();
    }

    /**
     * The adapter is created on the first response and only given new data afterwards.
     */
    protected void showList(JSONObject json) {
        Gson gson = new Gson();
        list = gson.fromJson(json.toString(), CityListEntity.class).getResult();
        if (adapter != null) {
            //数据更新
            adapter.onDataChange(list);
        } else {
            adapter = new CityListAdapter(SearchCityActivity.this, list);
            idSearchcityactivityList.setAdapter(adapter);
        }
        // The listener is set again on each response and reads the list field at tap time, so
        // position indexes the latest data shown.
        idSearchcityactivityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转查询区域界面
                Intent intent_region = new Intent(SearchCityActivity.this, SearchRegionActivity.class);
                Bundle mbundle = new Bundle();
                // The region picker gets the city's id and name under the keys cityid and
                // cityname, the same keys SearchActivity's chooseActivity uses.
                mbundle.putInt("cityid", list.get(position).getID());
                mbundle.putString("cityname", list.get(position).getName());
                intent_region.putExtras(mbundle);
                startActivity(intent_region);
            }
        });
    }
}
