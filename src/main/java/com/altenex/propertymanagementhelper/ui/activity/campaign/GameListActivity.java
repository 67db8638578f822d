/*
 * Shows a paged list of games from the server: pull-to-refresh reloads page one, and scrolling to
 * the end loads the next page. getGameList sends the current pageIndex, and responses are handled
 * in onClientSuccess by request path, which stops both progress indicators and, for Status 1,
 * passes the JSON to showList. showList parses it with Gson, records whether another page exists,
 * and either creates the adapter or replaces or appends its data depending on pageIndex. Tapping a
 * game opens its URL through an ACTION_VIEW intent, first reporting the play to the server when a
 * token is stored.
 */
package com.altenex.propertymanagementhelper.ui.activity.campaign;

import android.content.Intent;
import android.net.Uri;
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
import com.altenex.propertymanagementhelper.adapters.GameListAdapter;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.GameListEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GameListActivity extends BaseAppCompatActivity {


    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_gameactivity_list)
    RecyclerView idGameactivityList;
    @Bind(R.id.id_gameactivity_refresh)
    SwipeRefreshLayout idGameactivityRefresh;

    /**
     * Page to request next. It is reset to 1 by refresh and incremented by end-of-list scrolling,
     * and showList also reads it to choose replace or append.
     */
    private int pageIndex = 1;
    private List<GameListEntity.ResultEntity.DataEntity> list;
    private GameListAdapter adapter;
    LinearLayoutManager layoutManager;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    /**
     * Starts at -1 so the end-of-list check cannot match before the first scroll updates it.
     */
    protected int lastVisibleItem = -1;
    /**
     * Taken from the latest response. It stays false until one arrives, so no further page is
     * requested before then.
     */
    private boolean hasNext = false;

    @Override

    protected int getContentViewLayoutID() {
        return R.layout.activity_game_list;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }



    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        idTopTitle.setText("玩游戏");
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        idGameactivityList.setItemAnimator(new DefaultItemAnimator());
        idGameactivityRefresh.setColorSchemeResources(R.color.colorSwipeRefresh_1);
        idGameactivityList.setLayoutManager(layoutManager);
        // adapter is still null at this point, so the list stays empty until showList creates and
        // sets an adapter.
        idGameactivityList.setAdapter(adapter);
        idGameactivityRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // 刷新工作
                pageIndex = 1;
                getGameList();
            }
        });
        idGameactivityList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling has stopped on the last row. For example, with 20
                // items lastVisibleItem must be 19, since 19 + 1 == 20.
                if (adapter != null && newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adapter.getItemCount()) {
                    try {

                        if (hasNext) {
                            // pageIndex is advanced before the request so that showList, seeing a
                            // value other than 1, appends instead of replacing.
                            pageIndex++;
                            idGameactivityRefresh.setRefreshing(true);
                            getGameList();
                        } else {
                            showToast(GameListActivity.this, "没有更多数据了");

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("Tag", "程序出错：catch==" + e);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        // The first load requests page 1 because pageIndex starts at 1.
        showLoadingProgress(this);
        getGameList();

    }

    private void getGameList() {
        RequestParams params = new RequestParams();
        params.put("pageIndex", pageIndex);

        startGetClientWithHeaderParams("/api/Game/GetListByPage", params);
    }

    @Override
    protected void onClientSuccess(String url, JSONObject response) {
        // Indicators are cleared before the status check so they also stop when Status is not 1 or
        // parsing throws. The refresh layout may be null once the binder's unbind has cleared it.
        hidenLoadingProgress();
        if (idGameactivityRefresh != null) {
            idGameactivityRefresh.setRefreshing(false);
        }
        try {
            int status = response.getInt("Status");
            // Only Status 1 is acted on. Responses for other paths, such as the /api/Game/Play
            // report, fall to the empty default.
            if (1 == status) {
                switch (url) {
                    case "/api/Game/GetListByPage":
                        showList(response);
                        break;
                    default:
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
        if (idGameactivityRefresh != null) {
            idGameactivityRefresh.setRefreshing(false);
        }
    }

    private void showList(JSONObject response) {
        Gson gson = new Gson();
        GameListEntity entity = gson.fromJson(response.toString(), GameListEntity.class);
        // list is overwritten with only the latest page's items on each response.
        list = entity.getResult().getData();
        hasNext = entity.getResult().isHaveNext();

        // The adapter and its listener are created once, from the first successful response,
        // whatever pageIndex is. Later responses replace the data on page 1 and append it
        // otherwise: a refresh sets page 1 and replaces, while scrolling to the end with hasNext
        // true moves to page 2 and appends.
        if (adapter == null) {
            adapter = new GameListAdapter(this, list);
            adapter.setOnClickListener(new GameListAdapter.onClickListener() {
                @Override
                public void playGame(String url, String id) {
                    // The play report is sent only when a token exists, but the URL is opened
                    // either way.
                    if (isLogin()) {
                        RequestParams params = new RequestParams();
                        params.put("id", id);
                        startGetClientWithAtuhParams("/api/Game/Play", params);
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);

                }
            });
            idGameactivityList.setAdapter(adapter);
        } else {
            if (1 == pageIndex) {
                adapter.onDataChange(list);

            } else {
                adapter.onDataAdd(list);
            }
        }
    }

    @OnClick(R.id.id_top_left)
    public void onClick() {
        finish();
    }

    /**
     * An absent or empty "token" string counts as logged out. The value is read twice, once for
     * the log and once for the result.
     */
    private boolean isLogin() {
        Log.i("TAG", "Gamelist==" + !TextUtils.isEmpty(sp.getString("token", "")));
        return !TextUtils.isEmpty(sp.getString("token", ""));

    }
}
