/*
 * Lets the user type a product name, sends it to the mall search endpoint, lists the matching
 * goods and opens a goods detail screen when one is tapped. A search starts from the Enter key or
 * the search-text area; both go through getSearchName, which checks the text and calls
 * searchGoods. The reply comes back through onClientSuccess, which hands a successful result to
 * showList. showList replaces the whole list on each reply, creating the adapter on the first
 * non-empty result and reusing it afterwards. A text watcher shows the clear icon only while the
 * field holds text.
 */
package com.altenex.propertymanagementhelper.ui.activity.shop;

import android.content.Context;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.adapters.GoodsListAdapter;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.GoodsListEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索商品列表
 */

public class SearchGoodsListActivity extends BaseAppCompatActivity {

    @Bind(R.id.rl_search_txt)
    RelativeLayout rlSearchTxt;
    @Bind(R.id.iv_search_clear)
    ImageView ivSearchClear;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.search_back)
    ImageView searchBack;
    @Bind(R.id.id_searchgoodslistactivity_list)
    RecyclerView idSearchgoodslistactivityList;
    protected LinearLayoutManager linearLayoutManager;
    /**
     * Stays null until the first non-empty search result, so the recycler view starts with no
     * adapter.
     */
    private GoodsListAdapter adapter;
    /**
     * Holds only the latest search result; each reply replaces it, so there is no paging.
     */
    private List<GoodsListEntity.ResultEntity.DataEntity> list;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search_goods_list;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    @Override
    protected void initView() {
        super.initView();
        etSearch.addTextChangedListener(MyTextWatcher);
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // onKey fires for both key down and key up, so testing ACTION_UP gives one search
                // per Enter press; returning false leaves the event to the edit text's own
                // handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    hideInputWindows();
                    Log.i("TAG", "KEYCODE_ENTER==" + keyCode);
                    getSearchName();
                }
                return false;
            }
        });

    }

    @Override
    protected void initEvent() {
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        idSearchgoodslistactivityList.setLayoutManager(linearLayoutManager);
        // adapter is still null at this point, since it is only built in showList.
        idSearchgoodslistactivityList.setAdapter(adapter);
    }

    @Override
    protected void onClientSuccess(String url, JSONObject jsonObject) {
        hidenLoadingProgress();
        try {
            // Status 1 marks success; for any other status the Result field is shown as the toast
            // text, and a malformed reply is only printed, leaving the list unchanged.
            int ret = jsonObject.getInt("Status");
            if (1 == ret) {
                showList(jsonObject);
            } else {
                showToast(SearchGoodsListActivity.this, jsonObject.getString("Result"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onClientError(String url, Throwable e) {
        super.onClientError(url, e);
        // Runs the base error handling first, then hides the progress shown by searchGoods.
        hidenLoadingProgress();
    }

    /**
     * 获取数据成功，更新列表
     */
    private void showList(JSONObject jso) {
        Gson gson = new Gson();
        list = gson.fromJson(jso.toString(), GoodsListEntity.class).getResult().getData();
        // An empty result still clears the rows of an earlier search when an adapter exists, then
        // tells the user nothing was found; with no adapter yet, only the toast appears.
        if (list.size() > 0) {
            if (adapter == null) {
                adapter = new GoodsListAdapter(this, list);
                // 设置adapter
                idSearchgoodslistactivityList.setAdapter(adapter);
                adapter.setOnItemClick(new GoodsListAdapter.onItemClickListener() {
                    @Override
                    public void setCallback(GoodsListEntity.ResultEntity.DataEntity entity) {
                        // The tapped item is passed as a serializable extra under goods, with type
                        // 2 sent alongside to the detail screen.
                        Intent intent = new Intent(SearchGoodsListActivity.this, GoodsDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("goods", entity);
                        bundle.putInt("type", 2);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            } else {
                adapter.onDataChange(list);
            }
        }else{
            if(adapter!=null){
                adapter.onDataChange(list);
            }
            showToast(SearchGoodsListActivity.this,"没有搜索到该商品");
        }
    }

    @OnClick({R.id.search_back, R.id.rl_search_txt, R.id.iv_search_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_search_txt:
                getSearchName();
                break;

            case R.id.iv_search_clear:

                // Clearing the text also fires afterTextChanged, which hides the icon as well.
                etSearch.setText("");
                ivSearchClear.setVisibility(View.INVISIBLE);

                break;
            case R.id.search_back:
                hideInputWindows();
                finish();
                break;

        }
    }

    protected void getSearchName() {
        // Blank or whitespace-only input is rejected with a toast; otherwise the trimmed text is
        // sent, e.g. " phone " becomes "phone".
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            showToast(mActivity, "请输入关键词在进行搜索");
            return;
        }
        hideInputWindows();
        //发起搜索请求
        searchGoods(etSearch.getText().toString().trim());
    }

    private void hideInputWindows() {
//隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view attached to this window gives the token needed to close the soft keyboard; the
        // search-text area is used here.
        imm.hideSoftInputFromWindow(
                rlSearchTxt.getWindowToken(), 0);
    }

    private TextWatcher MyTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Visibility follows the length after every edit; INVISIBLE hides the icon but keeps
            // its space in the layout.
            int int_Content = etSearch.getText().length();
            if (int_Content > 0) {
                ivSearchClear.setVisibility(View.VISIBLE);
            } else {
                ivSearchClear.setVisibility(View.INVISIBLE);
            }
        }
    };


    private void searchGoods(String name) {
        // The progress shown here is hidden again in both onClientSuccess and onClientError.
        showLoadingProgress(this);
        RequestParams params = new RequestParams();
        params.put("name", name);
        // Sends the keyword as the name parameter; the reply arrives later through onClientSuccess
        // or onClientError.
        startGetClientWithHeaderParams("/api/Mall/GetListByName", params);
    }
}
