package com.altenex.propertymanagementhelper.ui.activity.home.payment;

import android.content.Context;

import com.altenex.propertymanagementhelper.bean.PaymentHouseStatusEntity;

import java.util.List;

/**
 * The fees of this year that are charged by the month: name and the amount for the months chosen.
 */
public class PayFeeHouse2MonthFeeTypeAdapter extends PayFeeHouse2FeeTypeAdapter {

    private int month;

    public PayFeeHouse2MonthFeeTypeAdapter(Context context, List<PaymentHouseStatusEntity.ResultEntity.ChargesEntity.ListEntity> list, int month) {
        super(context, list);
        this.month = month;
    }

    public void setSeceltMonth(int month) {
        this.month = month;
        notifyDataSetChanged();
    }

    @Override
    protected int times() {
        return month;
    }
}
