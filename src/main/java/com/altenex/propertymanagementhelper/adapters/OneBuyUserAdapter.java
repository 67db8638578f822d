/*
 * Lists one-buy participants in a ListView from an OneBuyUserEntity, reading
 * getResult().getParticipators() on every call. The isAll flag set at construction decides whether
 * getCount exposes the full list or only its first five entries. getView fills in the name, IP,
 * bought time, count and avatar for each shown row.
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
import com.altenex.propertymanagementhelper.bean.OneBuyUserEntity;

/**
 * 一元夺宝会员适配器
 */

public class OneBuyUserAdapter extends BaseAdapter {

    private Context context;
    private OneBuyUserEntity bean;
    /**
     * When false, the list is cut to a preview of at most five rows.
     */
    private boolean isAll;

    public OneBuyUserAdapter(Context context,OneBuyUserEntity bean,boolean isAll) {
        this.context = context;
        this.bean = bean;
        this.isAll = isAll;
    }

    @Override
    public int getCount() {
        if(isAll){
            return bean.getResult().getParticipators().size();
        }else {
            // The preview cap: 8 participants give 5 rows, and 3 give 3.
            if( bean.getResult().getParticipators().size()<5){
                return bean.getResult().getParticipators().size();
            }else{
                return 5;
            }
        }
    }

    @Override
    public Object getItem(int position) {
        return bean.getResult().getParticipators().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            // Recycled rows are reused, but their child views are looked up again on every call.
            convertView = View.inflate(context,R.layout.item_one_buy_user,null);
        }
        TextView tv_name = (TextView)convertView.findViewById(R.id.item_user_name);
        TextView tv_title = (TextView)convertView.findViewById(R.id.item_user_title);
        TextView tv_ip = (TextView)convertView.findViewById(R.id.item_user_ip);
        TextView tv_time = (TextView)convertView.findViewById(R.id.item_user_time);
        TextView tv_num = (TextView)convertView.findViewById(R.id.item_user_num);

        ImageView iv_image = (ImageView)convertView.findViewById(R.id.item_user_image);

        tv_name.setText(bean.getResult().getParticipators().get(position).getName());
        // The title view is hidden for every participant.
        tv_title.setVisibility(View.GONE);
        tv_ip.setText(bean.getResult().getParticipators().get(position).getIp());
        tv_time.setText(bean.getResult().getParticipators().get(position).getBoughtTime());
        // Concatenation turns the bought count into text, so setText receives a string and not a
        // number.
        tv_num.setText(""+bean.getResult().getParticipators().get(position).getBoughtNum());

        Glide.with(context).load(bean.getResult().getParticipators().get(position).getImage()).into(iv_image);

        return convertView;
    }
}
