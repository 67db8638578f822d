/*
 * Feeds a list of redeemable goods to an AdapterView, showing each item's image, title, points
 * price, reference price and redemption amount. getView reuses recycled row views by keeping a
 * ViewHolder in the view's tag, and it loads images with Glide using a placeholder.
 */
package com.altenex.propertymanagementhelper.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.bean.GoodsListEntity;

import java.util.List;

public class ShopGoodsListAdapter extends BaseAdapter {
    private Context context;
    private List<GoodsListEntity.ResultEntity.DataEntity> list;
    private LayoutInflater inflater;

    public ShopGoodsListAdapter(Context context, List<GoodsListEntity.ResultEntity.DataEntity> goods_list) {
        this.context = context;
        this.list = goods_list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference and tells the AdapterView to redraw every row.
     */
    public void onDataChange(List<GoodsListEntity.ResultEntity.DataEntity> goods_list) {
        this.list = goods_list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row index doubles as the item ID, so IDs are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final GoodsListEntity.ResultEntity.DataEntity entity = list.get(i);
        ViewHolder holder = null;
        // A null convert view means no recycled row is available. The row is inflated and its
        // views are looked up once, and the holder is stored in the tag so later reuse skips the
        // lookups.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_goodslist, null);
            holder.iv_img = (ImageView) view.findViewById(R.id.id_item_goodslist_img);
            holder.tv_title = (TextView) view.findViewById(R.id.id_item_goodslist_title);
            holder.tv_point = (TextView) view.findViewById(R.id.id_item_goodslist_point);
            holder.tv_referenceprice = (TextView) view.findViewById(R.id.id_item_goodslist_referenceprice);
            holder.tv_redemptionamount = (TextView) view.findViewById(R.id.id_item_goodslist_redemptionamount);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tv_title.setText(entity.getTitle());
        // The cast drops the fraction, so a price of 99.9 is shown as "99积分".
        holder.tv_point.setText((int) entity.getPrice()+"积分");
        // The reference price is shown with two decimals, so 12.5 becomes "参考价: ¥12.50".
        holder.tv_referenceprice.setText("参考价: ¥" + NumberFormat2(entity.getReferencePrice()));
        holder.tv_redemptionamount.setText(entity.getRedemptionAmount() + "");
        // The same image appears while loading and when loading fails, so a recycled row never
        // keeps the previous item's picture.
        Glide.with(context).load(entity.getImage()).placeholder(R.mipmap.zanwu).error(R.mipmap.zanwu).into(holder.iv_img);
        return view;
    }

    //保留两位小数
    protected String NumberFormat2(float number) {
        // Rounds to two decimal places with the default locale, so 3.456 gives "3.46".
        return String.format("%.2f", number);
    }

    class ViewHolder {
        ImageView iv_img;
        TextView tv_title, tv_point, tv_referenceprice, tv_redemptionamount;
    }
}
