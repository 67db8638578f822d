/*
 * Lists the members of one group with a letter side bar and a search box, sorted and grouped by
 * the first pinyin letter of each member's group card name. initEvent reads the admin flag and the
 * group detail from the starting intent. setUI then prepares the members through separateMembers
 * and builds the adapter once. sortedMembers is the ordered source for every search, shownMembers
 * is the list the adapter is built on, and foundMembers holds each search result before it goes to
 * the adapter. Tapping a member opens CommunityUserInfoActivity, and a result code of 1002 from it
 * closes this list as well.
 */
package com.altenex.propertymanagementhelper.neighborhood.community.groupcontacts;

import android.content.Intent;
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

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.GroupDetailEntity;
import com.altenex.propertymanagementhelper.neighborhood.community.CommunityUserInfoActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import tools.indexrecycleview.adapter.expandRecyclerviewadapter.StickyRecyclerHeadersDecoration;
import tools.indexrecycleview.pinyin.CharacterParser;
import tools.indexrecycleview.widget.DividerDecoration;
import tools.indexrecycleview.widget.SideBar;

public class GroupContactsActivity extends BaseAppCompatActivity {

    @Bind(R.id.id_searchbar_noback_et_search)
    EditText idSearchbarNobackEtSearch;
    @Bind(R.id.id_searchbar_noback_clear)
    ImageView idSearchbarNobackClear;
    @Bind(R.id.id_searchbar_noback_txt)
    TextView idSearchbarNobackTxt;
    @Bind(R.id.id_groupContactsActivity_contact_member)
    GroupTouchableRecyclerView idGroupContactsActivityContactMember;
    @Bind(R.id.id_groupContactsActivity_contact_dialog)
    TextView idGroupContactsActivityContactDialog;
    @Bind(R.id.id_groupContactsActivity_contact_sidebar)
    SideBar idGroupContactsActivityContactSidebar;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    boolean isAdmin;//前来查看群成员的是否是管理员，true为管理员，false为普通成员
    /**
     * Turns a name into its pinyin spelling. Only the first letter of the result is used, both for
     * section letters and for letter searches.
     */
    protected CharacterParser characterParser;
    protected List<GroupDetailEntity.ResultEntity.UserListEntity> shownMembers = new ArrayList<>();
    protected List<GroupDetailEntity.ResultEntity.UserListEntity> sortedMembers = new ArrayList<>();
    protected List<GroupDetailEntity.ResultEntity.UserListEntity> foundMembers = new ArrayList<>();
    protected PinYinGroupUserComparator pinyinGroupUserComparator;
    protected GroupUserContactsAdapter mAdapter;
    /**
     * Group detail from the "group_detail" extra. It supplies the member list, and its id is
     * passed on whenever a member is opened.
     */
    private GroupDetailEntity.ResultEntity GroupEntity;
    protected int mPermission;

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
        isAdmin = getIntent().getBooleanExtra("isAdmin", false);

        GroupEntity = (GroupDetailEntity.ResultEntity) getIntent().getSerializableExtra("group_detail");

        // The parser and the comparator must exist before setUI runs, because separateMembers uses
        // both to build the sort letters and the order.
        characterParser = CharacterParser.getInstance();
        pinyinGroupUserComparator = new PinYinGroupUserComparator();
        idGroupContactsActivityContactSidebar.setTextView(idGroupContactsActivityContactDialog);
        setUI(GroupEntity.getUserList());

