package com.altenex.propertymanagementhelper.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.bean.PhoneBillEntity;

import java.util.List;

/**
 * Phone credit offers: the credit and its price in points.
 */
public class PhoneBillListAdapter extends BaseAdapter {

    private Context context;
    private List<PhoneBillEntity.ResultEntity> list;

    public PhoneBillListAdapter(Context context, List<PhoneBillEntity.ResultEntity> list) {
        this.context = context;
        this.list = list;
    }

    public void onDataChange(List<PhoneBillEntity.ResultEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_phonebilllist, parent, false);
        }
        PhoneBillEntity.ResultEntity entity = list.get(position);
        ((TextView) convertView.findViewById(R.id.id_item_phonebilllist_title)).setText(entity.getTitle());
        ((TextView) convertView.findViewById(R.id.id_item_phonebilllist_price_text)).setText("售价:");
        ((TextView) convertView.findViewById(R.id.id_item_phonebilllist_price)).setText((int) entity.getPrice() + "积分");
        return convertView;
    }
}
