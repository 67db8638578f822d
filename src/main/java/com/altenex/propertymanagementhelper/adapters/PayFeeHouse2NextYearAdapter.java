/*
 * Shows the renewal's yearly charge groups in a list, one row per group: the year, a period from
 * the first fee item's paid-to month to an end month counted from BeginTime, the number of months
 * in that period, a check mark, and a nested list of that group's fee items priced by the inner
 * adapter. The check state is one flag for the whole list, not one per row; the host sets it
 * through setNextYearSelect, which redraws every row. A tap on a row's click area only notifies
 * the registered listener, which is given no row index.
 */
package com.altenex.propertymanagementhelper.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.bean.PaymentHouseStatusEntity;

import java.util.List;

import tools.MyListView;
import tools.NumberFormatToString;
import tools.TimeTool;

/**
 * 续费里面年租adapter
 */
public class PayFeeHouse2NextYearAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<PaymentHouseStatusEntity.ResultEntity.ChargesEntity> TestNextYearlist;
    private OnClickListener mListener;
    /**
     * One selection flag shared by all rows, so every row shows the same check image.
     */
    boolean nextYearSelect;
    long BeginTime;//房屋添加时间

    public PayFeeHouse2NextYearAdapter(Context context, List<PaymentHouseStatusEntity.ResultEntity.ChargesEntity> list, boolean NextYearSelect,long begintime) {
        this.nextYearSelect = NextYearSelect;
        this.BeginTime = begintime;
        this.TestNextYearlist = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * notifyDataSetChanged makes every visible row rebind, and the rebind is when the check image
     * is swapped to match the new flag.
     */
    public void setNextYearSelect(boolean NextYearSelect) {
        this.nextYearSelect = NextYearSelect;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return TestNextYearlist.size();
    }

    @Override
    public Object getItem(int i) {
        return TestNextYearlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Row views are recycled: a new row looks up its views once and keeps them in the tag, and
        // a reused row reads them back from it.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_payfeehouse2nextyearadapterlist, viewGroup, false);
            viewHolder.tv_year = (TextView) convertView.findViewById(R.id.id_item_PayFeeHouse2NextYearAdapterList_Year);
            viewHolder.tv_month = (TextView) convertView.findViewById(R.id.id_item_PayFeeHouse2NextYearAdapterList_month);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.id_item_PayFeeHouse2NextYearAdapterList_time);
            viewHolder.iv_click = (ImageView) convertView.findViewById(R.id.id_item_PayFeeHouse2NextYearAdapterList_click_iv);
            viewHolder.ll_click = (LinearLayout) convertView.findViewById(R.id.id_item_PayFeeHouse2NextYearAdapterListPay_click_layout);
            viewHolder.mlv_list = (MyListView) convertView.findViewById(R.id.id_item_PayFeeHouse2NextYearAdapterList_list);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }

        PaymentHouseStatusEntity.ResultEntity.ChargesEntity entity = TestNextYearlist.get(i);

        viewHolder.tv_year.setText(entity.getYear() + "年度");
        // Each group must hold at least one fee item, since the first item's paid-to time is read
        // here and again for the month count; an empty item list makes get(0) throw.
        String startTime = TimeTool.getTimeStamp2Date(entity.getList().get(0).getPaymentTo(), "yyyy/MM");
        // BeginTime starts this year, so row 0 (next year) ends 23 months later and each further
        // row one year after that: row 1 ends 35 months later.
        String endTime = TimeTool.getDateAfterMonth(BeginTime, 23 + 12 * i, "yyyy/MM");
        Log.i("TAG", "getView: startTime" + startTime);
        Log.i("TAG", "getView: endTime" + endTime);
        viewHolder.tv_time.setText(startTime + " ~ " + endTime);
        // The end date is formatted to yyyy/MM and parsed back, so the count runs to the start of
        // the end month; 1 is added to what MonthOfTwoTime returns before the 个月 label is
        // appended.
        viewHolder.tv_month.setText(TimeTool.MonthOfTwoTime(entity.getList().get(0).getPaymentTo(),
                TimeTool.getDate2TimeStamp(endTime, "yyyy/MM")) + 1 + "个月");

        if (nextYearSelect) {
            viewHolder.iv_click.setImageResource(R.mipmap.check);
        } else {
            viewHolder.iv_click.setImageResource(R.mipmap.nocheck);
        }

        // A fresh inner adapter is built on every bind and given this group's items and the
        // group's own begin time, which it uses to work out how many months remain to be charged.
        ItemPayFeeHouse2FeeTypeAdapter NextYearAdapter = new ItemPayFeeHouse2FeeTypeAdapter(context, entity.getList(), entity.getBeginTime());
        viewHolder.mlv_list.setAdapter(NextYearAdapter);

        // The listener field is read at tap time, so a listener set after the rows were drawn
        // still receives taps.
        viewHolder.ll_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.setAdapterClickListener();
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tv_year;
        TextView tv_month;
        TextView tv_time;
        ImageView iv_click;
        LinearLayout ll_click;
        MyListView mlv_list;
    }

    public interface OnClickListener  {
        void setAdapterClickListener();
    }

    public void setOnAdaperClickListener(OnClickListener listener){
        this.mListener=listener;
    }

    /**
     * 年租循环适配器
     */
    private class ItemPayFeeHouse2FeeTypeAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private Context context;
        List<PaymentHouseStatusEntity.ResultEntity.ChargesEntity.ListEntity> mList;
        /**
         * Start of the group's charging year, compared with each item's paid-to time to count the
         * months already covered.
         */
        private long thisBeginTime;

        public ItemPayFeeHouse2FeeTypeAdapter(Context context,List<PaymentHouseStatusEntity.ResultEntity.ChargesEntity.ListEntity> list,long begintime) {
            this.mList=list;
            this.thisBeginTime=begintime;
            this.context=context;
            this.inflater=LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {

            ViewHolder holder;
            if (convertView==null){
                holder=new ViewHolder();
                // Inflated with no parent, so layout_ attributes on the item layout's root are not
                // applied.
                convertView=inflater.inflate(R.layout.item_payfeehouse2feetypelist,null);
                holder.tv_name= (TextView) convertView.findViewById(R.id.id_item_payfeehouse2feetypelist_name);
                holder.tv_fee= (TextView) convertView.findViewById(R.id.id_item_payfeehouse2feetypelist_fee);
                convertView.setTag(holder);
            }else {
                holder= (ViewHolder) convertView.getTag();
            }


            PaymentHouseStatusEntity.ResultEntity.ChargesEntity.ListEntity entity=mList.get(i);

            holder.tv_name.setText(entity.getName());
            // Billing unit 0 is charged by the month: the months already covered between the begin
            // time and the item's paid-to time are taken off a 12-month year, and the rest is
            // multiplied by the monthly price. For example, if MonthOfTwoTime returns 3 and the
            // price is 10, thisM is 9 and the amount formatted is 90.
            if(entity.getBillingUnit()==0){
                int thisM=12-TimeTool.MonthOfTwoTime(thisBeginTime,entity.getPaymentTo());//本次缴费 算钱的时候 需要注意除去已经缴纳的  以月份为单位
                holder.tv_fee.setText("¥ "+NumberFormatToString.NumberFormat2(entity.getPrice()*thisM));
            }else{
                // Any other billing unit shows the item's price as one fixed amount, with no month
                // count.
                holder.tv_fee.setText("¥ "+NumberFormatToString.NumberFormat2(entity.getPrice()));
            }
            return convertView;
        }

        protected String NumberFormat2(float aFloat) {
            return String.format("%.2f", aFloat);
        }

        class ViewHolder{
            TextView tv_name;
            TextView tv_fee;
        }
    }
}
