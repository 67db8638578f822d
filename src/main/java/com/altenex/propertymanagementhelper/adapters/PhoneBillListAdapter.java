/*
 * Fills each offer's row from one layout with the offer's title, a price label set in code and the
 * price in points.
 */
package com.altenex.propertymanagementhelper.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.bean.PhoneBillEntity;

import java.util.List;

/**
 * Phone credit offers: the credit and its price in points.
 */
public class PhoneBillListAdapter extends RowAdapter<PhoneBillEntity.ResultEntity> {

    public PhoneBillListAdapter(Context context, List<PhoneBillEntity.ResultEntity> list) {
        super(context, list, R.layout.item_phonebilllist);
    }

    /**
     * Looks up all three views by id on every bind, so a reused row is fully rewritten. The price
     * is cast to int, so a price of 99.9 shows as 99 followed by the points unit.
     */
    @Override
    protected void bind(View row, PhoneBillEntity.ResultEntity entity, int position) {
        ((TextView) row.findViewById(R.id.id_item_phonebilllist_title)).setText(entity.getTitle());
        ((TextView) row.findViewById(R.id.id_item_phonebilllist_price_text)).setText("售价:");
        ((TextView) row.findViewById(R.id.id_item_phonebilllist_price)).setText((int) entity.getPrice() + "积分");
    }
}
