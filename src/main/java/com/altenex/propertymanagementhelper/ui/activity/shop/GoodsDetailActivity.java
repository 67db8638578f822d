/*
 * Shows one mall product and lets a logged-in user go on to redeem it. initViewsAndEvents runs
 * initView and then initEvent. initView reads an int "type" from the intent. Type 1 requests the
 * product by id, and the views are filled later through onClientSuccess and showGoods; type 2
 * fills them at once from a product object passed in the intent. Both paths save title, id, image
 * and price in the Goods_* fields, which onClick packs into the bundle for RechangeGoodsActivity
 * after checking the shelf flag and the saved token.
 */
package com.altenex.propertymanagementhelper.ui.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.GoodsDetailEntity;
import com.altenex.propertymanagementhelper.bean.GoodsListEntity;
import com.altenex.propertymanagementhelper.ui.activity.login.SelectLoginActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDetailActivity extends BaseAppCompatActivity {

    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_goodsdetailactivity_img)
    ImageView idGoodsdetailactivityImg;
    @Bind(R.id.id_goodsdetailactivity_title)
    TextView idGoodsdetailactivityTitle;
    @Bind(R.id.id_goodsdetailactivity_point)
    TextView idGoodsdetailactivityPoint;
    @Bind(R.id.id_goodsdetailactivity_referenceprice)
    TextView idGoodsdetailactivityReferenceprice;
    @Bind(R.id.id_goodsdetailactivity_redemptionamount)
    TextView idGoodsdetailactivityRedemptionamount;
    @Bind(R.id.id_goodsdetailactivity_name)
    TextView idGoodsdetailactivityName;
    @Bind(R.id.id_goodsdetailactivity_brand)
    TextView idGoodsdetailactivityBrand;
    @Bind(R.id.id_goodsdetailactivity_color)
    TextView idGoodsdetailactivityColor;
    @Bind(R.id.id_goodsdetailactivity_material)
    TextView idGoodsdetailactivityMaterial;
    @Bind(R.id.id_goodsdetailactivity_norm)
    TextView idGoodsdetailactivityNorm;
    @Bind(R.id.id_goodsdetailactivity_submit)
    Button idGoodsdetailactivitySubmit;

    /**
     * Set only by showGoods on the type 1 path, and it stays null until a status-1 reply with a
     * non-empty result arrives; onClick relies on that null check.
     */
    GoodsDetailEntity.ResultEntity entity_web;
    /**
     * Set only on the type 2 path, from the serialized "goods" extra.
     */
    GoodsListEntity.ResultEntity.DataEntity entity_loc;
    /**
     * The Goods_* fields are what gets passed to the redemption screen; while Goods_Name is still
     * empty, a submit click does nothing.
     */
    private String Goods_Name;
    private String Goods_ID;
    private String Goods_Img;
    /**
     * Kept as a float even where the screen shows it truncated, so 99.5 is displayed as "99" but
     * passed on as 99.5.
     */
    private float Goods_Price;
    private List<GoodsDetailEntity.ResultEntity> list;

    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    /**
     * Only 1 and 2 fill the screen; a missing "type" extra reads as 0 and fills nothing.
     */
    int type;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("type");
        if (1 == type) {
            RequestParams params = new RequestParams();
            // The request path must match the case label in onClientSuccess exactly, or the reply
            // is never shown.
            params.put("id", bundle.getString("goods_id"));
            startGetClientWithHeaderParams("/api/Mall/GetProductDetailByID", params);
        } else if (2 == type) {
            // The caller must put a GoodsListEntity.ResultEntity.DataEntity under "goods", or this
            // cast fails.
            entity_loc = (GoodsListEntity.ResultEntity.DataEntity) bundle.getSerializable("goods");
            // The same placeholder image is shown while loading and when loading fails.
            Glide.with(this).load(entity_loc.getImage()).placeholder(R.mipmap.zanwu).error(R.mipmap.zanwu).into(idGoodsdetailactivityImg);
            idGoodsdetailactivityTitle.setText(entity_loc.getTitle());
            // The int cast drops the fraction, so 12.8 shows as "12". Appending "" makes the value
            // text, since setText with an int would treat it as a string resource id.
            idGoodsdetailactivityPoint.setText((int) entity_loc.getPrice() + "");
            // This path formats the reference price through NumberFormat2, while showGoods prints
            // the raw value.
            idGoodsdetailactivityReferenceprice.setText("参考价: ¥ " + NumberFormat2(entity_loc.getReferencePrice()));
            idGoodsdetailactivityRedemptionamount.setText(entity_loc.getRedemptionAmount() + "");
            idGoodsdetailactivityName.setText(entity_loc.getName());
            idGoodsdetailactivityBrand.setText(entity_loc.getBrand());
            idGoodsdetailactivityMaterial.setText(entity_loc.getMaterial());
            idGoodsdetailactivityColor.setText(entity_loc.getColor());
            idGoodsdetailactivityNorm.setText(entity_loc.getNorm());
            Goods_Name = entity_loc.getTitle();
            Goods_Price = entity_loc.getPrice();
            Goods_Img = entity_loc.getImage();
            Goods_ID = entity_loc.getID();
        }
    }

    @Override
    protected void initEvent() {
        // The title is set after initView, because initViewsAndEvents calls initEvent second.
        idTopTitle.setText("商品详情");
    }

    @Override
    protected void onClientSuccess(String url, JSONObject response) {
        // Only a Status of 1 is handled. Any other status, or a reply without "Status", shows a
        // toast and leaves entity_web null.
        try {
            // A reply without "Status" throws here and lands in the catch, which shows the same
            // toast.
            int status = response.getInt("Status");
            if (1 == status) {
                // Only the product-detail path is handled; a status-1 reply for any other url is
                // ignored.
                switch (url) {
                    case "/api/Mall/GetProductDetailByID":
                        showGoods(response);
                        break;
                }
            } else {
                showToast(this, "商品详情加载失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showToast(this, "商品详情加载失败");
        }
    }

    private void showGoods(JSONObject response) {
        Gson gson = new Gson();
        // The whole reply is mapped by Gson, and only the first element of its result list is ever
        // used.
        list = gson.fromJson(response.toString(), GoodsDetailEntity.class).getResult();
        // An empty result leaves the views, the Goods_* fields and entity_web unchanged, so submit
        // stays inert.
        if (list.size() > 0) {
            // Parsing a second time yields the same object as list.get(0).
            entity_web = gson.fromJson(response.toString(), GoodsDetailEntity.class).getResult().get(0);
            // Unlike the type 2 path, no placeholder or error image is set here.
            Glide.with(this).load(entity_web.getImage()).into(idGoodsdetailactivityImg);
            idGoodsdetailactivityTitle.setText(entity_web.getTitle());
            // The price is shown unrounded here, unlike the int cast on the type 2 path.
            idGoodsdetailactivityPoint.setText(entity_web.getPrice() + "");
            idGoodsdetailactivityReferenceprice.setText("参考价: ¥ " + entity_web.getReferencePrice());
            idGoodsdetailactivityRedemptionamount.setText(entity_web.getRedemptionAmount() + "");
            idGoodsdetailactivityName.setText(entity_web.getName());
            idGoodsdetailactivityBrand.setText(entity_web.getBrand());
            idGoodsdetailactivityMaterial.setText(entity_web.getMaterial());
            idGoodsdetailactivityColor.setText(entity_web.getColor());
            idGoodsdetailactivityNorm.setText(entity_web.getNorm());
            Goods_Name = entity_web.getTitle();
            Goods_Price = entity_web.getPrice();
            Goods_Img = entity_web.getImage();
            Goods_ID = entity_web.getID();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    @OnClick({R.id.id_goodsdetailactivity_submit, R.id.id_top_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_goodsdetailactivity_submit:
                Boolean isShelves;
                // The flag comes from whichever entity the current type filled; for type 1 a click
                // before the details load is ignored.
                if (1 == type) {
                    // details not loaded yet
                    if (entity_web == null) {
                        break;
                    }
                    isShelves = entity_web.isIsShelves();
                } else {
                    isShelves = entity_loc.isIsShelves();
                }
                // A true flag blocks the redemption with a toast instead of continuing.
                if (isShelves) {
                    showToast(this, "商品已售罄，请选择其他商品兑换");
                } else {
                    // An empty or absent token sends the user to SelectLoginActivity instead of
                    // the redemption screen.
                    String token = sp.getString("token", "");
                    if (TextUtils.isEmpty(token)) {
                        showToast(this, "请先登录");
                        Intent intent_login = new Intent(this, SelectLoginActivity.class);
                        startActivity(intent_login);
                    } else {
                        // An empty name means neither fill path has run, so nothing is opened.
                        if (!TextUtils.isEmpty(Goods_Name)) {
                            Intent intent = new Intent(this, RechangeGoodsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("goods_name", Goods_Name);
                            bundle.putString("goods_id", Goods_ID);
                            bundle.putFloat("goods_price", Goods_Price);
                            bundle.putString("goods_img", Goods_Img);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                }
                break;
            case R.id.id_top_left:
                // The top-left area closes this screen.
                finish();
                break;
        }
    }
}
