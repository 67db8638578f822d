/*
 * Shows each URL of the list as one picture in its grid cell, loaded by Glide.
 */
package com.altenex.propertymanagementhelper.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.altenex.propertymanagementhelper.R;

import java.util.List;

/**
 * Grid of picture URLs (repairs, complaints and campaigns).
 */
public class RepairDetailPhotoAdapter extends RowAdapter<String> {

    public RepairDetailPhotoAdapter(Context context, List<String> list) {
        super(context, list, R.layout.item_repairdetailphotolist);
    }

    @Override
    protected void bind(View row, String url, int position) {
        ImageView img = (ImageView) row.findViewById(R.id.id_item_repairdetaillist_img);
        // When a URL fails to load, the placeholder image is shown instead. Loading into the same
        // view replaces a reused cell's earlier request.
        Glide.with(context).load(url).error(R.mipmap.zanwu).into(img);
    }
}
