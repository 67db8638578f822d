/*
 * Shows one page-by-page list of the user's orders for a single status, and lets the user pay for
 * an order or confirm its receipt. Each server call goes through startGetClientWithAtuhParams, and
 * onClientSuccess and onClientError tell replies apart by URL path, handing off to showList, the
 * pay launchers or row removal. pageIndex, hasNext and isLoadingMore are shared by
 * pull-to-refresh, scroll-to-bottom loading and those handlers. payItemPosition and
 * deleteItemPosition remember which row to drop once a payment or confirmation succeeds.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.orders;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.adapters.MyOrderListAdapter;
import com.altenex.propertymanagementhelper.base.BaseFragment;
import com.altenex.propertymanagementhelper.bean.MyOrderListEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tools.alipay.AlipayTool;
import tools.unionpay.UnionPay;

public class OrderFragment extends BaseFragment {
    private String title;
    /**
     * Sent as the status parameter of every list request; fixed per fragment by getInstance.
     */
    private int type;
    /**
     * 1-based page of the latest list request: reset to 1 by refresh, raised by one per load-more,
     * and rolled back by endLoadMore when that load fails.
     */
    private int pageIndex=1;
    @Bind(R.id.id_orderfragment_list)
    RecyclerView idOrderfragmentList;
    @Bind(R.id.id_orderfragment_refresh)
    SwipeRefreshLayout idOrderfragmentRefresh;
    private List<MyOrderListEntity.ResultEntity.DataEntity> list;
    /**
     * Adapter index of the last row on screen, updated on each scroll; -1 until the first scroll
     * event.
     */
    int lastVisibleItem = -1;
    private LinearLayoutManager linearLayoutManager;
    private MyOrderListAdapter adapter;
    /**
     * Whether the server reported a page after the last one received; decides between loading more
     * and the no-more-data toast.
     */
    private boolean hasNext = false;
    /**
     * Set while a load-more request is in flight so a second idle-at-bottom event can't request
     * the next page twice; cleared by endLoadMore on every list reply or error.
     */
    private boolean isLoadingMore = false;
    private RefreshOrderList refreshListener;
    /**
     * Each holds only the latest tap, so a second tap before the first reply replaces the row that
     * the success handler will remove.
     */
    private int payItemPosition;
    private int deleteItemPosition;
    PopupWindow popPay;

    /**
     * Stores title and type both in fields and in the arguments bundle; onAttach reads them back
     * from the bundle, which a fragment recreated by the system still carries.
     */
    public static OrderFragment getInstance(String title, int type) {
            OrderFragment frg=new OrderFragment();
            frg.type=type;
        frg.title=title;
            Bundle args=new Bundle();
            args.putString("title",title);
            args.putInt("type",type);
            frg.setArguments(args);
            return frg;
    }
    @Override
    public void onStart() {
        super.onStart();
        Log.i("TAG","framgent is start=="+title);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("TAG","framgent is onResume=="+title);
    }

    @Override
    public void initView() {
        super.initView();
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        idOrderfragmentRefresh.setColorSchemeResources(R.color.colorPrimaryMain);
        idOrderfragmentRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes showList replace the rows rather than append.
                pageIndex=1;
                getOrderList();
            }
        });
        idOrderfragmentList.setItemAnimator(new DefaultItemAnimator());
        idOrderfragmentList.setLayoutManager(linearLayoutManager);
        // On a first view adapter is still null here; showList creates it and sets it on the list
        // when the first page arrives.
        idOrderfragmentList.setAdapter(adapter);
        idOrderfragmentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (adapter == null)
                    return;
                // 滚动到底部时,可以加载更多
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    try {
                        if (hasNext) {
                            // A load-more already in flight has raised pageIndex once; this event
                            // is ignored.
                            if (isLoadingMore)
                                return;
                            isLoadingMore = true;
                            pageIndex++;
                            idOrderfragmentRefresh.setRefreshing(true);
                            getOrderList();
                        } else {
                            showToast(getActivity(),"没有更多数据了");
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
                // Kept current on every scroll so the idle check compares against the latest
                // bottom row.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void initEvent() {
        getOrderList();
    }

    /**
     * Requests one page of orders with this fragment's status; the handlers below match the reply
     * by this path.
     */
    private void getOrderList() {
        RequestParams params = new RequestParams();
        params.put("pageIndex", pageIndex);
        params.put("status", type);
        startGetClientWithAtuhParams("/api/Order/GetListByPage", params);
    }

    /**
     * A failed load-more gives its page back so the next scroll asks for it again: a failed
     * request for page 3 leaves pageIndex at 2. Refresh failures leave pageIndex alone, since
     * isLoadingMore is false then.
     */
    private void endLoadMore(boolean failed) {
        if (failed && isLoadingMore && pageIndex > 1) {
            pageIndex--;
        }
        isLoadingMore = false;
    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        if ("/api/Order/GetListByPage".equals(url)) {
            // Runs before the isAdded check so the loading flag and page are settled even when the
            // reply arrives after detaching; any Status other than 1 counts as failure.
            endLoadMore(json.optInt("Status") != 1);
        }
        if (isAdded()){
            hidenLoadingProgress();
            if(idOrderfragmentRefresh!=null) {
                idOrderfragmentRefresh.setRefreshing(false);
            }
            try {
                int status=json.getInt("Status");
                if (1==status){
                    int action=0;
                    // Maps the request path to an action number for the switch below; unknown
                    // paths get -1 and match no case.
                    switch (url) {
                        case "/api/Order/GetListByPage":
                            action = 0;
                            break;
                        case "/api/Order/UnifiedOrderForUnionPay":
                            action = 1;
                            break;
                        case "/api/Order/UnifiedOrderForWxPay":
                            action = 2;
                            break;
                        case "/api/Order/MakeSureOrder":
                            action = 3;
                            break;
                        case "/api/Order/UnifiedOrderForAlipay":
                            action = 4;
                            break;
                        default:
                            action = -1;
                            break;
                    }
                    switch (action) {
                        case 0:
                            showList(json);
                            break;
                        case 4:
                            hidenLoadingProgress();
                            // Result holds the order string passed to the Alipay tool.
                            String id=json.getString("Result");
                            onAliPay(id);
                            break;
                        case 1:
                            onUnionPay(json);
                            break;
                        case 2:

                            break;
                        case 3:
                            showToast(getActivity(),"已确认收货");
                            // Drops the row remembered by onFinish.
                            adapter.removeData(deleteItemPosition);
                            break;
                    }
                }else {
                    // Status 40001 also clears the stored preferences before the server's Result
                    // text is shown.
                    if (40001==status){
                        clearSharedPreferences();
                    }
                    showToast(getActivity(),json.getString("Result"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onClientError(String url, Throwable throwable) {
        // Any failed request stops the spinner; only a failed list request rolls back a load-more
        // page.
        super.onClientError(url, throwable);
        if ("/api/Order/GetListByPage".equals(url)) {
            endLoadMore(true);
        }
        if (isAdded()){
            if(idOrderfragmentRefresh!=null) {
                idOrderfragmentRefresh.setRefreshing(false);
            }
        }
    }

    private void showList(JSONObject json){
        Gson gson=new Gson();

        // The reply is parsed twice into MyOrderListEntity, once for the page rows and once for
        // the next-page flag.
        list = gson.fromJson(json.toString(), MyOrderListEntity.class).getResult().getData();
        hasNext = gson.fromJson(json.toString(), MyOrderListEntity.class).getResult().isHaveNext();
        // The first page received builds the adapter and its click handlers; later replies replace
        // the rows when pageIndex is 1 and append them otherwise.
        if (adapter==null){
            adapter = new MyOrderListAdapter(getActivity(), list);
            idOrderfragmentList.setAdapter(adapter);
            adapter.setOnItemClickListener(new MyOrderListAdapter.OnItemClick() {
                @Override
                public void onPay(MyOrderListEntity.ResultEntity.DataEntity entity, int position) {
                    payItemPosition=position;
                    showPayDialog(entity);
                }

                @Override
                public void onFinish(MyOrderListEntity.ResultEntity.DataEntity entity,int pos) {
                    // Confirming receipt sends the order ID; on success action 3 removes the row
                    // at deleteItemPosition.
                    showLoadingProgress(getActivity());
                    deleteItemPosition=pos;
                    RequestParams params=new RequestParams();
                    params.put("ID",entity.getOrderID());
                    startGetClientWithAtuhParams("/api/Order/MakeSureOrder",params);
                }
            });
        }else {
            if (1 == pageIndex) {
                adapter.onDataChange(list);
            } else {
                adapter.onDateAdd(list);
            }
        }
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }
    /**
     * Of the three callbacks only aftersuccess changes the list, removing the row remembered by
     * onPay.
     */
    private void onAliPay(String id) {
        AlipayTool alipayTool=new AlipayTool(getActivity());
        alipayTool.setPayResultListener(new AlipayTool.payResultListener() {
            @Override
            public void success() {

            }

            @Override
            public void aftersuccess() {

                adapter.removeData(payItemPosition);
            }

            @Override
            public void failure() {

            }
        });
        alipayTool.pay(id);
    }
    /**
     * Shows a bottom sheet with UnionPay, Alipay and cancel choices for one order. Each pay choice
     * dismisses the sheet, shows the progress dialog and asks the server for a payment order; the
     * reply, matched by path in onClientSuccess, starts the matching pay flow.
     */
    protected void showPayDialog(final MyOrderListEntity.ResultEntity.DataEntity entity) {
        final View shareView = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_orderfragment_pay, null);
        popPay = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);

        TextView cancal = (TextView) shareView.findViewById(R.id.id_popwindow_orderfragment_tv_cancel);
        RelativeLayout ll_unionPay= (RelativeLayout) shareView.findViewById(R.id.id_popwindow_orderfragment_rl_unionpay);
        RelativeLayout ll_aliPay= (RelativeLayout) shareView.findViewById(R.id.id_popwindow_orderfragment_rl_alipay);
        ll_unionPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popPay.dismiss();
                showLoadingProgress(getActivity());
                RequestParams params=new RequestParams();
                params.put("orderID",entity.getOrderID());
                startGetClientWithAtuhParams("/api/Order/UnifiedOrderForUnionPay",params);
            }
        });
        ll_aliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popPay.dismiss();
                showLoadingProgress(getActivity());
                getAliOrderID(entity.getOrderID());
            }
        });
        cancal.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                popPay.dismiss();
            }
        });
        popPay.setBackgroundDrawable(new ColorDrawable());
        popPay.setOutsideTouchable(true);
        popPay.setAnimationStyle(R.style.PopupAnimation);
        popPay.setFocusable(true);
        // Every way of closing the sheet, including an outside tap, restores full window opacity
        // here.
        popPay.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                backgroundAlpha(1f);
            }
        });
        // Anchored at the bottom of the root view; the host window is then dimmed to half opacity
        // until dismissal.
        popPay.showAtLocation(idOrderfragmentList.getRootView(), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);

    }
    /**
     * Changes the alpha of the whole host activity window, not only this list.
     */
    protected void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }
    /**
     * The reply reaches onAliPay through action 4.
     */
    public void getAliOrderID(String orderID){
        RequestParams params=new RequestParams();
        params.put("orderID",orderID);
        startGetClientWithAtuhParams("/api/Order/UnifiedOrderForAlipay",params);
    }
    /**
     * Result holds the UnionPay transaction number, handed to UnionPay with the host activity.
     */
    private void onUnionPay(JSONObject json) {
        try {
            String union_orderid=json.getString("Result");
            UnionPay unionPay=new UnionPay(getActivity(),union_orderid);
            unionPay.pay();
        } catch (JSONException e) {
            e.printStackTrace();
            showToast(getActivity(),"银联支付遇到了问题");
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        Log.i("TAG", "requestCode==" + requestCode);
        Log.i("TAG", "resultCode==" + resultCode);

        /*************************************************
         * 处理银联手机支付控件返回的支付结果
         ************************************************/
        if (data == null) {
            return;
        }

        String msg = "";
        /*
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
         */
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            if (data.hasExtra("result_data")) {
                String result = data.getExtras().getString("result_data");
                try {
                    JSONObject resultJson = new JSONObject(result);
                    String sign = resultJson.getString("sign");
                    String dataOrg = resultJson.getString("data");
                    boolean ret = verify(dataOrg, sign,  "00");
                    if (ret) {
                        // 验证通过后，显示支付结果
                        msg = "支付成功！";
                        adapter.removeData(payItemPosition);
                    } else {
                        // 验证不通过后的处理
                        msg = "支付失败！";
                    }
                } catch (JSONException e) {
                }
            } else {
                msg = "支付成功！";
            }
        } else if (str.equalsIgnoreCase("fail")) {
            msg = "支付失败！";
        } else if (str.equalsIgnoreCase("cancel")) {
            msg = "用户取消了支付";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("支付结果通知");
        builder.setMessage(msg);
        builder.setInverseBackgroundForced(true);
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                getActivity().finish();
            }
        });
        builder.create().show();
    }
    private boolean verify(String msg, String sign64, String mode) {
        // 此处的verify，商户需送去商户后台做验签
        return true;
    }
    /**
     * position indexes the host's tab list and names the tab whose list should reload.
     */
    public interface RefreshOrderList{
        void onRefreshOrderList(int position);
    }
    public void setOnRefreshOrderList(RefreshOrderList listener){
        refreshListener=listener;
    }
    /**
     * Restores title and type from the arguments, and throws IllegalStateException when the
     * activity does not implement RefreshOrderList.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle args=getArguments();
        if (args!=null){
            title=args.getString("title");
            type=args.getInt("type");
        }
        if (activity instanceof RefreshOrderList){
            refreshListener=(RefreshOrderList)activity;
        }else {
            throw new IllegalStateException("OrderFragment所在的Activity必须实现SetOrderCountPoint接口");
        }
    }

    /**
     * Reloads from page 1, so the reply replaces the rows.
     */
    public void callRefreshOrderList(){
        pageIndex=1;
        getOrderList();
    }
}
