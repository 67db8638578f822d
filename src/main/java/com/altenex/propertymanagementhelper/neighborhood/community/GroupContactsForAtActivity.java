/*
 * Lists a chat group's members so the user can pick one to mention, then closes. initEvent reads
 * GROUP_ID and CurrentUserId from the intent and requests the group detail. A successful reply
 * goes through showList, which drops the current user. Then setUI and separateMembers give each
 * member a sort letter, sort them into sortedMembers and copy them into shownMembers, which the
 * adapter is built on. Typing filters sortedMembers into foundMembers and hands that list to the
 * adapter. Tapping a row passes the member to RongMentionManager and finishes the activity.
 */
package com.altenex.propertymanagementhelper.neighborhood.community;

import android.content.Intent;
import android.net.Uri;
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
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.GroupDetailEntity;
import com.altenex.propertymanagementhelper.neighborhood.community.groupcontacts.GroupTouchableRecyclerView;
import com.altenex.propertymanagementhelper.neighborhood.community.groupcontacts.GroupUserContactsAdapter;
import com.altenex.propertymanagementhelper.neighborhood.community.groupcontacts.PinYinGroupUserComparator;

import io.rong.imkit.mention.RongMentionManager;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tools.indexrecycleview.adapter.expandRecyclerviewadapter.StickyRecyclerHeadersDecoration;
import tools.indexrecycleview.pinyin.CharacterParser;
import tools.indexrecycleview.widget.DividerDecoration;
import tools.indexrecycleview.widget.SideBar;

public class GroupContactsForAtActivity extends BaseAppCompatActivity {

    private GroupDetailEntity.ResultEntity GroupEntity;

    /**
     * 群组成员
     */
    protected List<GroupDetailEntity.ResultEntity.UserListEntity> shownMembers = new ArrayList<GroupDetailEntity.ResultEntity.UserListEntity>();

