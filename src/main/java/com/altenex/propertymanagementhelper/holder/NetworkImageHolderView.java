/*
 * Banner page holder: createView makes one stretched ImageView per holder, and UpdateUI loads the
 * page's string into it with Glide. UpdateUI writes into the view from createView, so createView
 * must run first.
 */
package com.altenex.propertymanagementhelper.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.altenex.propertymanagementhelper.R;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;

/**
 * A home banner page: the picture at the URL (or asset path) filling the banner.
 */
public class NetworkImageHolderView implements Holder<String> {

    /**
     * Set by createView; each holder keeps only its own page view.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // A failed load shows the zanwu placeholder instead.
        Glide.with(context).load(data).error(R.mipmap.zanwu).into(imageView);
    }
}
