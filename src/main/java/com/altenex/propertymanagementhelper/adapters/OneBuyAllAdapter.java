/*
 * Feeds past draw periods to a ListView-style BaseAdapter. Each row shows the period number with
 * its finish time, plus the winning user's name, IP, purchase time, purchase count and image. When
 * isAll is false, the row count is capped at five. getView reuses a recycled convertView but looks
 * up its child views again on every call.
 */
package com.altenex.propertymanagementhelper.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.bean.OneBuyAllEntity;

public class OneBuyAllAdapter extends BaseAdapter {
    private Context context;
    private OneBuyAllEntity bean;
    private boolean isAll;

    public OneBuyAllAdapter(Context context, OneBuyAllEntity bean, boolean isAll) {
        this.context = context;
        this.bean = bean;
        this.isAll = isAll;
    }

    @Override
    public int getCount() {
        // For example, eight past periods give 5 when isAll is false and 8 when it is true; three
        // periods give 3 either way.
        int count = bean.getResult().getPastPeriods().size();
        if (!isAll && count >= 5) {
            count = 5;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return bean.getResult().getPastPeriods().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as its id, so ids follow positions, not entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with no parent ViewGroup; a recycled convertView skips this step and is
            // filled again below.
            convertView = View.inflate(context, R.layout.item_one_buy_user, null);
        }
        TextView tv_name = (TextView) convertView.findViewById(R.id.item_user_name);
        TextView tv_title = (TextView) convertView.findViewById(R.id.item_user_title);
        TextView tv_ip = (TextView) convertView.findViewById(R.id.item_user_ip);
        TextView tv_time = (TextView) convertView.findViewById(R.id.item_user_time);
        TextView tv_num = (TextView) convertView.findViewById(R.id.item_user_num);
        ImageView iv_image = (ImageView) convertView.findViewById(R.id.item_user_image);
        // The title comes from the same period entry that the following lines read again by
        // position.
        String title = "第" + bean.getResult().getPastPeriods().get(position).getPeriod()
                + "期　揭晓时间：" + bean.getResult().getPastPeriods().get(position).getFinishTime();
        tv_title.setText(title);
        tv_name.setText(bean.getResult().getPastPeriods().get(position).getThelcckyUser().getName());
        tv_ip.setText(bean.getResult().getPastPeriods().get(position).getThelcckyUser().getIp());
        tv_time.setText(bean.getResult().getPastPeriods().get(position).getThelcckyUser().getBoughtTime());
        tv_num.setText("" + bean.getResult().getPastPeriods().get(position).getThelcckyUser().getBoughtNum());
        Glide.with(context).load(bean.getResult().getPastPeriods().get(position).getThelcckyUser().getImage())
                .into(iv_image);
        return convertView;
    }
}