        // Enter, on key release, searches the trimmed text, or shows a prompt when the text is
        // blank. Returning false lets the key event continue to the default handling.
        idSearchbarNobackEtSearch.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 自定义回车键事件处理
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    if (!TextUtils.isEmpty(idSearchbarNobackEtSearch.getText().toString().trim())) {
                        startSearch(idSearchbarNobackEtSearch.getText().toString().trim());
                    } else {
                        showToast(GroupContactsActivity.this, "请输入搜索信息");
                    }
                }
                return false;
            }
        });
        // The cursor stays hidden until the field is tapped. Tapping shows the cursor together
        // with the clear icon.
        idSearchbarNobackEtSearch.setCursorVisible(false);//设置光标不可见
        idSearchbarNobackEtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("TAG", "onClick==");
                idSearchbarNobackEtSearch.setCursorVisible(true);
                idSearchbarNobackClear.setVisibility(View.VISIBLE);
            }
        });

        // Every edit runs startSearch again, so the list filters as the user types.
        // afterTextChanged then shows the clear icon only while the field holds text.
        idSearchbarNobackEtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                startSearch(s.toString().trim());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Editable editable = idSearchbarNobackEtSearch.getText();
                int len = editable.length();
                if (len > 0) {
                    idSearchbarNobackClear.setVisibility(View.VISIBLE);
                } else {
                    idSearchbarNobackClear.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {

    }

    private void setUI(List<GroupDetailEntity.ResultEntity.UserListEntity> list) {
        // 设置右侧触摸监听
        idGroupContactsActivityContactSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                if (mAdapter != null) {
                    mAdapter.closeOpenedSwipeItemLayoutWithAnim();
                    int position = mAdapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        idGroupContactsActivityContactMember.scrollToPosition(position);
                    }
                }
            }
        });
        separateMembers(list);
        // The first call builds the adapter on shownMembers, sets a vertical layout, and adds
        // sticky letter headers and dividers. Later calls only notify the existing adapter.
        if (mAdapter == null) {
            mAdapter = new GroupUserContactsAdapter(this, shownMembers, mPermission, "1");
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            idGroupContactsActivityContactMember.setLayoutManager(layoutManager);
            idGroupContactsActivityContactMember.setAdapter(mAdapter);
            final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
            idGroupContactsActivityContactMember.addItemDecoration(headersDecor);
            idGroupContactsActivityContactMember.addItemDecoration(new DividerDecoration(this));
            // Whenever the adapter reports a full data change, the cached headers are cleared, so
            // the sticky headers match the rows now shown, for example after a search narrows the
            // list.
            mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    headersDecor.invalidateHeaders();
                }
            });
            //需要设置一次点击监听
            adapterSetClickListener();
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills sortedMembers and shownMembers by appending to them. Each member's display name is
     * replaced with its group card name, and that name drives the sort letter and later searches.
     */
    private void separateMembers(List<GroupDetailEntity.ResultEntity.UserListEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            GroupDetailEntity.ResultEntity.UserListEntity member = list.get(i);

            member.setID(list.get(i).getID());
            member.setNickName(list.get(i).getGroupCardName());
            String pinyin = characterParser.getSelling(list.get(i).getNickName());
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // Worked cases: a card name whose pinyin starts with "zh" gets "Z", and one whose
            // pinyin starts with a digit gets "#". A member whose IsSys is 1 gets "%" whatever its
            // name.
            if (1 == member.getIsSys()) {
                member.setSortLetters("%");
            } else if (sortString.matches("[A-Z]")) {
                member.setSortLetters(sortString.toUpperCase());
            } else {
                member.setSortLetters("#");
            }
            sortedMembers.add(member);
        }
        Collections.sort(sortedMembers, pinyinGroupUserComparator);
        // The adapter holds shownMembers, so it only sees members after this copy, already in
        // comparator order.
        shownMembers.addAll(sortedMembers);
    }

    private void adapterSetClickListener() {
        // The tapped member is sent whole as the "entity" extra, together with the group id.
        // Request code 1002 is used, and the outcome returns through onActivityResult.
        mAdapter.setOnItemClickListener(new GroupUserContactsAdapter.onItemClickListener() {
            @Override
            public void onItemClick(GroupDetailEntity.ResultEntity.UserListEntity entity) {
                Intent intent = new Intent(GroupContactsActivity.this, CommunityUserInfoActivity.class);
                intent.putExtra("entity", entity);
                if (isAdmin) {
                    intent.putExtra("TYPE", 0);//0表示可以踢人
                } else {
                    intent.putExtra("TYPE", 1);//1表示不可以踢人
                }
                intent.putExtra("GroupID", GroupEntity.getID());
                Log.i("TAG", "GroupEntity.getID(): ==" + GroupEntity.getID());
                startActivityForResult(intent, 1002);
            }
        });
    }

    private void startSearch(String keyword) {
        Log.i("TAG", "keyword==" + keyword);
        // Blank input restores the full shownMembers list. Both callers trim the text first, so
        // spaces alone count as blank.
        if (!TextUtils.isEmpty(keyword)) {
            // Input starting with a letter A–Z matches on the first character alone: "abc" lists
            // every member whose sort letter is "A". Any other input is matched as a substring
            // of the name.
            String sortString = keyword.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                Log.i("TAG", "sortString.matches(\"[A-Z]\")" + keyword);
                // The same foundMembers list is cleared and refilled on every search before it is
                // handed to the adapter.
                foundMembers.clear();
                // Results are taken from sortedMembers, so they keep the sorted order.
                for (GroupDetailEntity.ResultEntity.UserListEntity gt : sortedMembers) {
                    // The name's first pinyin letter is compared, so names in Chinese characters
                    // match too. An empty nick name here would throw.
                    String name = characterParser.getSelling(gt.getNickName()).substring(0, 1).toUpperCase();
                    if (name.equals(sortString)) {
                        foundMembers.add(gt);
                    }
                }
                mAdapter.onDataChange(foundMembers);
            } else {
                Log.i("TAG", "sortString.matchesxxx(\"[A-Z]\")" + keyword);
                foundMembers.clear();
                // Input not starting with a letter, such as Chinese characters or digits, is
                // matched as a case-sensitive substring of the card name. For example, "12" finds
                // any name containing "12".
                for (GroupDetailEntity.ResultEntity.UserListEntity gt : sortedMembers) {
                    if (gt.getNickName().contains(keyword)) {
                        foundMembers.add(gt);
                    }
                }
                mAdapter.onDataChange(foundMembers);
            }
        } else {
            mAdapter.onDataChange(shownMembers);
        }
    }

    @OnClick({R.id.id_top_left, R.id.id_searchbar_noback_clear})
    public void onClick(View view) {
        // The keyboard is hidden before either action runs.
        hideInputWindows();
        switch (view.getId()) {
            case R.id.id_top_left:
                finish();
                break;
            case R.id.id_searchbar_noback_clear:
                // Setting empty text fires the text watcher, which runs startSearch with an empty
                // keyword and restores the full list. The hint and the hidden cursor are then put
                // back to their state from initView and initEvent.
                idSearchbarNobackEtSearch.setText("");
                idSearchbarNobackEtSearch.setHint("搜索");
                idSearchbarNobackEtSearch.setCursorVisible(false);
                idSearchbarNobackClear.setVisibility(View.GONE);
                break;
        }
    }

    protected void hideInputWindows() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(idSearchbarNobackEtSearch.getWindowToken(), 0);
    }

    //监听回调返回的数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. When the opened screen returns 1002, this list closes
        // as well.
        if (1002 == resultCode) {
            finish();
        }
    }
}
