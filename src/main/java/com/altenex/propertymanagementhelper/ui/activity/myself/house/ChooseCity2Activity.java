/*
 * Shows a city picker. It requests the list of open cities from the server, turns the reply into
 * entities tagged with an index letter, sorts them, and shows them in a RecyclerView with a letter
 * sidebar and sticky headers. Alongside this it asks for fine-location permission and, once that
 * is granted, locates the device so the located city name can be tapped to open that city
 * directly. The search box re-filters the same sorted list on every text change. Picking a city
 * opens ChooseVillage2Activity with its id and name, and registered broadcasts finish this screen.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.house;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.model.CityModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tools.GetLocation;
import tools.indexrecycleview.adapter.ContactAdapter;
import tools.indexrecycleview.adapter.expandRecyclerviewadapter.StickyRecyclerHeadersDecoration;
import tools.indexrecycleview.pinyin.CharacterParser;
import tools.indexrecycleview.pinyin.PinyinCityComparator;
import tools.indexrecycleview.widget.DividerDecoration;
import tools.indexrecycleview.widget.SideBar;
import tools.indexrecycleview.widget.TouchableRecyclerView;

public class ChooseCity2Activity extends BaseAppCompatActivity {


    @Bind(R.id.id_choosecity2_localCity)
    TextView idChooseCityLocalCity;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;

    /**
     * mCity holds every parsed entity in sorted order and is the list that searches scan.
     * mCityLists is the full list handed to the adapter and restored when the query is empty.
     * SearchmCity is refilled for each search result.
     */
    protected List<CityModel.CityEntity> mCityLists = new ArrayList<>();
    protected List<CityModel.CityEntity> mCity = new ArrayList<>();
    protected List<CityModel.CityEntity> SearchmCity = new ArrayList<>();

    protected TextView mUserDialog;
    protected ContactAdapter mAdapter;
    protected TouchableRecyclerView mRecyclerView;
    protected SideBar mSideBar;
    protected CityModel cityModel;

    protected GetLocation location;
    /**
     * Holds the located city name, or the "暂无" placeholder after a failed fix or a denied
     * permission; onClick treats that placeholder and null alike as no location.
     */
    protected String localtionCityName;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the reply to the location
     * permission request.
     */
    protected int MY_PERMISSIONS_REQUEST_LOCATION = 10011;
    /**
     * Set to 1 by getPermission during initView and passed into ContactAdapter's constructor.
     */
    protected int mPermission;

    protected CharacterParser characterParser;
    protected PinyinCityComparator pinyinCityComparator;
    @Bind(R.id.id_searchbar_noback_et_search)
    EditText idSearchbarNobackEtSearch;
    @Bind(R.id.id_searchbar_noback_clear)
    ImageView idSearchbarNobackClear;
    @Bind(R.id.id_searchbar_noback_txt)
    TextView idSearchbarNobackTxt;

    /**
     * Read from the "backBtn" extra. When it is true the back button is not made visible, and the
     * openVillageClose broadcast no longer finishes this screen.
     */
    private boolean setBackBtnGone = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_city2;
    }

    protected IntentFilter intentFilter;

    /**
     * Listens for the close broadcast; unless the back button is hidden,
     * also closes on the open village close broadcast
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d("TAG", "choosecity is resume");
        intentFilter = new IntentFilter();
        intentFilter.addAction("toClose");
        // setBackBtnGone has already been read from the extras in initView, so a screen opened
        // with backBtn true closes only on toClose.
        if (!setBackBtnGone)
        {
            intentFilter.addAction("openVillageClose");
        }
        // A new filter is built and the receiver is registered on each resume; the unregister
        // happens in onDestroy.
        registerReceiver(broadcastReceiver, intentFilter);
    }


    @Override
    protected void onDestroy() {
        // location is only created once permission has been granted, so it may still be null here.
        if (null != location) {
            location.locStop();
        }
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * Finishes for any action the filter lets through, without reading the intent.
     */
    protected BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("TAG", "city is close");
            finish();
        }
    };

    @Override
    protected void initView() {
        super.initView();
        Log.d("TAG", "choosecity is view");
        // The extras may be absent; the flag then stays false and the back button is shown.
        Bundle bundle2 = getIntent().getExtras();
        if (null != bundle2)
        {
            setBackBtnGone = bundle2.getBoolean("backBtn",false);
        }
        if (!setBackBtnGone)
        {
            idTopBack.setVisibility(View.VISIBLE);
        }
        idTopTitle.setText("城市选择");
        idSearchbarNobackEtSearch.setHint("输入城市名称或首字母查询");
        getPermission();
        characterParser = CharacterParser.getInstance();
        pinyinCityComparator = new PinyinCityComparator();
        mSideBar = (SideBar) findViewById(R.id.contact_sidebar);
        mUserDialog = (TextView) findViewById(R.id.contact_dialog);
        mRecyclerView = (TouchableRecyclerView) findViewById(R.id.contact_member);
        // While a sidebar letter is being touched, that letter is shown in this dialog view.
        mSideBar.setTextView(mUserDialog);

        idSearchbarNobackEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up half of Enter runs the search, so one press searches once.
                // Returning false lets the EditText still handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    //搜索操作
                    if (!TextUtils.isEmpty(idSearchbarNobackEtSearch.getText().toString().trim())) {
                        startSearch(idSearchbarNobackEtSearch.getText().toString().trim());
                    } else {
                        showToast(ChooseCity2Activity.this, "请输入城市名称");
                    }
                }
                return false;
            }
        });

        // The cursor stays hidden until the field is tapped. That tap also shows the clear icon,
        // even before any text has been typed.
        idSearchbarNobackEtSearch.setCursorVisible(false);
        idSearchbarNobackEtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("TAG", "onClick==");
                idSearchbarNobackEtSearch.setCursorVisible(true);
                idSearchbarNobackClear.setVisibility(View.VISIBLE);
            }
        });

        idSearchbarNobackEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change re-filters the list. startSearch returns early while mAdapter
                // is null, which is the case until the first successful city-list reply.
                startSearch(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon follows the raw text length, so text made only of spaces keeps it
                // visible even though startSearch trims that text to empty.
                int textCount = idSearchbarNobackEtSearch.getText().length();
                if (textCount > 0) {
                    idSearchbarNobackClear.setVisibility(View.VISIBLE);
                } else {
                    idSearchbarNobackClear.setVisibility(View.GONE);
                }
            }
        });

        // Touching the list dismisses the soft keyboard.
        mRecyclerView.setOnTouchDownListener(new TouchableRecyclerView.onTouchDownListener() {
            @Override
            public void onTouchDown() {
                hideInputWindows();
            }
        });
    }

    /**
     * Get a list of open cities from the network
     */
    private void getList() {
        // The reply arrives in onClientSuccess, which hides this progress indicator before
        // parsing.
        showLoadingProgress(this);
        startGetClientWithHeader("/api/Community/GetListOfOpenCity");

    }

    /**
     * 获取Asset中的json
     */
    private String getJson(String fileName) {
        // Lines are joined without their line breaks. If an IOException occurs, whatever text was
        // read so far is returned, which may be an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    getAssets().open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    private void getPermission() {
        mPermission = 1;
    }

    @Override
    protected void initEvent() {
        // If permission is already held, location starts at once; otherwise it starts from
        // onRequestPermissionsResult after the user grants it. The city list is fetched in both
        // cases, so loading the list never waits on the permission dialog.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)

                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    MY_PERMISSIONS_REQUEST_LOCATION);
            ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_CONTACTS);
        } else {
            onLocation();
        }
        //Get the open city from the network
        getList();
    }

    /**
     * Positioning, need to get permission
     */

    private void onLocation() {
        // Both callbacks stop location after the first result, so the label is set once for each
        // start.
        location = new GetLocation(this);
        location.getLocationCallback(new GetLocation.getLocationListener() {
            @Override
            public void locationSuccess(BDLocation local) {
                if (!TextUtils.isEmpty(local.getCity())) {
                    localtionCityName = local.getCity();
                } else {
                    // A successful fix with an empty city name is shown the same way as a failure.
                    localtionCityName = "暂无";
                }
                idChooseCityLocalCity.setText(localtionCityName);
                location.locStop();
            }

            @Override
            public void locationFaile() {
                localtionCityName = "暂无";
                idChooseCityLocalCity.setText(localtionCityName);

                location.locStop();
            }
        });
        location.locStart(this);
    }

    /**
     * Parse the open city list obtained from the network
     */
    public void getNetData(String result) {
        // Any parse or UI error is printed and swallowed, which leaves the list as it was.
        try {
            Gson gson = new Gson();
            cityModel = gson.fromJson(result, CityModel.class);
            setUI();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set the list data
     */

    private void setUI() {
        //Set up a letter index side bar
        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if (mAdapter != null) {
                    mAdapter.closeOpenedSwipeItemLayoutWithAnim();
                    // Only the first character of the touched letter is used. A result of -1 means
                    // no city has that index letter, so the list stays where it is.
                    int position = mAdapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        mRecyclerView.scrollToPosition(position);
                    }
                }
            }
        });

        // This runs on each successful reply. The sidebar listener is replaced and the new
        // entities are appended to the lists. The adapter and its decorations are built only the
        // first time; later calls just notify the existing adapter.
        seperateCityLists(cityModel);

        if (mAdapter == null) {
            mAdapter = new ContactAdapter(ChooseCity2Activity.this, mCityLists, mPermission, "1");
            LinearLayoutManager layoutManager = new LinearLayoutManager(ChooseCity2Activity.this, LinearLayout.VERTICAL, false);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mAdapter);

            final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
            mRecyclerView.addItemDecoration(headersDecor);
            mRecyclerView.addItemDecoration(new DividerDecoration(ChooseCity2Activity.this));
            // The decoration's header cache is invalidated on every full data change, which keeps
            // the sticky letters in step with the new rows.
            mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    headersDecor.invalidateHeaders();
                }
            });
            adapterSetClickListener();
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void adapterSetClickListener() {
        mAdapter.setOnItemClickListener(new ContactAdapter.onItemClickListener() {
            @Override
            public void onItemClick(CityModel.CityEntity entity) {
                toChooseVillage(entity);
            }
        });
    }

    /**
     * Build the city entities with their index letters and sort them
     */
    private void seperateCityLists(CityModel mModel) {
        // Each new entity copies only the ID and name, plus an index letter taken from the first
        // character of getSelling's result. For example, a spelling that starts with "s" gives
        // "S", while one that starts with a digit or a symbol gives "#".
        for (int i = 0; i < mModel.getCity().size(); i++) {
            CityModel.CityEntity entity = new CityModel.CityEntity();
            entity.setID(mModel.getCity().get(i).getID());
            entity.setName(mModel.getCity().get(i).getName());
            String firstChar = characterParser.getSelling(mModel.getCity().get(i).getName()).substring(0, 1).toUpperCase();
            if (firstChar.matches("[A-Z]")) {
                entity.setSortLetters(firstChar.toUpperCase());
            } else {
                entity.setSortLetters("#");
            }
            mCity.add(entity);
        }

        // Sort by the index letters
        Collections.sort(mCity, pinyinCityComparator);

        // mCityLists gets its own list holding the sorted entities, kept as the full list that
        // startSearch restores when the query is emptied.
        mCityLists.addAll(mCity);


    }

    @Override
    protected void onClientSuccess(String url, JSONObject jsonObject) {
        hidenLoadingProgress();
        try {
            // Only Status 1 counts as success; any other status leaves the list empty and shows no
            // message. Before parsing, the Result array is wrapped as {"city": [...]} and handed
            // to getNetData.
            int Status = jsonObject.getInt("Status");
            if (1 == Status) {
                JSONObject result = new JSONObject();
                result.put("city", jsonObject.getJSONArray("Result"));
                getNetData(result.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // initView must run first, because initEvent and the reply handling in setUI rely on the
        // views, parser and comparator it sets up.
        initView();
        initEvent();
    }

    @OnClick({R.id.id_choosecity2_localCity, R.id.id_top_left, R.id.id_searchbar_noback_clear, R.id.id_searchbar_noback_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_choosecity2_localCity:
                hideInputWindows();
                // The located name is matched by substring against each listed name, in list
                // order. For example, a located "Foo" opens an entry named "Foo City". If nothing
                // matches, the only effect is hiding the progress indicator.
                if (!"暂无".equals(localtionCityName) && !TextUtils.isEmpty(localtionCityName)) {
                    showLoadingProgress(this);
                    for (CityModel.CityEntity entity : mCityLists) {
                        if (entity.getName().contains(localtionCityName)) {
                            hidenLoadingProgress();
                            toChooseVillage(entity);
                            return;
                        }
                        hidenLoadingProgress();
                    }
                    hidenLoadingProgress();
                } else {
                    hidenLoadingProgress();
                    showToast(this, "定位失败,请确认是否开启了定位功能");
                }
                break;
            case R.id.id_top_left:
                // Location is stopped before finishing, as onDestroy also does.
                if (null != location) {
                    location.locStop();
                }
                hideInputWindows();
                finish();
                break;
            // Both the clear icon and the text view next to it empty the search box. Through the
            // text watcher this restores the full list and hides the clear icon.
            case R.id.id_searchbar_noback_clear:
                hideInputWindows();
                idSearchbarNobackEtSearch.setText("");
                idSearchbarNobackEtSearch.setHint("输入城市名称或首字母查询");
                idSearchbarNobackEtSearch.setCursorVisible(false);
                idSearchbarNobackClear.setVisibility(View.GONE);
                break;
            case R.id.id_searchbar_noback_txt:
                hideInputWindows();
                idSearchbarNobackEtSearch.setText("");
                idSearchbarNobackEtSearch.setHint("输入城市名称或首字母查询");
                idSearchbarNobackEtSearch.setCursorVisible(false);
                idSearchbarNobackClear.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Only the first character of the query chooses the mode. A leading Latin letter matches every
     * city with that index letter, so "b" and "bj" both list all B cities. Any other first
     * character switches to substring matching on the name. An empty query restores the full list.
     */
    private void startSearch(String cityName) {
        Log.i("TAG", "cityName==" + cityName);
        if (mAdapter == null) {
            return;
        }
        if (!TextUtils.isEmpty(cityName)) {
            String firstChar = cityName.substring(0, 1).toUpperCase();
            if (firstChar.matches("[A-Z]")) {
                Log.i("TAG", "sortString.matches(\"[A-Z]\")" + cityName);
                // SearchmCity is reused across searches, so it is cleared before each fill, and
                // the adapter receives the same list object every time.
                SearchmCity.clear();
                for (CityModel.CityEntity entity : mCity) {
                    if (entity.getSortLetters().equals(firstChar)) {
                        SearchmCity.add(entity);
                    }
                }
                mAdapter.onDataChange(SearchmCity);
            } else {
                Log.i("TAG", "sortString.matchesxxx(\"[A-Z]\")" + cityName);
                SearchmCity.clear();
                for (CityModel.CityEntity entity : mCity) {
                    if (entity.getName().contains(cityName)) {
                        SearchmCity.add(entity);
                    }
                }
                mAdapter.onDataChange(SearchmCity);
            }
        } else {
            mAdapter.onDataChange(mCityLists);
        }
    }

    /**
     * Open the village selection page for the city
     */
    protected void toChooseVillage(CityModel.CityEntity entity) {
        // The city id and name travel as the "cityid" and "cityname" extras. This activity is not
        // finished here, so it stays underneath until a broadcast or the back area closes it.
        Intent intent = new Intent(ChooseCity2Activity.this, ChooseVillage2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("cityid", entity.getID());
        bundle.putString("cityname", entity.getName());
        Log.i("TAG", "adapter position entity.getName2222()" + entity.getName());
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * Hide the soft keyboard when the page stops
     */
    @Override
    protected void onStop() {
        super.onStop();
        hideInputWindows();
    }

    protected void hideInputWindows() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The search box's window token identifies the activity's window whose keyboard should be
        // hidden.
        imm.hideSoftInputFromWindow(idSearchbarNobackEtSearch.getWindowToken(), 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the location request is handled. Each entry in permissions is checked against the
        // grant result at the same index.
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION) {
            for (int i = 0; i < permissions.length; i++) {
                switch (permissions[i]) {
                    case Manifest.permission.ACCESS_FINE_LOCATION:
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            onLocation();
                        } else if (grantResults[i] == -1) {
                            localtionCityName = "暂无";
                            idChooseCityLocalCity.setText(localtionCityName);
                            showToast(mActivity,"应用定位权限，请授权！");
                        }else {
                            localtionCityName = "暂无";
                            idChooseCityLocalCity.setText(localtionCityName);
                            showToast(mActivity,"应用定位权限，请授权！");
                        }
                        break;
                }
            }
        }
    }
}
