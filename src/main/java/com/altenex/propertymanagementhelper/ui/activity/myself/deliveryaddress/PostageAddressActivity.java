/*
 * Shows the user's postage addresses in a paged, pull-to-refresh list loaded from the server.
 * Requests go out through the base class, and their responses return to onClientSuccess or
 * onClientError. Those handlers route by URL to list display, row removal or a full reload, and
 * roll pageIndex back when a paged fetch fails. Rows can be deleted after a confirmation dialog or
 * made the default. New addresses come back from AddPostageAdresActivity through onActivityResult.
 * When the "type" extra is 0, tapping a row returns that address to the caller instead.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.deliveryaddress;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.adapters.PostageListAdapter;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.PostageAdresListEntity;
import com.altenex.propertymanagementhelper.interactor.AccountIsOutOfDate;
import com.altenex.propertymanagementhelper.interactor.LocalRecycleAddItem;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tools.MySwipeRefreshLayout;

public class PostageAddressActivity extends BaseAppCompatActivity implements AccountIsOutOfDate, LocalRecycleAddItem {

    @Bind(R.id.id_top_title)
    protected TextView idTopTitle;
    @Bind(R.id.id_top_back)
    protected ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    protected LinearLayout idTopLeft;
    @Bind(R.id.id_postaddress_list)
    protected RecyclerView idPostaddressList;
    @Bind(R.id.id_postaddress_addBtn)
    protected Button idPostaddressAddBtn;
    @Bind(R.id.id_postaddress_refresh)
    protected MySwipeRefreshLayout idPostaddressRefresh;
    /**
     * This is the 1-based page that the next list request asks for. It is reset to 1 for a full
     * reload, raised for scroll paging and lowered again when a paged fetch fails.
     */
    protected int pageIndex = 1;
    protected LinearLayoutManager layoutManager;
    /**
     * This holds only the most recently fetched page, because showList replaces it. Lookups
     * against it therefore see one page, not every row the adapter shows.
     */
    protected List<PostageAdresListEntity.ResultEntity.DataEntity> list;
    /**
     * Stays null until the first successful list response creates it in showList.
     */
    PostageListAdapter adapter;
    protected int Activity_TYPE;
    protected int defaultPosition;
    /**
     * This is set only when a delete is confirmed. delIsSuccess resets it to -1 after using it.
     */
    protected int delPosition;
    /**
     * REQ_1 is used both as the request code for the add screen and as a result code in
     * onActivityResult. REQ_2 is only compared as a result code.
     */
    protected int REQ_1 = 1;
    protected int REQ_2 = 2;
    /**
     * This is -1 until the first scroll. It is updated on every scroll from the layout manager.
     */
    protected int lastVisibleItem = -1;
    /**
     * Taken from the server's haveNext flag on each list response. Scroll paging stops once it is
     * false.
     */
    protected boolean hasNext = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_post_address;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    @Override
    public void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void initEvent() {
        showLoadingProgress(this);
        idTopTitle.setText("收货地址");
        // The launching intent must carry an extras bundle. If the "type" key is absent, getInt
        // gives 0, which switches on pick mode.
        Activity_TYPE = getIntent().getExtras().getInt("type");
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        idPostaddressList.setItemAnimator(new DefaultItemAnimator());
        idPostaddressRefresh.setColorSchemeResources(R.color.colorSwipeRefresh_1);
        idPostaddressList.setLayoutManager(layoutManager);
        // The adapter is still null at this point, so the list shows nothing until showList
        // creates and attaches one.
        idPostaddressList.setAdapter(adapter);
        idPostaddressRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down refresh always reloads from the first page.
                pageIndex = 1;
                getAdresList();
            }
        });

        // This is the initial load. The progress shown at the top of this method is hidden when
        // any response arrives in onClientSuccess.
        getAdresList();
        idPostaddressList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (adapter != null) {
                    // The next page loads when scrolling stops with the last row visible. For
                    // example, with 10 rows and lastVisibleItem 9, 9 + 1 == 10 triggers it.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                        try {
                            // The refreshing flag, set just below, also marks a request in flight,
                            // so repeated idle events don't send duplicate page requests.
                            if (hasNext && !idPostaddressRefresh.isRefreshing()) {
                                pageIndex++;
                                idPostaddressRefresh.setRefreshing(true);
                                getAdresList();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("Tag", "程序出错：catch==" + e);
                        }
                    }
                }
            }
        });
    }


    @Override
    public void onClientSuccess(String url, JSONObject object) {
        // The refresh spinner is cleared for every URL before dispatch, whether the status
        // succeeds or fails.
        if (idPostaddressRefresh != null) {
            idPostaddressRefresh.setRefreshing(false);
        }
        hidenLoadingProgress();
        try {
            // Status 1 means success. Any other status shows the "Result" text as a toast, and
            // 40001 also clears the stored token.
            int statu = object.getInt("Status");
            if (statu == 1) {
                int item = -1;
                switch (url) {
                    case "/api/Address/GetListByPage":
                        item = 0;
                        break;
                    case "/api/Address/Del":
                        item = 1;
                        break;
                    case "/api/Address/SetDefault":
                        item = 2;
                        break;
                    default:
                        break;
                }
                switch (item) {
                    case 0:
                        showList(object);
                        break;
                    case 1:
                        delIsSuccess();
                        break;
                    case 2:
                        // After setting a default, the whole list is reloaded from page 1 rather
                        // than patched locally.
                        pageIndex = 1;
                        getAdresList();
                        showToast(mActivity, "设置成功");
                        break;
                    default:
                        break;
                }

            } else {
                if (statu == 40001) {
                    setLoginOut();
                }
                // This undoes the increment from scroll paging, so the next scroll asks for the
                // same page again.
                if ("/api/Address/GetListByPage".equals(url) && pageIndex > 1) {
                    pageIndex--;
                }
                String str = object.getString("Result");
                showToast(this, str);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    protected void setDefaultSuccess() {
        // Every row on the current page is cleared, then the row at defaultPosition is flagged.
        // This requires list to be non-null and defaultPosition to be within it.
        for (PostageAdresListEntity.ResultEntity.DataEntity data : list) {
            data.setIsDefault(false);
        }
        list.get(defaultPosition).setIsDefault(true);
        adapter.onDateChange(list);
    }


    @Override
    protected void onClientError(String url, Throwable error) {
        super.onClientError(url, error);
        // A transport error rolls back a paged fetch the same way a failed status does.
        if ("/api/Address/GetListByPage".equals(url) && pageIndex > 1) {
            pageIndex--;
        }
        if (idPostaddressRefresh != null) {
            idPostaddressRefresh.setRefreshing(false);
        }
    }

    /**
     * The id and position are only recorded once the user confirms, so cancelling leaves
     * delPosition and the list untouched.
     */
    protected void toDelAddress(final String id, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage("确定要删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLoadingProgress(PostageAddressActivity.this);
                delPosition = position;
                Log.i("TAG", "del position==" + position);
                Log.i("TAG", "del id==" + id);
                final RequestParams parmas = new RequestParams();
                parmas.put("id", id);
                // The response reaches onClientSuccess, which calls delIsSuccess to remove the
                // row.
                startGetClientWithAtuhParams("/api/Address/Del", parmas);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();


    }

    protected void delIsSuccess() {
        showToast(this, "删除成功");
        // The -1 guard together with the reset below means a call without a fresh confirmation
        // removes nothing.
        if (delPosition > -1) {
            adapter.removeData(delPosition);
        }
        delPosition = -1;
        // One row fewer shifts the last visible index back by one, which keeps the lastVisibleItem
        // + 1 == count paging check aligned.
        lastVisibleItem--;

    }

    protected void showList(JSONObject object) {
        Gson gson = new Gson();
        // Both the data rows and the haveNext flag come from the response's Result object.
        list = gson.fromJson(object.toString(), PostageAdresListEntity.class).getResult().getData();
        hasNext = gson.fromJson(object.toString(), PostageAdresListEntity.class).getResult().isHaveNext();
        if (adapter != null) {
            // Page 1 replaces the adapter's rows, and later pages are appended.
            if (1 == pageIndex)
                adapter.onDateChange(list);
            else
                adapter.onDateAdd(list);
        } else {
            adapter = new PostageListAdapter(this, list);
            adapter.notifyDataSetChanged();
            Log.i("Tag", "adapter is create");
            idPostaddressList.setAdapter(adapter);
        }
        // The listener is reattached on every response. Its callbacks read the list field, so they
        // see the latest page.
        adapter.setRecycleOnItemClickListener(new PostageListAdapter.OnRecycleItemClickListener() {
            @Override
            public void onItemClick(PostageAdresListEntity.ResultEntity.DataEntity data) {
                // In pick mode, the caller receives the id, name, phone and a joined address with
                // result code 4, and the activity then closes.
                if (Activity_TYPE == 0) {
                    Log.e("Tag", "Activity_TYPE==" + Activity_TYPE);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("address_id", data.getID());
                    bundle.putString("user_name", data.getName());
                    bundle.putString("user_phone", data.getPhone());
                    // The parts are joined without separators in the order province, region, city,
                    // address.
                    bundle.putString("user_address", data.getProvince() + data.getRegion() + data.getCity() + data.getAddress());
                    intent.putExtras(bundle);
                    setResult(4, intent);
                    finish();
                }
            }

            @Override
            public void onSetDefaultAddress(int position, String id) {
                // Looks up the tapped id in the current page. If that row is already the default,
                // no request is sent. An id not found on this page leaves isDefault false, so the
                // request still goes out.
                boolean isDefault = false;
                for (PostageAdresListEntity.ResultEntity.DataEntity d : list) {
                    if (id != null && id.equals(d.getID())) {
                        isDefault = d.isIsDefault();
                    }
                }
                if (!isDefault) {
                    defaultPosition = position;
                    setDefaultAddress(position, id);
                }

            }

            @Override
            public void onDeleteAddress(final int position, final String id) {
                toDelAddress(id, position);
            }

            // A long press opens the same delete confirmation as the delete action.
            @Override
            public void onItemLongClick(String id, int position) {
                toDelAddress(id, position);
            }
        });
    }

    /**
     * Sends whatever pageIndex currently holds, so callers set it first.
     */
    private void getAdresList() {
        RequestParams params = new RequestParams();
        params.put("pageIndex", pageIndex);
        startGetClientWithAtuhParams("/api/Address/GetListByPage", params);
    }

    @OnClick({R.id.id_top_left, R.id.id_postaddress_addBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_top_left:
                finish();
                break;
            case R.id.id_postaddress_addBtn:
                Intent intent_add = new Intent(this, AddPostageAdresActivity.class);
                // The outcome is handled in onActivityResult, which branches on the result code.
                startActivityForResult(intent_add, REQ_1);
                break;
        }
    }

    @Override
    public void setLoginOut() {
        setTokenEmpty();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 carries the new address in its extras, which are added locally and require
        // data to be non-null. Result code 2 reloads the list from page 1 instead.
        if (REQ_1 == resultCode) {
            Bundle dataBundle = data.getExtras();
            addItemToRecycle(dataBundle);
            showToast(this, getString(R.string.submitIsSuccess));
        } else if (REQ_2 == resultCode) {
            showLoadingProgress(mActivity);
            pageIndex = 1;
            getAdresList();
            showToast(this, getString(R.string.submitIsSuccess));
        }
    }

    @Override
    public void addItemToRecycle(Bundle dataBundle) {
        // The row is built from the bundle keys with createTime 0 and not marked as default.
        PostageAdresListEntity.ResultEntity.DataEntity newData = new PostageAdresListEntity.ResultEntity.DataEntity();
        newData.setAddress(dataBundle.getString("address"));
        newData.setName(dataBundle.getString("name"));
        newData.setCity(dataBundle.getString("city"));
        newData.setProvince(dataBundle.getString("province"));
        newData.setRegion(dataBundle.getString("region"));
        newData.setPhone(dataBundle.getString("phone"));
        newData.setID(dataBundle.getString("id"));
        newData.setCreateTime(0);
        newData.setIsDefault(false);
        // Before any list has loaded there is no adapter, so page 1 is fetched instead and the
        // bundle data is not used.
        if (adapter == null) {
            pageIndex = 1;
            getAdresList();
            return;
        }
        adapter.addData(newData);
        // Scrolls back to the top after adding.
        idPostaddressList.smoothScrollToPosition(0);
    }

    @Override
    public void changeItemToRecycle(Bundle dataBundle) {
        PostageAdresListEntity.ResultEntity.DataEntity newData = new PostageAdresListEntity.ResultEntity.DataEntity();
        newData.setAddress(dataBundle.getString("address"));
        newData.setName(dataBundle.getString("name"));
        newData.setCity(dataBundle.getString("city"));
        newData.setProvince(dataBundle.getString("province"));
        newData.setRegion(dataBundle.getString("region"));
        newData.setPhone(dataBundle.getString("phone"));
        newData.setID(dataBundle.getString("id"));
        newData.setCreateTime(0);
        // The default flag and the target position both come from the bundle. The adapter must
        // already exist.
        newData.setIsDefault(dataBundle.getBoolean("isdefault"));
        adapter.changeData(dataBundle.getInt("position"), newData);
    }

    protected void setDefaultAddress(int position, String id) {
        // The position argument isn't sent, since the request carries only the id. The response is
        // handled in onClientSuccess, which reloads page 1.
        showLoadingProgress(this);
        RequestParams params = new RequestParams();
        params.put("id", id);
        startGetClientWithAtuhParams("/api/Address/SetDefault", params);
    }
}
