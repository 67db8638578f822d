/*
 * A full-screen picture viewer: a ViewPager on black whose adapter makes one zoomable PhotoView
 * per URL and loads it with Glide. A tap on or beside the picture closes the screen.
 */
package com.altenex.propertymanagementhelper.ui.activity.bigimageviewtest;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.altenex.propertymanagementhelper.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Shows the pictures of extra "list" one a page, starting at extra "position"; swiping turns the
 * pages and a tap on a picture closes the viewer.
 */
public class BigViewTestActivity extends AppCompatActivity {

    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        // A missing extra gives an empty pager rather than a crash.
        final ArrayList<String> pictures = list == null ? new ArrayList<String>() : list;
        pager = new ViewPager(this);
        pager.setId(R.id.id_bigviewtest_pager);
        pager.setBackgroundColor(0xFF000000);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photo = new PhotoView(container.getContext());
                // Both tap callbacks finish, so a tap inside or outside the picture closes the
                // viewer.
                photo.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(View view, float x, float y) {
                        finish();
                    }

                    @Override
                    public void onOutsidePhotoTap() {
                        finish();
                    }
                });
                // Pictures load on demand as pages are created; a failed load shows the
                // placeholder image.
                Glide.with(BigViewTestActivity.this).load(pictures.get(position)).error(R.mipmap.zanwu).into(photo);
                container.addView(photo);
                return photo;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages scrolled out of the pager's range are removed and built anew when they
                // return.
                container.removeView((View) object);
            }
        });
        // Must follow setAdapter, because ViewPager ignores this call when it has no adapter. An
        // out-of-range index is clamped to the last page, and a missing extra starts at 0.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
        setContentView(pager);
    }
}
