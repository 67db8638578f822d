/*
 * Shows the signed-in user's houses as a paged list that can be refreshed by swiping, and lets the
 * user pick, edit, delete or mark a default house; what a tap does depends on the integer "type"
 * extra read into TYPE. Every request goes out through the base class's client helpers, and all
 * replies come back to onClientSuccess or onClientError, which choose what to do from the request
 * path. pageIndex, hasNext, list and adapter are shared by the scroll listener, the refresh
 * listener and showList. Adding or searching while signed out first opens a phone and code login
 * dialog, and the action is saved in type. onLoginSuccess resumes that action and requests the
 * user profile, which onClientSuccess then caches in preferences.
 */
package com.altenex.propertymanagementhelper.ui.activity.myself.house;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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
import com.altenex.propertymanagementhelper.adapters.myhouse.MyHouseListAdapter;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.HouseListEntity;
import com.altenex.propertymanagementhelper.interactor.LoginInteractor;
import com.altenex.propertymanagementhelper.ui.activity.home.payment.PayFeeHouse2Activity;
import com.altenex.propertymanagementhelper.ui.activity.home.payment.SearchActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tools.Count60s;

/**
 * Implements LoginInteractor through onLoginSuccess, onLoginError and isLogin, where a non-empty
 * stored token counts as signed in.
 */
public class MyHouseActivity extends BaseAppCompatActivity implements LoginInteractor {
    @Bind(R.id.id_top_title)
    protected TextView idTopTitle;
    @Bind(R.id.id_top_back)
    protected ImageButton idTopBack;
    @Bind(R.id.id_top_rightText)
    protected TextView idTopRightText;
    @Bind(R.id.id_myhouse_list)
    protected RecyclerView idMyhouseList;
    @Bind(R.id.id_myhouse_refresh)
    protected SwipeRefreshLayout idMyhouseRefresh;
    @Bind(R.id.id_myhouse_addBtn)
    protected TextView idMyhouseAddBtn;
    @Bind(R.id.id_top_right)
    protected LinearLayout idTopRight;

    /**
     * Stays null until the first list reply arrives, and is then created once in showList.
     */
    private MyHouseListAdapter adapter;
    protected LinearLayoutManager linearLayoutManager;
    protected List<HouseListEntity.ResultEntity.DataEntity> list;
    /**
     * Position of the last visible row, updated by onScrolled; it is -1 before any scrolling.
     */
    protected int lastVisibleItem = -1;
    /**
     * Page numbers start at 1. The scroll listener increments this before requesting the next
     * page, and a failed list request decrements it again.
     */
    protected int pageIndex = 1;
    /**
     * Row index saved when a delete is confirmed and read when the /api/House/Del reply arrives;
     * only one pending delete is remembered.
     */
    protected int del_itemposition;
    protected int TYPE = -1;//type=1代表是房屋选择页面进来的，type=2代表是缴费页面进来的
    /**
     * Set from the haveNext flag of the latest page reply; no further page is requested while it
     * is false.
     */
    protected boolean hasNext = false;
    @Bind(R.id.id_top_left)
    protected LinearLayout idTopLeft;
    @Bind(R.id.id_top_rightImg)
    protected ImageView idTopRightImg;
    /**
     * Row that the user last asked to make the default, read by setDefaultSuccess.
     */
    protected int defaultPosition;
    /**
     * Action to resume after a dialog login: 1 opens search, 2 opens add house, and 0 means none.
     */
    int type = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_house;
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
        idTopTitle.setText(R.string.myhouse);
        idTopRightText.setText(R.string.edit);

        // Read once here; showList uses it to choose the adapter mode and the click behaviour.
        TYPE = getIntent().getExtras().getInt("type");

        linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        idMyhouseList.setItemAnimator(new DefaultItemAnimator());
        idMyhouseList.setLayoutManager(linearLayoutManager);
        // adapter is still null at this point, so the list stays empty until showList attaches an
        // adapter.
        idMyhouseList.setAdapter(adapter);
        showLoadingProgress(this);
        getHouseList();
        idMyhouseRefresh.setColorSchemeResources(R.color.colorPrimaryMain);
        idMyhouseRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes showList replace the rows instead of appending them.
                pageIndex = 1;
                getHouseList();
            }
        });
        idMyhouseList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 20 rows loaded, if scrolling stops with row 19 last visible, then
                // 19 + 1 == 20 and the next page is requested when hasNext is true. The
                // isRefreshing test blocks a second request while one is pending, because
                // setRefreshing(true) is set before getHouseList.
                if (adapter != null && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()
                        && !idMyhouseRefresh.isRefreshing()) {
                    try {
                        if (hasNext) {
                            pageIndex++;
                            idMyhouseRefresh.setRefreshing(true);
                            getHouseList();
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
                // Records the position during scrolling so that the idle check above can compare
                // it with the item count.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    protected void getHouseList() {
        RequestParams params = new RequestParams();
        // Sends the current pageIndex; showList reads the same field when the reply arrives to
        // decide between replacing and appending.
        params.put("pageIndex", pageIndex);
        startGetClientWithAtuhParams("/api/House/GetHouseListByPage", params);
    }

    @Override
    public void onClientSuccess(String url, JSONObject json) {
        // Stops the spinner on every reply, whatever request it answers, which releases the
        // isRefreshing guard in the scroll listener.
        if (idMyhouseRefresh != null) {
            idMyhouseRefresh.setRefreshing(false);
        }
        hidenLoadingProgress();
        try {
            int status = json.getInt("Status");
            // A reply counts as success only when Status is 1 and Result is non-empty; any other
            // reply goes to the else branch below.
            if (1 == status && !TextUtils.isEmpty(json.getString("Result"))) {
                Log.i("TAG", "sp get info");
                switch (url) {
                    case "/api/House/GetHouseListByPage":
                        showList(json);
                        break;
                    case "/api/House/SetDefault":
                        showToast(mActivity, "已设为默认房屋");
                        break;
                    case "/api/House/Del":
                        showToast(mActivity, "删除成功");
                        // Removes the row whose index was saved when the user confirmed the
                        // delete.
                        adapter.removeData(del_itemposition);
                        break;
                    case "/api/VerifyCode/Send":
                        onCodeSuccess();
                        break;
                    case "/api/User/Register":
                        // onLoginSuccess checks Status again; it is always 1 on this path.
                        onLoginSuccess(json);
                        break;
                    case "/api/User/Info":
                        String user_img = json.getJSONObject("Result").getString("Image");
                        // Integration is read as a long and stored as a float under MyPoints.
                        float point = json.getJSONObject("Result").getLong("Integration");
                        int Sex = json.getJSONObject("Result").getInt("Sex");
                        String InviteCode = json.getJSONObject("Result").getString("InviteCode");
                        String NickName = json.getJSONObject("Result").getString("NickName");
                        String Phone = json.getJSONObject("Result").getString("Phone");
                        String Payment = json.getJSONObject("Result").getString("Payment");
                        SharedPreferences.Editor editor1 = sp.edit();
                        editor1.putFloat("MyPoints", point);
                        editor1.putString("user_img", user_img);
                        editor1.putString("InviteCode", InviteCode);
                        editor1.putString("NickName", NickName);
                        editor1.putString("Phone", Phone);
                        editor1.putInt("Sex", Sex);
                        editor1.putString("Payment", Payment);
                        editor1.apply();
                        Log.i("TAG", "sp get info");
                        break;
                    default:
                        break;
                }
            } else {
                // Status 40001 clears the stored preferences through onLoginError, and the Result
                // text is still shown in a toast.
                if (40001 == status) {
                    onLoginError(json);
                }
                // Undoes the page step taken by the scroll listener. Example: if the request for
                // page 3 fails, pageIndex goes back to 2, so the next scroll to the end asks for
                // page 3 again. Page 1 is never decremented.
                if ("/api/House/GetHouseListByPage".equals(url) && pageIndex > 1) {
                    pageIndex--;
                }
                showToast(mActivity, json.getString("Result"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onClientError(String url, Throwable throwable) {
        super.onClientError(url, throwable);
        if (idMyhouseRefresh != null) {
            idMyhouseRefresh.setRefreshing(false);
        }
        // Makes the same page rollback for transport failures, after the base class has run its
        // own error handling.
        if ("/api/House/GetHouseListByPage".equals(url) && pageIndex > 1) {
            pageIndex--;
        }
    }

    private void setDefaultSuccess() {
        // Needs list to be non-null and defaultPosition to be a valid index into it.
        for (HouseListEntity.ResultEntity.DataEntity entity : list) {
            entity.setIsDefault(false);
        }
        // Clearing every flag and then setting one leaves exactly one row marked as default in the
        // local list.
        list.get(defaultPosition).setIsDefault(true);
        adapter.onDateChange(list);
    }

    /**
     * list holds every row shown, the same list the adapter holds. On page 1 the adapter contents
     * are replaced; later pages are appended to it.
     */
    protected void showList(JSONObject json) {
        Gson gson = new Gson();
        // The response is parsed into HouseListEntity twice, once for the rows and once for the
        // haveNext flag.
        List<HouseListEntity.ResultEntity.DataEntity> page = gson.fromJson(json.toString(), HouseListEntity.class).getResult().getData();
        hasNext = gson.fromJson(json.toString(), HouseListEntity.class).getResult().isHaveNext();
        // On the first reply, or on page 1, the parsed page becomes list.
        if (adapter == null || 1 == pageIndex) {
            list = page;
        }
        if (adapter != null) {
            if (1 == pageIndex) {
                adapter.onDateChange(list);
            } else {
                adapter.onDateAdd(page);
            }
        } else {
            // TYPE 1 and TYPE 3 create the adapter in mode 0, and TYPE 2 creates it in mode 1.
            if (TYPE == 1) {
                adapter = new MyHouseListAdapter(0, this, list);
            } else if (TYPE == 2) {
                adapter = new MyHouseListAdapter(1, this, list);
            } else if (TYPE == 3) {
                adapter = new MyHouseListAdapter(0, this, list);
            }
            idMyhouseList.setAdapter(adapter);
            adapter.setMyHouseClickListenter(new MyHouseListAdapter.MyHouseAdapterOnClickListener() {
                @Override
                public void setMyHouseClick(int item_position, String houseid, String housename) {
                    // TYPE 1 returns the house id and name with result code 1 and closes this
                    // screen; TYPE 2 opens PayFeeHouse2Activity; TYPE 3 does nothing.
                    if (TYPE == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("houseId", houseid);
                        intent.putExtra("houseName", housename);
                        setResult(1, intent);
                        finish();
                    } else if (TYPE == 2) {
                        Intent intent = new Intent(MyHouseActivity.this, PayFeeHouse2Activity.class);
                        startActivity(intent);
                    } else if (TYPE == 3) {
                    }
                }

                @Override
                public void setMyHouseLongClick(int item_position, String id) {
                    // A long press only opens the confirmation dialog; the delete request is sent
                    // only after the user confirms.
                    deleteHouse(item_position, id);
                }

                @Override
                public void setMyHouseDefaultClick(HouseListEntity.ResultEntity.DataEntity entity, int position, String id) {
                    defaultPosition = position;
                    // Tapping the house that is already default does nothing. Otherwise the
                    // request is sent and the Village* preferences are written at once, without
                    // waiting for the reply.
                    if (!entity.isIsDefault()) {
                        setDefault(position, id);
                        SharedPreferences.Editor editor3 = sp.edit();
                        editor3.putString("VillageName", entity.getCommunityName());
                        editor3.putString("VillageID", entity.getCommunityID());
                        editor3.putInt("VillageMonth", entity.getMonth());
                        editor3.putInt("VillageMaxMonth", entity.getMaxMonth());
                        editor3.apply();
                    }
                }

                @Override
                public void setMyHouseEditClick(HouseListEntity.ResultEntity.DataEntity entity, int position, String house_id) {
                    // In TYPE 2 the edit action opens the payment screen. Otherwise it opens
                    // EditHouseActivity with request code 1, the same request code the add screen
                    // uses.
                    if (TYPE == 2) {
                        Intent intent = new Intent(MyHouseActivity.this, PayFeeHouse2Activity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MyHouseActivity.this, EditHouseActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("city_id", entity.getCityID());
                        bundle.putString("city_name", entity.getCityName());
                        bundle.putLong("region_id", entity.getRegionID());
                        bundle.putString("region_name", entity.getRegionName());
                        bundle.putString("village_id", entity.getCommunityID());
                        bundle.putString("village_name", entity.getCommunityName());
                        // The building id and name both come from getFloor, and the unit id and
                        // name both come from getUnitNumber.
                        bundle.putString("building_id", entity.getFloor());
                        bundle.putString("building_name", entity.getFloor());
                        bundle.putString("unit_id", entity.getUnitNumber());
                        bundle.putString("unit_name", entity.getUnitNumber());
                        bundle.putString("room_id", entity.getHouseID());
                        bundle.putString("room_name", entity.getRoomNo());
                        bundle.putString("ID", entity.getID());
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 1);
                    }

                }
            });
        }
        // Copies the default house of the list into the Village* preferences. If several entries
        // are flagged, the last one wins.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isIsDefault()) {
                    SharedPreferences.Editor editor3 = sp.edit();
                    editor3.putString("VillageName", list.get(i).getCommunityName());
                    editor3.putString("VillageID", list.get(i).getCommunityID());
                    editor3.putInt("VillageMonth", list.get(i).getMonth());
                    editor3.putInt("VillageMaxMonth", list.get(i).getMaxMonth());
                    editor3.apply();
                }
            }

        }
    }

    protected void setDefault(int position, String id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        // The local default flags change right after the request is sent, before any reply
        // arrives; a reply with a non-success Status only shows a toast.
        startGetClientWithAtuhParams("/api/House/SetDefault", params);

        setDefaultSuccess();
    }

    protected void deleteHouse(final int item_position, final String houseid) {
        Log.i("Tag", "houseid==" + houseid);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定删除该房屋吗?");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The position is saved only on confirm, so cancelling leaves the earlier value in
                // place.
                del_itemposition = item_position;
                RequestParams params = new RequestParams();
                params.put("id", houseid);
                startGetClientWithAtuhParams("/api/House/Del", params);
            }
        });
        builder.show();
    }

    @OnClick({R.id.id_myhouse_addBtn, R.id.id_top_left, R.id.id_top_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_myhouse_addBtn:
                // When signed in, opens the add screen with request code 1; otherwise shows the
                // login dialog and records action 2.
                if (isLogin()) {
                    Intent intent_add = new Intent(this, AddHouseActivity.class);
                    startActivityForResult(intent_add, 1);
                } else {
                    showDialog();
                    type = 2;
                }
                break;
            case R.id.id_top_left:
                hideInputWindow();
                finish();
                break;
            case R.id.id_top_right:
                if (isLogin()) {
                    Intent intent_search = new Intent(mActivity, SearchActivity.class);
                    // The search screen uses request code 2. onActivityResult acts only on result
                    // code 4, whichever request it answers.
                    startActivityForResult(intent_search, 2);
                } else {
                    showDialog();
                    type = 1;
                }
                break;
        }
    }

    protected EditText phone;
    protected EditText codeNumber;
    protected Button login;
    protected Button code;
    protected AlertDialog.Builder builder;
    protected AlertDialog customDialog;
    protected ImageView dialogCancle;

    protected void showDialog() {
        // Each call builds a new dialog and overwrites the view fields; onLoginSuccess dismisses
        // whichever customDialog was created last.
        builder = new AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.dialog_login, null);
        login = (Button) layout.findViewById(R.id.id_dialog_login_btn);
        code = (Button) layout.findViewById(R.id.id_dialog_login_codeBtn);
        phone = (EditText) layout.findViewById(R.id.id_dialog_login_phone);
        codeNumber = (EditText) layout.findViewById(R.id.id_dialog_login_code);
        dialogCancle = (ImageView) layout.findViewById(R.id.id_dialog_login_cancle);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLogin(phone.getText().toString(), codeNumber.getText().toString());
            }
        });
        code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendCode(phone.getText().toString());
            }
        });
        builder.setView(layout);
        customDialog = builder.create();
        customDialog.setCanceledOnTouchOutside(true);
        // The keyboard is hidden whether the dialog closes by an outside touch, the cancel icon or
        // a login.
        customDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Log.i("TAG", "onDismiss");
                hideInputWindow();
            }
        });
        dialogCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                hideInputWindow();
            }
        });
        customDialog.show();
    }

    /**
     * 隐藏输入窗口
     */
    protected void hideInputWindow() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the title view's window token, so it needs the view binding to have run.
        imm.hideSoftInputFromWindow(idTopTitle.getWindowToken(), 0);
    }

    private void onSendCode(String phoneNum) {
        // Only input exactly 11 characters long is accepted; for example, a 10-character entry
        // shows the phoneIsempty toast and sends no request.
        if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() == 11) {
            RequestParams params = new RequestParams();
            params.put("phone", phoneNum);
            // Uses the header variant of the client helper, not the Atuh variant that the house
            // requests use.
            startGetClientWithHeaderParams("/api/VerifyCode/Send", params);
        } else {
            showToast(mActivity, getString(R.string.phoneIsempty));
        }
    }

    protected void onCodeSuccess() {
        showToast(mActivity, getString(R.string.codeIsSent));
        // Passes the code button, 60000 and 1000, and the label text to Count60s, then starts it.
        Count60s count60s = new Count60s(code, mActivity, 60000, 1000, "发送验证码");
        count60s.start();
    }

    private void onLogin(String phoneNum, String codeNum) {
        if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(codeNum) && phoneNum.length() == 11) {
            showLoadingProgress(this);
            RequestParams params = new RequestParams();
            params.put("phone", phoneNum);
            params.put("code", codeNum);
            // When no location is stored, the strings "121" and "29" are sent instead.
            params.put("lng", sp.getString("loc_lng", "121"));
            params.put("lat", sp.getString("loc_lat", "29"));
            params.put("id", "beta");
            startPostClientWithHeaderParams("/api/User/Register", params);
        } else {
            showToast(mActivity, getString(R.string.phoneAndcodeIsempty));
        }
    }

    @Override
    public void onLoginSuccess(JSONObject json) {
        int status;
        try {
            // Status is checked again because this method is also the LoginInteractor callback.
            status = json.getInt("Status");
            if (status == 1) {
                String token = json.getString("Result");
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("token", token);
                editor.apply();
                // The token goes both into preferences, where isLogin reads it, and into the
                // inherited token field.
                this.token = token;
                Log.i("TAG", "dismiss");
                customDialog.dismiss();
                // Resumes the action that onClick recorded before it showed the dialog.
                if (1 == type) {
                    Intent intent_search = new Intent(mActivity, SearchActivity.class);
                    startActivityForResult(intent_search, 2);
                } else if (2 == type) {
                    Intent intent_add = new Intent(this, AddHouseActivity.class);
                    startActivityForResult(intent_add, 1);
                }
                // The profile reply is handled by the /api/User/Info case in onClientSuccess.
                startGetClientWithAtuh("/api/User/Info");
            } else if (status == 40001) {
                hidenLoadingProgress();
                onLoginError(json);
                showToast(mActivity, json.getString("Result"));
            } else {
                hidenLoadingProgress();
                String error = json.getString("Result");
                showToast(mActivity, error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoginError(JSONObject json) {
        clearSharedPreferences();
    }

    @Override
    public boolean isLogin() {
        // An absent or empty token counts as signed out.
        return !TextUtils.isEmpty(sp.getString("token", ""));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("TAG", "resultCode==" + resultCode);
        // Only result code 4 reloads the list, starting again from the first page.
        if (4 == resultCode) {
            pageIndex = 1;
            getHouseList();
        }

    }
}
