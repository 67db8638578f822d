/*
 * Shows payment records as a paged list, with pull-to-refresh, load-more at the end of a scroll,
 * and a detail screen when a record is tapped. initViewsAndEvents runs initView and then
 * initEvent, which wires up the list and its listeners and requests page 1. getPaymentsList sends
 * pageIndex through startGetClientWithAtuhParams, and the base class answers in onClientSuccess or
 * onClientError. Those callbacks stop the spinner, roll pageIndex back on failure and pass good
 * responses to showList. The scroll listener and these callbacks share pageIndex, hasNext and
 * lastVisibleItem.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.payment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.adapters.PaymentListAdapter;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.PaymentListEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPaymentsListActivity extends BaseAppCompatActivity {
    //我的缴费records
    List<PaymentListEntity.ResultEntity.DataEntity> list;
    PaymentListAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Counts from 1. The scroll listener raises it before a load-more request, and the callbacks
     * lower it again if that request fails, so it stays on the last page actually shown.
     */
    int pageIndex = 1; //首次调缴费记录是从第一页开始
    /**
     * Updated on every scroll. It stays -1 until the first scroll event.
     */
    int lastVisibleItem = -1;
    /**
     * Set from the last successful response's result. The scroll listener reads it to choose
     * between loading the next page and showing a toast.
     */
    boolean hasNext = false;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_mypayment_list)
    RecyclerView idMypaymentList;
    @Bind(R.id.id_mypayment_refresh)
    SwipeRefreshLayout idMypaymentRefresh;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_payments;
    }
    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initEvent() {
        idTopTitle.setText("缴费记录");
        layoutManager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        idMypaymentList.setItemAnimator(new DefaultItemAnimator());
        idMypaymentList.setHasFixedSize(true);
        idMypaymentRefresh.setColorSchemeResources(
                R.color.colorSwipeRefresh_1);
        idMypaymentList.setLayoutManager(layoutManager);
        // adapter is still null at this point. showList creates it and sets it on the list when
        // the first non-empty page arrives.
        idMypaymentList.setAdapter(adapter);
        //下拉刷新从第一页重新加载
        idMypaymentRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes showList replace the adapter's rows instead of appending to
                // them.
                pageIndex=1;
                getPaymentsList();

            }
        });
        idMypaymentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Until the first non-empty page has created the adapter, load-more is skipped.
                if (adapter == null || MyPaymentsListActivity.this.adapter == null) {
                    return;
                }
                // Load-more runs only when scrolling has stopped, no refresh is running, and the
                // last visible position is the final item. For example, with 10 items
                // lastVisibleItem must be 9.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && !idMypaymentRefresh.isRefreshing()
                        && lastVisibleItem + 1 == MyPaymentsListActivity.this.adapter
                        .getItemCount()) {
                    try {
                        if (hasNext) {

                            pageIndex += 1;
                            // Turning the spinner on makes isRefreshing true, which blocks a
                            // second load-more until a response turns it off.
                            idMypaymentRefresh.setRefreshing(true);
                            getPaymentsList();
                        } else {
                            showToast(mActivity, "没有更多数据了");

                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager
                        .findLastVisibleItemPosition();
            }
        });
        showLoadingProgress(this);
        getPaymentsList();
    }

    private void getPaymentsList() {
        RequestParams params = new RequestParams();
        params.put("pageIndex", pageIndex);
        // The response comes back asynchronously, in onClientSuccess or onClientError.
        startGetClientWithAtuhParams("/api/Payment/GetListByPage", params);

    }


    @Override
    protected void onClientSuccess(String url, JSONObject response) {
        if (idMypaymentRefresh != null) {
            idMypaymentRefresh.setRefreshing(false);
        }
        hidenLoadingProgress();
        try {
            int status = response.getInt("Status");
            // When a page after the first fails, this undoes the scroll listener's increment, so
            // the next load-more asks for the same page again. For example, a failed page 3 puts
            // pageIndex back to 2. Page 1 is never lowered.
            if (status != 1 && pageIndex > 1) {
                pageIndex -= 1;
            }
            if (status == 1) {
                showList(response);
            } else if (40001 == status) {
                clearSharedPreferences();
                showToast(mActivity, response.getString("Result"));

            } else {
                showToast(mActivity, response.getString("Result"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onClientError(String url, Throwable throwable) {
        super.onClientError(url, throwable);
        // Same rollback as for a status other than 1, and it never goes below 1.
        if (pageIndex > 1) {
            pageIndex -= 1;
        }
        if (idMypaymentRefresh != null) {
            idMypaymentRefresh.setRefreshing(false);
        }
    }

    private void showList(JSONObject response) {
        Gson gson = new Gson();
        // The whole response is mapped onto PaymentListEntity; the rows and the haveNext flag both
        // come from its result.
        list = gson.fromJson(response.toString(), PaymentListEntity.class).getResult()
                .getData();
        hasNext = gson.fromJson(response.toString(),
                PaymentListEntity.class).getResult().isHaveNext();
        // An empty page leaves the adapter and the rows already shown as they are.
        if (list.size()>0) {
            if (adapter!=null){
                // Page 1 (the first load or a pull-to-refresh) replaces the rows through
                // onDateChange; later pages append through onDateAdd.
                if (1==pageIndex){
                    adapter.onDateChange(list);
                }else {
                    adapter.onDateAdd(list);
                }
            }else {
                // On the first non-empty page, the adapter is created, set on the list, and given
                // a tap handler that opens PaymentDetailActivity.
                adapter = new PaymentListAdapter(MyPaymentsListActivity.this, list);
                adapter.notifyDataSetChanged();
                idMypaymentList.setAdapter(adapter);
                adapter.setOnItemClick(new PaymentListAdapter.onItemClickListener() {
                    @Override
                    public void onClick(PaymentListEntity.ResultEntity.DataEntity entity) {
                        Intent intent = new Intent(MyPaymentsListActivity.this, PaymentDetailActivity.class);
                        Bundle bundle = new Bundle();
                        // The tapped record is passed under the key "entity", which
                        // PaymentDetailActivity reads back.
                        bundle.putSerializable("entity", entity);
                        intent.putExtras(bundle);
                        startActivity(intent);

                    }
                });

            }
        }


    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();

    }

    /**
     * A tap on the top-left view closes the screen.
     */
    @OnClick({R.id.id_top_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_top_left:
                finish();
                break;
        }
    }

}
