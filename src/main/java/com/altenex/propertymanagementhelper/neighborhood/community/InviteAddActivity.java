/*
 * Lists the users who can be invited to an activity, lets the user tick rows and sends the ticked
 * user IDs to the server. initEvent reads the activity id from the intent's "group_id" extra, sets
 * up the list and pull-to-refresh, and requests the list. Replies arrive in onClientSuccess, which
 * dispatches by URL. A list reply goes to showList, which builds or refreshes the adapter, and a
 * successful invite sets result 2002 and closes. Selected IDs are kept in haseSet, which is shared
 * by the row click listener and inviteAddPeople.
 */
package com.altenex.propertymanagementhelper.neighborhood.community;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.InviteAddEntity;
import com.altenex.propertymanagementhelper.neighborhood.community.groupcontacts.InviteAddAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邀请人员添加
 */
public class InviteAddActivity extends BaseAppCompatActivity {

    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_right)
    LinearLayout idTopRight;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_invite_add_list)
    RecyclerView idInviteAddList;
    @Bind(R.id.id_invite_add_refresh)
    SwipeRefreshLayout idInviteAddRefresh;
    @Bind(R.id.activity_invite_add)
    LinearLayout activityInviteAdd;

    @Bind(R.id.id_top_rightText)
    TextView idTopRightText;
    /**
     * Stays null until the first successful list load creates it in showList.
     */
    InviteAddAdapter adapter;
    LinearLayoutManager layoutManager;
    protected int lastVisibleItem = -1;
    private List<InviteAddEntity.ResultBean> list;
    private boolean hasNext = false;
    /**
     * Holds the user IDs of the selected rows; being a set, each ID is sent at most once, and it
     * is emptied on every list load.
     */
    private Set<String> haseSet = new HashSet<>();
    String userList = "";
    /**
     * Sent as activityID with both the list request and the invite request.
     */
    private String atyId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_invite_add;
    }

    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
        idTopRight.setVisibility(View.VISIBLE);
        idTopRightText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        idTopTitle.setText("邀请人员");
        idTopRightText.setText("邀请");
        // The launching intent must carry extras; a missing extras bundle fails here, while a
        // missing "group_id" key leaves atyId null for both requests.
        atyId = getIntent().getExtras().getString("group_id");
        layoutManager = new LinearLayoutManager(InviteAddActivity.this, LinearLayoutManager.VERTICAL, false);
        idInviteAddList.setItemAnimator(new DefaultItemAnimator());
        idInviteAddRefresh.setColorSchemeResources(R.color.colorSwipeRefresh_1);
        idInviteAddList.setLayoutManager(layoutManager);
        // adapter is still null at this point; the real adapter is attached in showList after the
        // first load.
        idInviteAddList.setAdapter(adapter);
        idInviteAddRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull re-fetches the whole list, and the spinner is stopped in onClientSuccess
                // or onClientError.
                getInviteAddList();
            }
        });

        idTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inviteAddPeople();
            }
        });
        // This progress indicator is hidden again at the start of onClientSuccess.
        showLoadingProgress(this);
        //获取邀请人员列表
        getInviteAddList();
    }


    /**
     * 获取邀请人员列表
     */
    private void getInviteAddList() {
        RequestParams params = new RequestParams();
        params.put("activityID", atyId);
        // The reply comes back through onClientSuccess under this same path, which is how it is
        // told apart from the invite reply.
        startGetClientWithAtuhParams("/api/Activity/GetUserByActivityID", params);
    }

    @Override
    protected void onClientSuccess(String url, JSONObject response) {
        // Both indicators are stopped before parsing, so they end even when Status is not 1 or the
        // JSON lacks "Status".
        hidenLoadingProgress();
        if (idInviteAddRefresh != null) {
            idInviteAddRefresh.setRefreshing(false);
        }
        try {
            int Status = response.getInt("Status");
            // Only Status 1 is acted on; any other value leaves the screen as it is.
            if (1 == Status) {
                switch (url) {
                    case "/api/Activity/Pull"://点击邀请
                        // Result code 2002 tells the calling screen that the invite was accepted.
                        setResult(2002);
                        finish();
                        break;
                    case "/api/Activity/GetUserByActivityID"://邀请人员列表
                        showList(response);
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void inviteAddPeople() {
        String userList = "";
        // The copy allows indexed access, and its order follows the HashSet's iteration order, not
        // the order in which rows were tapped.
        List userLists = new ArrayList<>(haseSet);

        for (int i = 0; i < userLists.size(); i++) {

            userList += userLists.get(i) + ",";

        }
        // 去掉末尾的逗号
        if (!userList.isEmpty()) {
            // With selected IDs "a" and "b", the loop builds "a,b," and this trims it to "a,b".
            // With nothing selected, userList stays empty and the invite is still sent with an
            // empty userlist.
            userList =userList.substring(0,userList.length()-1);
        }
        RequestParams params = new RequestParams();
        params.put("activityID", atyId);
        params.put("userlist", userList);
        Log.e("TAG", "userList: ============"+userLists.size() );
        startGetClientWithAtuhParams("/api/Activity/Pull", params);
    }

    @Override
    protected void onClientError(String url, Throwable error) {
        // The base class handles the error itself; here only the pull-to-refresh spinner is
        // stopped.
        super.onClientError(url, error);
        if (idInviteAddRefresh != null) {
            idInviteAddRefresh.setRefreshing(false);
        }
    }

    private void showList(JSONObject response) {
        Gson gson = new Gson();
        // The whole response is parsed again with Gson into InviteAddEntity, and its result list
        // becomes the rows.
        InviteAddEntity entity = gson.fromJson(response.toString(), InviteAddEntity.class);
        list = entity.getResult();
        // The adapter and its click listener are created on the first successful load; a refresh
        // hands the new list to it, with no rows selected.
        haseSet.clear();
        if (adapter == null) {
            adapter = new InviteAddAdapter(this, list);
            // The adapter is attached here because the one set in initEvent was null.
            idInviteAddList.setAdapter(adapter);
            adapter.setInviteAddOnItemClickListener(new InviteAddAdapter.InviteAddOnItemClickListener() {
                @Override
                public void setItemClick(int position, InviteAddEntity.ResultBean entity) {
                    // Each tap flips that row's selection state; only the users still selected are
                    // invited.
                    if (entity.isSelect()) {
                        haseSet.remove(entity.getUserID());
                        adapter.change(position, false);
                    } else {
                        haseSet.add(entity.getUserID());
                        adapter.change(position, true);
                    }
                }
            });

        } else {
            // A refresh hands the new list to the existing adapter, and since haseSet was just
            // cleared, earlier selections are not sent.
            adapter.onDataChange(list);
        }
    }

    /**
     * Bound to the top-left view by the generated binder; it closes the screen without setting a
     * result.
     */
    @OnClick(R.id.id_top_left)
    public void onClick() {
        finish();
    }




    /**
     * The user counts as logged in when the stored "token" preference is non-empty; sp comes from
     * the base class.
     */
    private boolean isLogin() {
        Log.i("TAG", "Gamelist==" +!TextUtils.isEmpty(sp.getString("token", "")));
        return !TextUtils.isEmpty(sp.getString("token", ""));
    }
}
