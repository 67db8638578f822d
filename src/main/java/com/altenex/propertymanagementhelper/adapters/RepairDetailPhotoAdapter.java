package com.altenex.propertymanagementhelper.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.altenex.propertymanagementhelper.R;

import java.util.List;

/**
 * Grid of picture URLs (repairs, complaints and campaigns).
 */
public class RepairDetailPhotoAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;

    public RepairDetailPhotoAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_repairdetailphotolist, parent, false);
        }
        ImageView img = (ImageView) convertView.findViewById(R.id.id_item_repairdetaillist_img);
        Glide.with(context).load(list.get(position)).error(R.mipmap.zanwu).into(img);
        return convertView;
    }
}
