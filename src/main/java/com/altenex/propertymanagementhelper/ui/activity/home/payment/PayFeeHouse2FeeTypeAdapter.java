package com.altenex.propertymanagementhelper.ui.activity.home.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.bean.PaymentHouseStatusEntity;

import java.util.List;

import tools.NumberFormatToString;

/**
 * The fees of this year that are charged once a year: name and amount.
 */
public class PayFeeHouse2FeeTypeAdapter extends BaseAdapter {

    protected Context context;
    protected List<PaymentHouseStatusEntity.ResultEntity.ChargesEntity.ListEntity> list;

    public PayFeeHouse2FeeTypeAdapter(Context context, List<PaymentHouseStatusEntity.ResultEntity.ChargesEntity.ListEntity> list) {
        this.context = context;
        this.list = list;
    }

    /** How many times a fee's price is charged. */
    protected int times() {
        return 1;
    }

    @Override
    public int getCount() {
        return list.size();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_payfeehouse2feetypelist, parent, false);
        }
        PaymentHouseStatusEntity.ResultEntity.ChargesEntity.ListEntity entity = list.get(position);
        ((TextView) convertView.findViewById(R.id.id_item_payfeehouse2feetypelist_name)).setText(entity.getName());
        ((TextView) convertView.findViewById(R.id.id_item_payfeehouse2feetypelist_fee))
                .setText("¥ " + NumberFormatToString.NumberFormat2(entity.getPrice() * times()));
        return convertView;
    }
}
