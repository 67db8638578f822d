/*
 * Lets the user find a house in a chosen estate by owner name or phone, and add it with one tap. A
 * "Searchinfo" broadcast fills in the city, region and estate names and ids. Until that broadcast
 * has arrived, the region and estate rows open the city picker; after it, they open their own
 * pickers with the stored ids. Pressing search sends the estate id plus the typed name and phone
 * to the house-list endpoint, and onClientSuccess shows the results. Tapping a result posts it to
 * the add endpoint, after which the screen finishes with result code 4.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.payment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.SearchHouseListEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tools.ValueJudgmentTool;

/**
 * 查询房屋
 */
public class SearchActivity extends BaseAppCompatActivity {

    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_searchhouseactivity_cityname)
    TextView idSearchhouseactivityCityname;
    @Bind(R.id.id_searchhouseactivity_city)
    RelativeLayout idSearchhouseactivityCity;
    @Bind(R.id.id_searchhouseactivity_regionname)
    TextView idSearchhouseactivityRegionname;
    @Bind(R.id.id_searchhouseactivity_region)
    RelativeLayout idSearchhouseactivityRegion;
    @Bind(R.id.id_searchhouseactivity_villagename)
    TextView idSearchhouseactivityVillagename;
    @Bind(R.id.id_searchhouseactivity_village)
    RelativeLayout idSearchhouseactivityVillage;
    @Bind(R.id.id_searchhouseactivity_username)
    EditText idSearchhouseactivityUsername;
    @Bind(R.id.id_searchhouseactivity_user)
    RelativeLayout idSearchhouseactivityUser;
    @Bind(R.id.id_searchhouseactivity_userphone)
    EditText idSearchhouseactivityUserphone;
    @Bind(R.id.id_searchhouseactivity_phone)
    RelativeLayout idSearchhouseactivityPhone;
    @Bind(R.id.id_searchhouseactivity_search)
    Button idSearchhouseactivitySearch;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Stays null until the first successful search; showList creates it once and reuses it
     * afterwards.
     */
    private SearchHouseListAdapterTest adapter;
    @Bind(R.id.id_searchhouseactivity_list)
    RecyclerView idSearchhouseactivityList;
    //属性：上一级所选项
    String city_name;
    String region_name;
    String village_name;
    /**
     * city_id and region_id are ints but village_id is a String; searchHouse tests it with
     * TextUtils.isEmpty, so a null village_id means no estate has been chosen yet.
     */
    int city_id;
    int region_id;
    String village_id;
    String user_name;
    String user_phone;
    //属性：数据集合
    protected List<SearchHouseListEntity.ResultEntity> list;
    /**
     * Set only when a Searchinfo broadcast arrives; until then chooseActivity sends region and
     * estate taps to the city picker instead.
     */
    private boolean isFinish = false;
    /**
     * Keeps onResume from registering the receiver a second time when the screen returns to the
     * foreground.
     */
    private boolean isReceiverRegistered = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
        linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        idSearchhouseactivityList.setLayoutManager(linearLayoutManager);
        // adapter is still null on first display, so the list starts empty; showList sets the real
        // adapter once results arrive.
        idSearchhouseactivityList.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
        idTopTitle.setText("查 询");

    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isReceiverRegistered) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("Searchinfo");
            // Only this app's own estate screens may hand in the estate.
            registerOwnReceiver(this, broadcastReceiver, intentFilter);
            isReceiverRegistered = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * Reads the picked location from the broadcast extras: names go both into the fields and
     * straight onto the labels, ids only into the fields. getInt yields 0 for a missing cityid or
     * regionid, and getString yields null for a missing villageid, which searchHouse then treats
     * as no estate chosen.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            Bundle mbundle = intent.getExtras();
            city_name = mbundle.getString("cityname");
            region_name = mbundle.getString("regionname");
            village_name = mbundle.getString("villagename");
            idSearchhouseactivityCityname.setText(city_name);
            idSearchhouseactivityRegionname.setText(region_name);
            idSearchhouseactivityVillagename.setText(village_name);
            city_id = mbundle.getInt("cityid");
            region_id = mbundle.getInt("regionid");
            village_id = mbundle.getString("villageid");
            // From here on, region and estate taps open their pickers with the ids stored above.
            isFinish = true;
        }
    };

    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        hidenLoadingProgress();
        try {
            // Any Status other than 1 is ignored without a message, and a missing Status key lands
            // in the catch; in both cases the spinner is already hidden.
            int status = json.getInt("Status");
            if (1 == status) {
                switch (url) {
                    case "/api/House/GetHouseList":
                        showList(json);
                        break;
                    case "/api/House/Add":
                        // Result code 4 tells the screen that started this one for a result that a
                        // house was added.
                        setResult(4);
                        finish();
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onClientError(String url, Throwable throwable) {
        super.onClientError(url, throwable);
        hidenLoadingProgress();
    }

    /**
     * Parses the whole response into SearchHouseListEntity and keeps its result list; an empty
     * list still goes to the adapter after the toast, so earlier results are cleared.
     */
    private void showList(JSONObject json) {
        Gson gson = new Gson();
        list = gson.fromJson(json.toString(), SearchHouseListEntity.class).getResult();
        if (list.size() < 1) {
            showToast(SearchActivity.this, "无搜索结果");
        }
        if (adapter != null) {
            adapter.onDataChange(list);
        } else {
            // The address label is plain concatenation, e.g. city "A", region "B", estate "C" give
            // "ABC"; it is fixed when the adapter is first made, since later searches only pass
            // new data through onDataChange.
            adapter = new SearchHouseListAdapterTest(SearchActivity.this, list, city_name + region_name + village_name);
            idSearchhouseactivityList.setAdapter(adapter);
            // The listener hands back the house id of the tapped row, which addHouse sends to the
            // add endpoint.
            adapter.setOnItemClick(new SearchHouseListAdapterTest.onItemClickListener() {
                @Override
                public void onClick(String houseid) {
                    addHouse(houseid);
                }
            });
        }
    }

    /**
     * An empty id is ignored without feedback; otherwise the spinner stays up until
     * onClientSuccess or onClientError hides it, and only a Status of 1 closes the screen.
     */
    protected void addHouse(String room_id) {
        if (!TextUtils.isEmpty(room_id)) {
            showLoadingProgress(SearchActivity.this);
            RequestParams requestParams = new RequestParams();
            requestParams.put("id", room_id);
            startGetClientWithAtuhParams("/api/House/Add", requestParams);
        }
    }

    @OnClick({R.id.id_top_left, R.id.id_searchhouseactivity_city, R.id.id_searchhouseactivity_region, R.id.id_searchhouseactivity_village, R.id.id_searchhouseactivity_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_top_left:
                hideInputWindow();
                finish();
                break;
            case R.id.id_searchhouseactivity_city:
                // The city row always opens the city picker directly, whether or not a location
                // has been chosen.
                Intent intent_city = new Intent(SearchActivity.this, SearchCity2Activity.class);
                startActivity(intent_city);
                break;
            // Java matches switch cases by value, not position, so this default placed before the
            // search case still only catches the region and estate rows.
            default:
                chooseActivity(v.getId());
                break;
            case R.id.id_searchhouseactivity_search:
                // Hides the keyboard first, then reads both edit fields as typed; searchHouse does
                // the trimming and checks.
                hideInputWindow();
                searchHouse(idSearchhouseactivityUsername.getText().toString(),
                        idSearchhouseactivityUserphone.getText().toString());
                break;
        }
    }

    /**
     * 隐藏输入法
     */
    private void hideInputWindow() {
        // The username field's window token serves both edit fields, since they share the activity
        // window; flag 0 hides the keyboard without conditions.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(idSearchhouseactivityUsername.getWindowToken(), 0);
    }

    /**
     * 查询房屋
     *
     * @param username  房屋用户名
     * @param userphone 房屋用户手机号
     */
    private void searchHouse(String username, String userphone) {
        // Checks run in order: estate chosen, then at least one of name or phone non-blank, then
        // the phone's format if one was given; each failure shows its own toast and sends nothing.
        if (!TextUtils.isEmpty(village_id)) {
            if (!TextUtils.isEmpty(username.trim()) || !TextUtils.isEmpty(userphone.trim())) {
                //有内容
                showLoadingProgress(SearchActivity.this);
                // A blank field becomes null rather than being sent as whitespace, e.g. a name of
                // "  " with a valid phone leaves name null and keeps the phone.
                if (TextUtils.isEmpty(username.trim())) {
                    username = null;
                }
                if (TextUtils.isEmpty(userphone.trim())) {
                    userphone = null;
                } else {
                    // The spinner shown above must be hidden here, because this early return skips
                    // the request whose callbacks would otherwise hide it.
                    if (!ValueJudgmentTool.isPhone(userphone.trim())) {
                        showToast(SearchActivity.this, "请输入正确的手机号");
                        hidenLoadingProgress();
                        return;
                    }
                }
                RequestParams params = new RequestParams();
                // The estate id goes under "ID", with name and phone as the two optional filters.
                params.put("ID", village_id);
                params.put("name", username);
                params.put("phone", userphone);
                startGetClientWithHeaderParams("/api/House/GetHouseList", params);
            } else {
                showToast(SearchActivity.this, "请输入用户名或手机号");
            }
        } else {
            showToast(SearchActivity.this, "请选择小区");
        }
    }


    /**
     * Only reached for the region and estate rows. Before any Searchinfo broadcast there are no
     * ids to pass, so both rows fall back to the city picker. Afterwards the region picker gets
     * the city, and the estate picker gets the city and the region, each as an id plus a name.
     */
    private void chooseActivity(int id) {
        if (isFinish) {
            Bundle mbundle = new Bundle();
            switch (id) {
                case R.id.id_searchhouseactivity_region:
                    Intent intent_region = new Intent(SearchActivity.this, SearchRegionActivity.class);
                    mbundle.putInt("cityid", city_id);
                    mbundle.putString("cityname", city_name);
                    intent_region.putExtras(mbundle);
                    startActivity(intent_region);
                    break;
                case R.id.id_searchhouseactivity_village:
                    Intent intent_village = new Intent(SearchActivity.this, SearchVillage2Activity.class);
                    mbundle.putInt("cityid", city_id);
                    mbundle.putString("cityname", city_name);
                    mbundle.putInt("regionid", region_id);
                    mbundle.putString("regionname", region_name);
                    intent_village.putExtras(mbundle);
                    startActivity(intent_village);
                    break;
            }
        } else {
            Intent intent_city = new Intent(SearchActivity.this, SearchCity2Activity.class);
            startActivity(intent_city);
        }
    }
}
