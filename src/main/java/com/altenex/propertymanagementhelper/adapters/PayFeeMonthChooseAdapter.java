/*
 * Fills a grid of month choices: each cell shows one string from the list followed by 个月, so "6"
 * appears as "6个月". The cell count and item lookups come straight from that list, which must not
 * be null.
 */
package com.altenex.propertymanagementhelper.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.R;

import java.util.List;

public class PayFeeMonthChooseAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<String> list;
    boolean IsCalendarYear;
    private long BeginTime;
    private int LIMIT_MONTH;

    public PayFeeMonthChooseAdapter(Context context,List<String> list,boolean IsCalendarYear,long BeginTime,int LIMIT_MONTH){

        this.LIMIT_MONTH=LIMIT_MONTH;
        this.BeginTime=BeginTime;
        this.list=list;
        this.IsCalendarYear=IsCalendarYear;
        this.context=context;
        inflater = LayoutInflater.from(context);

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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        String month=list.get(i);
        ViewHolder holder;
        // A reused cell gets its views back from the tag; only a new cell inflates the layout and
        // looks its views up.
        if(view==null){
            view=inflater.inflate(R.layout.item_payfeehouse_gridview,viewGroup,false);
            holder=new ViewHolder();
            holder.tv_month=view.findViewById(R.id.id_item_payfeehouse_month);
            holder.iv_select=view.findViewById(R.id.id_item_payfeehouse_month_select);
            view.setTag(holder);
        }else{
            holder=(ViewHolder)view.getTag();
        }
        // The string is shown as given, so it must already hold just the month number, without a
        // unit.
        holder.tv_month.setText(month+"个月");
        return view;
    }

    class ViewHolder{
        TextView tv_month;
        ImageView iv_select;
    }

}
