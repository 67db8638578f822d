/*
 * Builds a two-level arrears list in which each outer row is one ChargesEntity, labelled with a
 * month range. Each row holds a MyListView that the inner ItemAdapter fills with that charge's fee
 * names and prices. The outer getView takes the first entry's payment-to time, compares it through
 * TimeTool with the BeginTime given at construction, and shows either a single month or a "start ~
 * end" range. A fresh ItemAdapter is created for the current charge on every outer getView, so
 * recycled rows never keep an earlier charge's fees.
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
 * 欠费解析二级ListView适配器
 *
 */

public class PayArrears2ListAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    List<PaymentHouseStatusEntity.ResultEntity.ChargesEntity> mList;
    /**
     * The reference time passed in by the caller; every row's month range is computed against it.
     */
    long BeginTime;
    public PayArrears2ListAdapter(Context context,List<PaymentHouseStatusEntity.ResultEntity.ChargesEntity> list,long begintime)
    {
        this.BeginTime = begintime;
        this.mList = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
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
        // Holder pattern: views are looked up once per inflated row and kept in the tag for
        // recycled rows.
        ViewHolder viewHolder = null;
        if(convertView == null)
        {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_payarrears2list, null);
            viewHolder.ll_click = (LinearLayout) convertView.findViewById(R.id.id_item_payarrears2list_click);
            viewHolder.iv_click = (ImageView) convertView.findViewById(R.id.id_item_payarrears2list_click_img);
            viewHolder.mlv_list = (MyListView) convertView.findViewById(R.id.id_item_payarrears2list_list);
            viewHolder.tv_time = (TextView)convertView.findViewById(R.id.id_item_payarrears2list_time);

            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The row's label time comes from the first fee item, so each charge needs at least one
        // item.
        long lastTime = mList.get(position).getList().get(0).getPaymentTo();
        Log.i("TAG", "getView: lastTime="+lastTime);
        Log.i("TAG", "getView: BeginTime="+BeginTime);
        // The months remaining out of 11: if MonthOfTwoTime gives 3, month is 8, and the end label
        // is lastTime moved on by 8 months.
        int month = 11-TimeTool.MonthOfTwoTime(BeginTime,lastTime);
        Log.e("TAG","month=="+month);
        // Computed before the check, so it is formatted even when only a single month is shown.
        String endTime = TimeTool.getDateAfterMonth(lastTime,month,"yyyy/MM");
        // A zero or negative month means MonthOfTwoTime gave 11 or more, and only the start month
        // is shown.
        if (month<=0){
            viewHolder.tv_time.setText(TimeTool.getTimeStamp2Date(lastTime, "yyyy/MM"));}
        else{
            viewHolder.tv_time.setText(TimeTool.getTimeStamp2Date(lastTime, "yyyy/MM") + " ~ " + endTime);
        }
        // Replaces whatever inner adapter a recycled row held before.
        ItemAdapter adapter = new ItemAdapter(mList.get(position).getList());
        viewHolder.mlv_list.setAdapter(adapter);
        return convertView;
    }

    public class ItemAdapter extends BaseAdapter{
        List<PaymentHouseStatusEntity.ResultEntity.ChargesEntity.ListEntity> itemList;
        LayoutInflater itemInflater;

        public ItemAdapter(List<PaymentHouseStatusEntity.ResultEntity.ChargesEntity.ListEntity> list)
        {
            this.itemList = list;
            // Uses the outer adapter's context, so an ItemAdapter only exists inside a
            // PayArrears2ListAdapter.
            itemInflater = LayoutInflater.from(context);
        }
        @Override
        public int getCount() {
            return itemList.size();
        }

        @Override
        public Object getItem(int position) {
            return itemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if(convertView == null)
            {
                holder = new ViewHolder();
                convertView = itemInflater.inflate(R.layout.item_payarrear2list_itemlist, null);
                holder.item_tv_Feename = (TextView) convertView.findViewById(R.id.id_item_payarrears2list_itemlist_name);
                holder.item_tv_fee = (TextView) convertView.findViewById(R.id.id_item_payarrears2list_itemlist_fee);

                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }

            // The price is formatted through NumberFormat2 and prefixed with the currency sign.
            holder.item_tv_fee.setText("¥ "+ NumberFormatToString.NumberFormat2(itemList.get(position).getPrice()));
            holder.item_tv_Feename.setText(itemList.get(position).getName());

            return convertView;
        }
        /**
         * Inner rows keep their two text views here, apart from the outer ViewHolder.
         */
        class ViewHolder{
            TextView item_tv_Feename,item_tv_fee;
        }
    }

    /**
     * Outer row views; tv_time and mlv_list are filled in again on every getView.
     */
    class ViewHolder{
        LinearLayout ll_click;
        ImageView iv_click;
        MyListView mlv_list;
        TextView tv_time;
    }
}
