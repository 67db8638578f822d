/*
 * Shows the villages of one city as a pinyin-sorted, letter-indexed list with a search box, and
 * opens the building chooser for a tapped village. On every start, onStart reads the city id and
 * name from the current intent and requests the village list. onClientSuccess parses the reply,
 * seperateCityLists gives each village an index letter and sorts the list, and showList builds or
 * refreshes the adapter. Typing in the search field calls startSearch, which switches the
 * adapter's data between filtered results and the full list. A broadcast receiver registered in
 * onResume finishes the screen when another screen sends a close action.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.house;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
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

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.adapters.ChooseVillageList2Adapter;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.VillageList2Entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tools.indexrecycleview.adapter.expandRecyclerviewadapter.StickyRecyclerHeadersDecoration;
import tools.indexrecycleview.pinyin.CharacterParser;
import tools.indexrecycleview.widget.DividerDecoration;
import tools.indexrecycleview.widget.SideBar;

public class ChooseVillage2Activity extends BaseAppCompatActivity {




    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_searchbar_noback_et_search)
    EditText idSearchbarNobackEtSearch;
    @Bind(R.id.id_searchbar_noback_clear)
    ImageView idSearchbarNobackClear;
    @Bind(R.id.id_choosevillage2_shenqin)
    TextView idChoosevillage2Shenqin;
    @Bind(R.id.id_choosevillage2_contact_member)
    TouchableVillageRecycleView idChoosevillage2ContactMember;
    @Bind(R.id.id_choosevillage2_contact_dialog)
    TextView idChoosevillage2ContactDialog;
    @Bind(R.id.id_choosevillage2_contact_sidebar)
    SideBar idChoosevillage2ContactSidebar;
    @Bind(R.id.id_top_rightText)
    TextView idTopRightText;
    @Bind(R.id.id_top_right)
    LinearLayout idTopRight;

    //成员变量声明
    protected List<VillageList2Entity.ResultEntity> mVillageLists = new ArrayList<>();
    /**
     * Created on the first successful load and reused after that. It is null until then, which
     * both startSearch and the side-bar listener check.
     */
    protected ChooseVillageList2Adapter mAdapter;
    protected String cityName;
    /**
     * mVillage is the sorted source that searches filter. mVillageLists holds the same entries as
     * the full list given to the adapter, and it is put back when the search text is empty.
     */
    protected List<VillageList2Entity.ResultEntity> mVillage= new ArrayList<>();
    protected int city_id;
    protected CharacterParser characterParser;
    protected PinyinVillageComparator pinyinVillageComparator;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_village2;
    }
    /**
     * Finishes this screen when either of the two actions registered in onResume is broadcast.
     */
    protected BroadcastReceiver broadcastReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("TAG", "city is close");
            finish();
        }
    };
    protected BroadcastReceiver OpenVillageReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };
    @Override
    protected void onResume() {
        super.onResume();
        //注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("toClose");
        filter.addAction("openVillageClose");
        registerReceiver(broadcastReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销广播
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets the next onStart read the city id and name from the new
        // intent instead of the one that first created the activity.
        setIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i("TAG", "onStart");

        // Runs on every start, so coming back from another screen re-reads the extras and fetches
        // the list again. The extras must contain cityid and cityname.
        Bundle bundle = getIntent().getExtras();
        city_id = bundle.getInt("cityid");
        cityName = bundle.getString("cityname");

        Log.i("TAG", "cityName===" + cityName);
        idTopBack.setVisibility(View.VISIBLE);
        idTopRightText.setVisibility(View.VISIBLE);
        idTopRightText.setText("切换城市");
        idTopTitle.setText(cityName);
        idSearchbarNobackEtSearch.setHint("输入小区名称或首字母查询");
        //初始化进度条
        showLoadingProgress(this);

        // The loading indicator shown just above is hidden again in onClientSuccess.
        getList();

    }



    @Override
    protected void initView() {
        super.initView();
        characterParser = CharacterParser.getInstance();
        pinyinVillageComparator = new PinyinVillageComparator();

        // While a letter on the side bar is touched, the bar shows that letter in this dialog text
        // view.
        idChoosevillage2ContactSidebar.setTextView(idChoosevillage2ContactDialog);

        idSearchbarNobackEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key release of Enter starts a search, so one press does not search
                // twice. Returning false leaves the key event to the field's own handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    Log.i("TAG", "KEYCODE_ENTER==" + keyCode);
                    if (!TextUtils.isEmpty(idSearchbarNobackEtSearch.getText().toString().trim())) {
                        startSearch(idSearchbarNobackEtSearch.getText().toString().trim());
                    } else {
                        showToast(ChooseVillage2Activity.this,"请输入城市名称");
                    }
                }
                return false;
            }
        });
        // The cursor stays hidden until the field is tapped, and clearing the search hides it
        // again.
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
                // Searches with the trimmed text on every edit, so deleting all the characters
                // restores the full list through the empty-query branch of startSearch.
                startSearch(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
                int textLength = idSearchbarNobackEtSearch.getText().length();
                if (textLength > 0) {
                    idSearchbarNobackClear.setVisibility(View.VISIBLE);
                } else {
                    idSearchbarNobackClear.setVisibility(View.GONE);
                }
            }
        });
        idChoosevillage2ContactMember.setOnTouchDownListener(new TouchableVillageRecycleView.onTouchDownListener() {
            @Override
            public void onTouchDown() {
                hideInputWindows();
            }
        });

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onClientSuccess(String url, JSONObject result) {

        // All three lists are emptied before parsing, so a reload replaces the entries instead of
        // adding to them. They are emptied even when Status is not 1, which leaves them empty.
        mVillageLists.clear();
        mVillage.clear();
        SearchmVillage.clear();
        hidenLoadingProgress();
        try {
            int status = result.getInt("Status");
            // Status 1 marks success. Any other value shows the server's Result text as a toast,
            // and a missing key is caught and only printed.
            if (1 == status) {

                Gson gson = new Gson();
                VillageList2Entity mListModel = gson.fromJson(result.toString(), VillageList2Entity.class);
                seperateCityLists(mListModel);
                showList();

            } else {
                showToast(this, result.getString("Result"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    protected void showList() {
        // This listener is set again on every load. Touching a letter closes any open swipe item
        // and scrolls to the first position of that section. When getPositionForSection returns -1
        // because no village has that letter, nothing scrolls.
        idChoosevillage2ContactSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if (mAdapter!= null) {
                    // 关闭已打开的item
                    mAdapter.closeOpenedSwipeItemLayoutWithAnim();

                    int position = mAdapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        idChoosevillage2ContactMember.scrollToPosition(position);
                    }
                }
            }
        });

        // The adapter, layout manager and decorations are created only once. Later loads just pass
        // the new full list to onDataChange.
        if (mAdapter == null) {

            mAdapter = new ChooseVillageList2Adapter(this, mVillageLists, "1");

            //构建线性布局器.
            int orientation = LinearLayoutManager.VERTICAL; // VERTICAL 垂直
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, orientation, false);
            idChoosevillage2ContactMember.setLayoutManager(layoutManager);// 设置布局管理器
            idChoosevillage2ContactMember.setAdapter(mAdapter);// 设置Adapter

            //创建对象并设置
            final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
            idChoosevillage2ContactMember.addItemDecoration(headersDecor);
            idChoosevillage2ContactMember.addItemDecoration(new DividerDecoration(this));

            // Sticky headers keep cached views, so every data change invalidates them to match the
            // new section letters.
            mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    headersDecor.invalidateHeaders();
                }
            });

            adapterSetClickListener();

        } else {
            mAdapter.onDataChange(mVillageLists);

        }

    }

    protected void adapterSetClickListener() {
        mAdapter.setOnItemClickListener(new ChooseVillageList2Adapter.onItemClickListener() {
            @Override
            public void onItemClick(VillageList2Entity.ResultEntity village) {
                Log.i("TAG", "adapterSetClickListener==");
               toChooseBuilding(village);


            }
        });

    }

    /**
     * Hides the keyboard first. Then it passes the city, a region id of 0 with an empty region
     * name, and the tapped village's name and id to ChooseBuildingActivity.
     */
    private void toChooseBuilding(VillageList2Entity.ResultEntity village) {
        Log.i("TAG", "toChooseBuilding==");
       hideInputWindows();
        Intent intent_building = new Intent(this, ChooseBuildingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("cityid", city_id);
        bundle.putString("cityname", cityName);
        bundle.putInt("regionid", 0);
        bundle.putString("regionname", "");
        bundle.putString("villagename", village.getName());
        bundle.putString("villageid", village.getID());
        intent_building.putExtras(bundle);
        startActivity(intent_building);
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    /**
     * Requests the villages of city_id; the response is handled in onClientSuccess.
     */
    private void getList() {
        RequestParams param = new RequestParams();
        param.put("id", city_id);
        startGetClientWithHeaderParams("/api/Community/GetListByCity", param);
    }

    @OnClick({R.id.id_top_left,R.id.id_top_right, R.id.id_searchbar_noback_clear,
            R.id.id_choosevillage2_shenqin})
    public void onClick(View view) {
        // The right button opens the city chooser, the left area closes this screen, the clear
        // icon resets the search, and the apply text opens OpenVillageActivity with the city name.
        switch (view.getId()) {
            //右侧按钮：切换城市
            case R.id.id_top_right:

                Intent intent_city = new Intent(this, ChooseCity2Activity.class);

                startActivity(intent_city);


                break;
            case  R.id.id_top_left:
                hideInputWindows();
                finish();
                break;
            case R.id.id_searchbar_noback_clear:
                hideInputWindows();
                // Setting empty text fires the text watcher, whose empty-string search puts the
                // full list back in the adapter.
                idSearchbarNobackEtSearch.setText("");
                idSearchbarNobackEtSearch.setHint("输入小区名称或首字母查询");
                idSearchbarNobackEtSearch.setCursorVisible(false);
                idSearchbarNobackClear.setVisibility(View.GONE);
                break;
            case R.id.id_choosevillage2_shenqin:

                hideInputWindows();

                Intent intent = new Intent(this,OpenVillageActivity.class);
                Bundle bundle = new Bundle();

                bundle.putString("cityName",cityName);

                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }

    }

    /**
     * Builds a new entry for each server item that holds only its ID and name plus an index
     * letter. The letter is the upper-cased first pinyin character when that is A to Z, and #
     * otherwise. For example, a name whose pinyin starts with h gets H, and one starting with 8
     * gets #.
     */
    private void seperateCityLists(VillageList2Entity mModel) {
        for (int i = 0; i < mModel.getResult().size(); i++) {
            VillageList2Entity.ResultEntity contactsBean = new VillageList2Entity.ResultEntity();
            contactsBean.setID(mModel.getResult().get(i).getID());
            contactsBean.setName(mModel.getResult().get(i).getName());
            String pinyin = characterParser.getSelling(mModel.getResult().get(i).getName());

            //因为会出现数字开头和特殊字符开头的小区名称，获取小区首字母只是获取第一个。
             String sortString = pinyin.substring(0, 1).toUpperCase();
            //正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                contactsBean.setSortLetters(sortString.toUpperCase());
            } else {
                contactsBean.setSortLetters("#");
            }
            mVillage.add(contactsBean);
        }

        // Sorting comes before the copy, so mVillageLists gets the same sorted order.
        Collections.sort(mVillage, pinyinVillageComparator);

        mVillageLists.addAll(mVillage);


    }


 /**
  * A reused buffer for search results. It is cleared before each filter and then passed to the
  * adapter as its data.
  */
 protected    List<VillageList2Entity.ResultEntity> SearchmVillage = new ArrayList<>();
    private void startSearch(String villageName) {
        Log.i("TAG", "cityName==" + villageName);
        // 列表尚未加载时不做搜索
        if (mAdapter == null) {
            return;
        }
        if (!TextUtils.isEmpty(villageName)) {

            //因为会出现数字开头和特殊字符开头的小区名称，获取小区首字母只是获取第一个。
             String sortString = villageName.substring(0, 1).toUpperCase();
            // A query whose first character is a letter is treated as an initial search. Every
            // village with that index letter is kept and the rest of the query is ignored, so both
            // h and hx list all villages indexed under H. Any other query keeps the names that
            // contain the whole query text.
            if (sortString.matches("[A-Z]")) {//首字母查询
                Log.i("TAG", "sortString.matches(\"[A-Z]\")" + villageName);
                SearchmVillage.clear();
                //遍历要搜索的集合源

                for (VillageList2Entity.ResultEntity searchVillage : mVillage) {
                    if (searchVillage.getSortLetters().equals(sortString)) {

                        //搜索出来的结果
                        SearchmVillage.add(searchVillage);

                    }
                }
                mAdapter.onDataChange(SearchmVillage);
            } else {
                Log.i("TAG", "sortString.matchesxxx(\"[A-Z]\")" + villageName);
                SearchmVillage.clear();
                for (VillageList2Entity.ResultEntity searchVillage : mVillage) {
                    // The containment match is case-sensitive and can match anywhere in the name.
                    if (searchVillage.getName().contains(villageName)) {

                        SearchmVillage.add(searchVillage);

                    }
                }
                Collections.sort(SearchmVillage, pinyinVillageComparator);
                mAdapter.onDataChange(SearchmVillage);

            }

        } else {
            // An empty query restores the full list.
            mAdapter.onDataChange(mVillageLists);
        }


    }


    @Override
    protected void onStop() {
        // The keyboard is hidden before the screen leaves the foreground.
        hideInputWindows();
        super.onStop();
    }

    protected void hideInputWindows() {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The search field's window token selects the window whose soft keyboard is hidden.
        imm.hideSoftInputFromWindow(idSearchbarNobackEtSearch.getWindowToken(), 0);
    }

}
