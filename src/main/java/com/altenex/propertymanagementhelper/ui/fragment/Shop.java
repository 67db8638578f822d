/*
 * Shows the shop screen: a product list loaded from the paged product-list endpoint and refreshed
 * by a pull gesture, plus header and banner buttons. Those buttons open search, a phone dialer,
 * the product list or phone-bill payment, or ask the host to switch screens. initViewsAndEvents
 * runs initView, which wires the pull-to-refresh, and then initEvent, which sends the first
 * request. Every response goes through onClientSuccess, which stops the refresh spinner and fills
 * or updates the list adapter. The host activity must implement onChangeFragment, which onAttach
 * checks, because the banner click calls it.
 */
package com.altenex.propertymanagementhelper.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.adapters.ShopGoodsListAdapter;
import com.altenex.propertymanagementhelper.base.BaseFragment;
import com.altenex.propertymanagementhelper.bean.GoodsListEntity;
import com.altenex.propertymanagementhelper.ui.activity.login.SelectLoginActivity;
import com.altenex.propertymanagementhelper.ui.activity.shop.GoodsDetailActivity;
import com.altenex.propertymanagementhelper.ui.activity.shop.GoodsListActivity;
import com.altenex.propertymanagementhelper.ui.activity.shop.PayPhoneBillActivity;
import com.altenex.propertymanagementhelper.ui.activity.shop.SearchGoodsListActivity;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tools.MyListView;

/**
 * 商城
 */
public class Shop extends BaseFragment {
    @Bind(R.id.id_shop_top_title)
    TextView idShopTopTitle;
    @Bind(R.id.id_shop_top_back)
    ImageButton idShopTopBack;
    @Bind(R.id.id_shop_top_left)
    LinearLayout idShopTopLeft;
    @Bind(R.id.id_shop_top_title_layout)
    RelativeLayout idShopTopTitleLayout;

    @Bind(R.id.id_shopfragment_banner1)
    ImageView idShopfragmentBanner1;

    @Bind(R.id.id_shopfragment_life)
    ImageView idShopfragmentLife;

    @Bind(R.id.id_shopfragment_phonebill)
    ImageView idShopfragmentPhonebill;
    @Bind(R.id.id_shopfragment_refresh)
    SwipeRefreshLayout idShopfragmentRefresh;
    @Bind(R.id.id_shopfragment_goodslist)
    MyListView idShopfragmentGoodslist;

    /**
     * Current page of products. The item click listener reads this field at click time, so after a
     * refresh it opens items from the latest response.
     */
    private List<GoodsListEntity.ResultEntity.DataEntity> goods_list;
    private List<GoodsListEntity.ResultEntity.SortByEntity> sort_list;
    private ShopGoodsListAdapter adapter;
    /**
     * Host activity captured in onAttach. It is set whenever attach succeeds, because onAttach
     * throws otherwise.
     */
    private onChangeFragment onChangeFragment;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_shop;
    }


    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    @Override
    public void initView() {
        idShopfragmentRefresh.setColorSchemeResources(R.color.colorPrimaryMain);
        idShopfragmentRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull repeats the same request as the first load. The spinner is stopped in
                // onClientSuccess or onClientError.
                startGetClientWithHeader("/api/Mall/GetProductListByPage");
            }
        });
    }

    @Override
    public void initEvent() {
        idShopfragmentGoodslist.setFocusable(false);
        startGetClientWithHeader("/api/Mall/GetProductListByPage");
    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        // The spinner is stopped before the status check, so a response with a status other than 1
        // also ends the refresh; such a response changes nothing else.
        if (null != idShopfragmentRefresh) {
            idShopfragmentRefresh.setRefreshing(false);
        }
        try {
            int status = json.getInt("Status");
            if (1 == status) {
                switch (url) {
                    case "/api/Mall/GetProductListByPage":
                        Gson gson = new Gson();
                        goods_list = gson.fromJson(json.toString(), GoodsListEntity.class).getResult().getData();
                        sort_list = gson.fromJson(json.toString(), GoodsListEntity.class).getResult().getSortBy();
                        // If the views have been unbound, the new lists are still stored but
                        // nothing is displayed.
                        if (null == idShopfragmentGoodslist) {
                            break;
                        }
                        // The first response creates the adapter and the item listener; later
                        // responses pass the new list to onDataChange.
                        if (null == adapter) {
                            adapter = new ShopGoodsListAdapter(getActivity(), goods_list);
                            idShopfragmentGoodslist.setAdapter(adapter);
                            idShopfragmentGoodslist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                                    Bundle bundle = new Bundle();
                                    // The detail screen receives the clicked product as a
                                    // Serializable extra under "goods", together with type 2.
                                    bundle.putSerializable("goods", (Serializable) goods_list.get(position));
                                    bundle.putInt("type", 2);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            adapter.onDataChange(goods_list);
                        }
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
        // Base error handling runs first; the null check covers an error that arrives after the
        // views were unbound.
        if (null != idShopfragmentRefresh) {
            idShopfragmentRefresh.setRefreshing(false);
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast with IllegalStateException when the host does not implement onChangeFragment,
        // so the banner click can call it without a check.
        if (activity instanceof onChangeFragment) {
            onChangeFragment = (onChangeFragment) activity;
        } else {
            throw new IllegalStateException("ShopFragment所在的Activity必须实现onChangeFragment接口");
        }
    }

    @OnClick({R.id.id_shop_top_title_layout, R.id.id_shop_top_left, R.id.id_shopfragment_banner1, R.id.id_shopfragment_life, R.id.id_shopfragment_phonebill})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_shop_top_title_layout:
                Intent intent = new Intent(getActivity(), SearchGoodsListActivity.class);
                startActivity(intent);

                break;
            case R.id.id_shop_top_left:
                callPhone();

                break;
            case R.id.id_shopfragment_banner1:
                onChangeFragment.changeFragment();

                break;
            case R.id.id_shopfragment_life:
                Intent intent_goodslist = new Intent(getActivity(), GoodsListActivity.class);
                startActivity(intent_goodslist);

                break;
            case R.id.id_shopfragment_phonebill:
                // Phone-bill payment needs a login token. Without one, the user sees a prompt and
                // is sent to the login choice screen instead.
                if (isLogin()) {
                    Intent intent_phonebill = new Intent(getActivity(), PayPhoneBillActivity.class);
                    startActivity(intent_phonebill);
                } else {
                    showToast(getActivity(), "请先登录");
                    Intent intent_login = new Intent(getActivity(), SelectLoginActivity.class);
                    startActivity(intent_login);
                }

                break;

        }
    }

    /**
     * 商城界面切换
     */
    public interface onChangeFragment {
        /**
         * Called with no arguments when the first banner is tapped; what the switch does is left
         * to the host activity.
         */
        void changeFragment();
    }

    private void callPhone() {
        // ACTION_DIAL only opens the dialer with the number from resources filled in; the user
        // still places the call.
        Intent intent_phone = new Intent(Intent.ACTION_DIAL);
        intent_phone.setData(Uri.parse("tel:" + getResources().getString(R.string.phoneNumber)));
        intent_phone.putExtra("tel", getResources().getString(R.string.phoneNumber));
        startActivity(intent_phone);
    }

    private boolean isLogin() {
        Log.i("TAG", "Shop==" + !TextUtils.isEmpty(sp.getString("token", "")));
        // Logged in means a non-empty stored token. A missing token reads as an empty string and
        // counts as logged out.
        return !TextUtils.isEmpty(sp.getString("token", ""));
    }
}
