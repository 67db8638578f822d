package com.altenex.propertymanagementhelper.neighborhood.community;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.bean.GroupDetailEntity;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The members of a chat group: avatar over the name they use in the group.
 */
public class GroupUserGridViewAdapter extends BaseAdapter {

    private Context context;
    private List<GroupDetailEntity.ResultEntity.UserListEntity> list;

    public GroupUserGridViewAdapter(Context context, List<GroupDetailEntity.ResultEntity.UserListEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_newhomegrid, parent, false);
        }
        GroupDetailEntity.ResultEntity.UserListEntity entity = list.get(position);
        Glide.with(context).load(entity.getImage()).error(R.mipmap.user_img)
                .into((ImageView) convertView.findViewById(R.id.id_item_newhomegrid_img));
        ((TextView) convertView.findViewById(R.id.id_item_newhomegrid_name)).setText(entity.getGroupCardName());
        return convertView;
    }
}
