/*
 * Feeds a list view with choices of how many months to pay, one row per Integer in the list. Each
 * row shows the count and the span of months it covers, starting from LastTime's month. One
 * selected position decides which row shows the check image. Callers move that position with
 * setSelectPosition, which redraws every visible row.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.R;

import java.util.List;

import tools.TimeTool;

public class PayFeeHouse2MonthChoiceAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    List<Integer> mList;
    /**
     * Index of the checked row. getView compares it with each position, so a value outside
     * 0..count-1 leaves no row checked.
     */
    int SelectPosition = 0;

    long BeginTime;
    long LastTime;

    public PayFeeHouse2MonthChoiceAdapter(Context context, List<Integer> mList, long BeginTime, long LastTime) {
        // Defaults the selection to the last choice; an empty list gives -1, so no row is checked.
        this.SelectPosition = mList.size() - 1;

        this.BeginTime = BeginTime;
        this.LastTime = LastTime;

        this.mList = mList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setSelectPosition(int selectPosition) {
        this.SelectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates and caches its child views once; a recycled row reuses the ViewHolder
        // stored in its tag instead of searching again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_payfeehouse2monthchoicelist, null);
            holder.tv_time = (TextView) convertView.findViewById(R.id.id_item_payfeehouse2monthchoicelist_time);
            holder.tv_month = (TextView) convertView.findViewById(R.id.id_item_payfeehouse2monthchoicelist_month);
            holder.iv_click = (ImageView) convertView.findViewById(R.id.id_item_payfeehouse2monthchoicelist_check_iv);
            holder.ll_click = (LinearLayout) convertView.findViewById(R.id.id_item_payfeehouse2monthchoicelist_click);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (SelectPosition == position) {
            holder.iv_click.setImageResource(R.mipmap.check);
        } else {
            holder.iv_click.setImageResource(R.mipmap.nocheck);
        }

        int month = mList.get(position);

        holder.tv_month.setText(month + "个月");

        // The span ends month-1 months after LastTime. For a choice of 3, the row shows "3个月",
        // then LastTime's yyyy/MM, " ~ ", and the text getDateAfterMonth gives for LastTime and 2.
        // A choice of 1 makes month 0 and shows only LastTime's month.
        month--;
        if(month == 0){
            holder.tv_time.setText(TimeTool.getTimeStamp2Date(LastTime, "yyyy/MM"));
        } else {
            holder.tv_time.setText(TimeTool.getTimeStamp2Date(LastTime, "yyyy/MM") + " ~ " +
                    TimeTool.getDateAfterMonth(LastTime, month, "yyyy/MM"));
        }

        return convertView;
    }

    class ViewHolder {
        TextView tv_time, tv_month;
        ImageView iv_click;
        LinearLayout ll_click;
    }
}
