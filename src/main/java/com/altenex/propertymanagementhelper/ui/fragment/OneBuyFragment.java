/*
 * Shows a two-column product list in pages, loading the next page as the user scrolls and
 * reloading from page one on pull-to-refresh. initEvent sets up the grid and the scroll and
 * refresh listeners, then sends the first request for page 1. Each request posts pageIndex to the
 * home-index endpoint, and onClientSuccess hands a good response to showOneStatus, which creates
 * the adapter or replaces or appends its data. pageIndex and isLoading are shared by the scroll
 * listener, the refresh handler and the response handler: the scroll listener sets isLoading
 * before it asks for the next page, and the response path clears it.
 */
package com.altenex.propertymanagementhelper.ui.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.adapters.OneBuyShopAdapter;
import com.altenex.propertymanagementhelper.base.BaseFragment;
import com.altenex.propertymanagementhelper.bean.OneHomeEntity;
import com.altenex.propertymanagementhelper.ui.activity.shop.AnnounceActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一元购商城
 */
public class OneBuyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.id_one_buy_recycleview)
    RecyclerView recycleview;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Page currently requested or shown, starting at 1. It is moved forward before a next-page
     * request and moved back if the server rejects that request.
     */
    private int pageIndex;
    /**
     * Stops a second page request from being sent while one is still pending. It is cleared when
     * a response is shown or the server reports a failure.
     */
    private boolean isLoading = false;
    /**
     * Last parsed response. The scroll listener reads its next-page flag, so a first response must
     * have set it before scrolling can load more.
     */
    private OneHomeEntity bean;
    private OneBuyShopAdapter adapter;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_top_lefttext)
    TextView idTopLefttext;
    @Bind(R.id.id_top_rightImg)
    ImageView idTopRightImg;
    @Bind(R.id.id_top_rightText)
    TextView idTopRightText;
    @Bind(R.id.id_top_right)
    LinearLayout idTopRight;
    @Bind(R.id.id_top_titlt_img)
    ImageView idTopTitltImg;
    @Bind(R.id.id_top_Rlayout)
    RelativeLayout idTopRlayout;
    @Bind(R.id.activity_one_buy_shop)
    LinearLayout activityOneBuyShop;
    @Bind(R.id.id_one_buy_announce)
    TextView idOneBuyAnnounce;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_one_buy;
    }

    @Override
    protected void initView() {
        idTopTitle.setText("一元购");
    }

    @Override
    protected void initEvent() {
        // Two columns. The variable is typed as LinearLayoutManager, which GridLayoutManager
        // extends, so the scroll listener can call findLastVisibleItemPosition.
        final LinearLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recycleview.setLayoutManager(layoutManager);
        setRecyclerScroll(layoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);
        showLoadingProgress(getActivity());
        pageIndex = 1;
        idOneBuyAnnounce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AnnounceActivity.class);
                startActivity(intent);
            }
        });
        httpGetOneHome();
    }

    private void setRecyclerScroll(final LinearLayoutManager layoutManager) {
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // The end of the list is reached when the last visible position is the final item:
                // with 20 items shown, position 19 plus 1 equals 20.
                if (lastVisibleItemPosition + 1 == adapter.getItemCount()) {
                    boolean isRefreshing = swipeRefreshLayout.isRefreshing();
                    if (isRefreshing) {
                        // While a pull-to-refresh is running, no next page is requested, because
                        // that refresh is already reloading page 1.
                        adapter.notifyItemRemoved(adapter.getItemCount());
                    } else {
                        if (!isLoading) {
                            // Example: after page 1 arrives with a next page reported, isLoading
                            // becomes true, pageIndex becomes 2 and page 2 is requested. Further
                            // scroll events are ignored until the response clears isLoading.
                            if (bean.getResult().isHaveNext()) {
                                isLoading = true;
                                pageIndex += 1;
                                httpGetOneHome();
                            }
                        }
                    }
                }
            }
        });
    }

    private void httpGetOneHome() {
        RequestParams params = new RequestParams();
        params.put("pageIndex", pageIndex);
        startGetClientWithAtuhParams("/api/One/HomeIndex", params);
    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        try {
            int status = json.getInt("Status");
            if (1 == status) {
                switch (url) {
                    case "/api/One/HomeIndex":
                        showOneStatus(json);
                        break;
                    default:
                        break;
                }
            } else {
                // Only a failed next-page request rolls pageIndex back, for example from 2 to 1,
                // so the next scroll asks for the same page again. A failure also stops both
                // progress indicators and shows the server's Result text.
                if (isLoading) {
                    pageIndex -= 1;
                }
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
                hidenLoadingProgress();
                showToast(getActivity(), json.getString("Result"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void showOneStatus(JSONObject json) {
        bean = new Gson().fromJson(json.toString(), OneHomeEntity.class);
        // The first good response creates the adapter with whatever page it holds. Later responses
        // replace the list for page 1 (initial load or refresh) and append it for higher pages.
        if (adapter == null) {
            adapter = new OneBuyShopAdapter(getActivity(), bean);
            recycleview.setAdapter(adapter);
        } else {
            if (pageIndex == 1) {
                adapter.setListBean(bean);
            } else {
                adapter.addListBean(bean);
            }
        }
        isLoading = false;
        swipeRefreshLayout.setRefreshing(false);
        hidenLoadingProgress();
    }

    @Override
    public void onRefresh() {
        // A refresh that starts during a next-page load is cancelled so the two responses cannot
        // mix. Otherwise the list restarts at page 1, and showOneStatus then replaces the data
        // rather than appending it.
        if (isLoading) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        pageIndex = 1;
        httpGetOneHome();
    }
}