    /**
     * Stays null until the first reply reaches setUI, which is why startSearch and the sidebar
     * listener check it first.
     */
    protected GroupUserContactsAdapter mAdapter;
    private String GROUP_ID;//群ID
    protected int mPermission;//当前用户权限
    //复制的副本
    protected List<GroupDetailEntity.ResultEntity.UserListEntity> sortedMembers = new ArrayList<GroupDetailEntity.ResultEntity.UserListEntity>();
    //搜索后的集合
    protected List<GroupDetailEntity.ResultEntity.UserListEntity> foundMembers = new ArrayList<GroupDetailEntity.ResultEntity.UserListEntity>();
    /**
     * Turns nicknames into pinyin, both for the sort letters in separateMembers and for letter
     * queries in startSearch.
     */
    protected CharacterParser characterParser;
    protected PinYinGroupUserComparator pinyinGroupUserComparator;
    @Bind(R.id.id_searchbar_noback_et_search)
    EditText idSearchbarNobackEtSearch;
    @Bind(R.id.id_searchbar_noback_clear)
    ImageView idSearchbarNobackClear;
    @Bind(R.id.id_searchbar_noback_txt)
    TextView idSearchbarNobackTxt;
    @Bind(R.id.id_groupContactsActivity_contact_member)
    GroupTouchableRecyclerView idGroupContactsActivityContactMember;//群成员列表
    @Bind(R.id.id_groupContactsActivity_contact_dialog)
    TextView idGroupContactsActivityContactDialog;
    @Bind(R.id.id_groupContactsActivity_contact_sidebar)
    SideBar idGroupContactsActivityContactSidebar;
    /**
     * Compared with each member ID in showList so the current user never appears in the list.
     */
    private String CurrentUserId;//当前用户
    boolean isAdmin;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_contacts;
    }

    @Override
    protected void initView() {
        super.initView();
        idTopTitle.setText("群成员");
        idTopBack.setVisibility(View.VISIBLE);
        idSearchbarNobackEtSearch.setHint("搜索");
    }

    @Override
    protected void initEvent() {
        // These intent extras are the only inputs. GROUP_ID goes straight into the request sent on
        // the next line.
        GROUP_ID = getIntent().getStringExtra("GROUP_ID");
        CurrentUserId = getIntent().getStringExtra("CurrentUserId");
        toGetGroupUserList(GROUP_ID);
        characterParser = CharacterParser.getInstance();
        pinyinGroupUserComparator = new PinYinGroupUserComparator();
        idGroupContactsActivityContactSidebar.setTextView(idGroupContactsActivityContactDialog);

        idSearchbarNobackEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter acts on ACTION_UP only, so a single press searches once. An empty or
                // all-space field shows a toast instead. Returning false leaves the key for the
                // EditText's default handling.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            if (!TextUtils.isEmpty(idSearchbarNobackEtSearch.getText().toString().trim())) {
                                startSearch(idSearchbarNobackEtSearch.getText().toString().trim());
                            } else {
                                showToast(GroupContactsForAtActivity.this, "请输入搜索信息");
                            }
                        }
                        break;
                }
                return false;
            }
        });
        // The cursor stays hidden until the field is tapped. The click listener below then shows
        // the cursor and the clear icon.
        idSearchbarNobackEtSearch.setCursorVisible(false);//禁止光标获取
        idSearchbarNobackEtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("TAG", "onClick==");
                //获取光标
                idSearchbarNobackEtSearch.setCursorVisible(true);
                //显示  x
                idSearchbarNobackClear.setVisibility(View.VISIBLE);
            }
        });

        //搜索
        idSearchbarNobackEtSearch.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Searching on every edit means clearing the field, including the clear button's
            // setText(""), runs startSearch with an empty keyword, which restores the full list.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //关键字匹配
                startSearch(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the untrimmed length, so a field holding only spaces still shows the clear
                // icon.
                int textLength = idSearchbarNobackEtSearch.getText().length();
                if (textLength > 0) {
                    idSearchbarNobackClear.setVisibility(View.VISIBLE);
                } else {
                    idSearchbarNobackClear.setVisibility(View.GONE);
                }
            }
        });
    }

    //发起网络请求
    private void toGetGroupUserList(String groupid) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("groupid", groupid);
        // The reply comes back through onClientSuccess with this same path string as url, which is
        // how the switch there routes it.
        startGetClientWithAtuhParams("/api/Cloud/GetGroupDetail", requestParams);
    }


    //获取网络请求数据
    @Override
    protected void onClientSuccess(String url, JSONObject result) {
        try {
            // A reply without Status throws JSONException, which is only printed, so nothing
            // changes on screen. Any status other than 1 hides the loading progress and toasts the
            // reply's Result text.
            int status = result.getInt("Status");
            if (1 == status) {
                switch (url) {
                    case "/api/Cloud/GetGroupDetail":
                        showList(result);
                        break;
                }
            } else {
                hidenLoadingProgress();
                showToast(GroupContactsForAtActivity.this, result.getString("Result"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

//展示群列表

    private void showList(JSONObject result) {
        Gson gson = new Gson();
        // Gson maps the whole reply onto GroupDetailEntity, and only the result's user list is
        // kept.
        List<GroupDetailEntity.ResultEntity.UserListEntity> entitylist = gson.fromJson(result.toString(), GroupDetailEntity.class).getResult().getUserList();
        // Removes the first entry whose ID equals CurrentUserId. The break stops the loop right
        // after remove, so the index shift caused by the removal never matters. A null
        // CurrentUserId matches no one.
        for (int i = 0; i < entitylist.size(); i++) {
            if (entitylist.get(i).getID().equals(CurrentUserId)) {
                entitylist.remove(i);
                break;
            }
        }
        setUI(entitylist);
    }

    @Override
    protected void initViewsAndEvents() {
        // initView sets the header texts before initEvent wires the listeners and sends the
        // request.
        initView();
        initEvent();
    }

    private void setUI(final List<GroupDetailEntity.ResultEntity.UserListEntity> list) {
        // 设置右侧触摸监听
        idGroupContactsActivityContactSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                if (mAdapter != null) {
                    mAdapter.closeOpenedSwipeItemLayoutWithAnim();
                    int position = mAdapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        idGroupContactsActivityContactMember.scrollToPosition(position);

                    }
                }
            }
        });

        // Runs before the adapter is created, so a new adapter starts with a filled shownMembers.
        separateMembers(list);

        // The adapter is created only once. Later calls only notify, relying on shownMembers being
        // the same list instance.
        if (mAdapter == null) {
            mAdapter = new GroupUserContactsAdapter(this, shownMembers, mPermission, "1");
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            idGroupContactsActivityContactMember.setLayoutManager(mLayoutManager);
            idGroupContactsActivityContactMember.setAdapter(mAdapter);
            // The observer drops the cached sticky headers on every full data change, so headers
            // are rebuilt after notifyDataSetChanged.
            final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
            idGroupContactsActivityContactMember.addItemDecoration(headersDecor);
            idGroupContactsActivityContactMember.addItemDecoration(new DividerDecoration(this));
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

    /**
     * 将成员排序并分类
     *
     * @param list
     */
    private void separateMembers(List<GroupDetailEntity.ResultEntity.UserListEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            GroupDetailEntity.ResultEntity.UserListEntity IsEntity = list.get(i);
            // Every member's nickname is replaced by its group card name. From here on, sorting,
            // searching and the mention all use that name.
            IsEntity.setID(list.get(i).getID());
            IsEntity.setNickName(list.get(i).getGroupCardName());

            String pinyin = characterParser.getSelling(list.get(i).getNickName());
            // The first pinyin letter is upper-cased, so a nickname whose pinyin starts with
            // "zhang" gets "Z". One starting with a digit such as "8" gets "#". A member with
            // IsSys 1 gets "%" whatever its name.
            String SortString = pinyin.substring(0, 1).toUpperCase();
            if (1 == IsEntity.getIsSys()) {
                IsEntity.setSortLetters("%");
            } else {
                if (SortString.matches("[A-Z]")) {
                    IsEntity.setSortLetters(SortString.toUpperCase());
                } else {
                    IsEntity.setSortLetters("#");
                }
            }
            // sortedMembers keeps the sorted full list that searches filter. Entries are appended
            // and neither list is cleared here.
            sortedMembers.add(IsEntity);
        }
        // The order comes from PinYinGroupUserComparator, which works on these sort letters and
        // names.
        Collections.sort(sortedMembers, pinyinGroupUserComparator);//排序

        // The adapter was built with shownMembers, so it sees this list after notifyDataSetChanged.
        shownMembers.addAll(sortedMembers);
    }

    private void adapterSetClickListener() {
        mAdapter.setOnItemClickListener(new GroupUserContactsAdapter.onItemClickListener() {

            @Override
            public void onItemClick(GroupDetailEntity.ResultEntity.UserListEntity resultEntity) {
                // The mention carries the member's ID, the group card name set in separateMembers
                // and the image URI. finish then returns to the screen that opened this list.
                UserInfo userInfo = new UserInfo(resultEntity.getID(), resultEntity.getNickName(), Uri.parse(resultEntity.getImage()));
                RongMentionManager.getInstance().mentionMember(userInfo);
                finish();
            }
        });
    }


    /**
     * 搜索匹配 ，当前页面
     *
     * @param keyword
     */
    private void startSearch(String keyword) {
        Log.i("TAG", "keyword==" + keyword);
        // Any typing before the member list arrives is ignored.
        if (mAdapter == null) {
            return;
        }
        if (!TextUtils.isEmpty(keyword)) {
            // Only the keyword's first character picks the mode. If it is an ASCII letter, members
            // whose name's first pinyin letter equals it match, so "li" and "l" both give every
            // member whose first pinyin letter is "L". Otherwise members whose nickname contains
            // the whole keyword match, case-sensitively.
            String sortString = keyword.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                Log.i("TAG", "sortString.matches(\"[A-Z]\")" + "" + keyword);
                // foundMembers is one reused list, emptied before each search and then refilled.
                foundMembers.clear();
                for (GroupDetailEntity.ResultEntity.UserListEntity entity : sortedMembers) {
                    // Compares against the nickname's first pinyin letter upper-cased, so a
                    // Chinese nickname matches a letter query too.
                    String filterPinnyin = (characterParser.getSelling(entity.getNickName()).substring(0, 1)).toUpperCase();
                    if (filterPinnyin.equals(sortString)) {
                        foundMembers.add(entity);
                    }
                }
                mAdapter.onDataChange(foundMembers);
            } else {
                Log.i("TAG", "sortString.matchesxxx(\"[A-Z]\")" + "" + keyword);
                foundMembers.clear();

                for (GroupDetailEntity.ResultEntity.UserListEntity entity : sortedMembers) {
                    String filterPinnyin = (entity.getNickName());
                    if (filterPinnyin.contains(keyword)) {
                        foundMembers.add(entity);
                    }
                }
                mAdapter.onDataChange(foundMembers);
            }

        } else {
            // An empty keyword hands back shownMembers, the full sorted list.
            mAdapter.onDataChange(shownMembers);
        }
    }

    /**
     * Bound to the clear icon and the top-left area by the view binder. The keyboard is hidden
     * first in both cases.
     */
    @OnClick({R.id.id_searchbar_noback_clear, R.id.id_top_left})
    public void onClick(View view) {
        hideInputWindows();
        switch (view.getId()) {
            case R.id.id_top_left:
                finish();
                break;
            case R.id.id_searchbar_noback_clear:
                // Clearing the text also fires the TextWatcher, which restores the full list and
                // hides the clear icon; the explicit GONE below does the same.
                idSearchbarNobackEtSearch.setText("");
                idSearchbarNobackEtSearch.setHint("搜索");
                idSearchbarNobackEtSearch.setCursorVisible(false);//禁止获取光标
                idSearchbarNobackClear.setVisibility(View.GONE);
                break;
        }
    }

    protected void hideInputWindows() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard via the search field's window, since that field is the only text
        // input here.
        imm.hideSoftInputFromWindow(idSearchbarNobackEtSearch.getWindowToken(), 0);
    }

    /**
     * 跳转页面返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen launched from here that returns result code 1002 also closes this one.
        if (1002 == resultCode) {
            finish();
        }
    }



}
