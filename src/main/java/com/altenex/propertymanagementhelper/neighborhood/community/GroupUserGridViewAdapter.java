/*
 * Fills grid cells for the members of a chat group, reusing the home grid's cell layout. bind puts
 * each member's avatar and group card name into the cell the base adapter supplies.
 */
package com.altenex.propertymanagementhelper.neighborhood.community;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.adapters.RowAdapter;
import com.altenex.propertymanagementhelper.bean.GroupDetailEntity;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The members of a chat group: avatar over the name they use in the group.
 */
public class GroupUserGridViewAdapter extends RowAdapter<GroupDetailEntity.ResultEntity.UserListEntity> {

    public GroupUserGridViewAdapter(Context context, List<GroupDetailEntity.ResultEntity.UserListEntity> list) {
        super(context, list, R.layout.item_newhomegrid);
    }

    @Override
    protected void bind(View row, GroupDetailEntity.ResultEntity.UserListEntity entity, int position) {
        // Views are looked up again on every bind. When an avatar can't be loaded, the default
        // user picture is shown instead.
        Glide.with(context).load(entity.getImage()).error(R.mipmap.user_img)
                .into((ImageView) row.findViewById(R.id.id_item_newhomegrid_img));
        ((TextView) row.findViewById(R.id.id_item_newhomegrid_name)).setText(entity.getGroupCardName());
    }
}
