/*
 * Grid of square photo cells, four to a row, each 80dp. Cells come from the imgs list, plus one
 * trailing camera cell while the count is below max. Callers set the list and cap with
 * setImgsList, swap lists with refreshImgsList and get taps through setItemViewClick. The adapter
 * reads imgs and max each time it is asked, so a change shows only after the notify in
 * refreshImgsList.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.altenex.propertymanagementhelper.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos of a campaign form, with an "add" cell after them while there is room: a tap on a
 * photo reports type 0 (remove it), a tap on the add cell type 1 with the next slot.
 */
public class AddPhotosGridView extends GridView {

    public interface onItemViewListener {
        void viewListener(int type, int position);
    }

    private List<String> imgs = new ArrayList<>();
    private int max;
    private onItemViewListener listener;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // One cell per photo plus the add cell, capped at max: with max 9, three photos give 4
            // cells, and nine photos give 9 cells and no add cell. Until setImgsList runs, max is
            // 0, so the grid is empty.
            return Math.min(imgs.size() + 1, max);
        }

        @Override
        public Object getItem(int position) {
            return position < imgs.size() ? imgs.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
            // 80dp in pixels, e.g. 240 px at density 3.
            int size = (int) (80 * getResources().getDisplayMetrics().density);
            view.setLayoutParams(new AbsListView.LayoutParams(size, size));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final boolean isPhoto = position < imgs.size();
            if (isPhoto) {
                Glide.with(getContext()).load(imgs.get(position)).error(R.mipmap.zanwu).into(view);
            } else {
                view.setImageResource(R.mipmap.iv_camera);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 0 for a photo cell, 1 for the add cell, whose position equals
                    // imgs.size(), the index the next photo would take.
                    if (listener != null) listener.viewListener(isPhoto ? 0 : 1, position);
                }
            });
            return view;
        }
    };

    public AddPhotosGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(4);
        setAdapter(adapter);
    }

    public void setImgsList(List<String> imgs, int max) {
        this.max = max;
        refreshImgsList(imgs);
    }

    public void refreshImgsList(List<String> imgs) {
        // Keeps the caller's list itself, so later edits to it show on the next notify.
        this.imgs = imgs;
        adapter.notifyDataSetChanged();
    }

    public void setItemViewClick(onItemViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures with a huge AT_MOST height, so the grid takes the height of all its rows
        // instead of scrolling and can sit inside a scrolling parent. The shift keeps the value
        // within the size bits of a measure spec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
