/*
 * Rows of fees, each with its name and an amount equal to the price times times(). Here times() is
 * 1, and a subclass can return another count to charge the price several times.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.payment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.adapters.RowAdapter;
import com.altenex.propertymanagementhelper.bean.PaymentHouseStatusEntity;

import java.util.List;

import tools.NumberFormatToString;

/**
 * The fees of this year that are charged once a year: name and amount.
 */
public class PayFeeHouse2FeeTypeAdapter extends RowAdapter<PaymentHouseStatusEntity.ResultEntity.ChargesEntity.ListEntity> {

    public PayFeeHouse2FeeTypeAdapter(Context context, List<PaymentHouseStatusEntity.ResultEntity.ChargesEntity.ListEntity> list) {
        super(context, list, R.layout.item_payfeehouse2feetypelist);
    }

    /** How many times a fee's price is charged. */
    protected int times() {
        // Once per fee for the yearly rows.
        return 1;
    }

    /**
     * The amount is price times times(), shown after a yen sign: a price of 120 with times() of 3
     * is 360 before formatting.
     */
    @Override
    protected void bind(View row, PaymentHouseStatusEntity.ResultEntity.ChargesEntity.ListEntity entity, int position) {
        ((TextView) row.findViewById(R.id.id_item_payfeehouse2feetypelist_name)).setText(entity.getName());
        ((TextView) row.findViewById(R.id.id_item_payfeehouse2feetypelist_fee))
                .setText("¥ " + NumberFormatToString.NumberFormat2(entity.getPrice() * times()));
    }
}
