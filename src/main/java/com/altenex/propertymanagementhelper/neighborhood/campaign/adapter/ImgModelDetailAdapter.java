/*
 * Grid adapter for a picture model. Each cell loads a picture, and its check mark is read from
 * pic_list, which is the only record of what is picked. A check tap edits pic_list in place,
 * updates the selected count and reports 1 for a pick or 0 for a removal through onClickSelect. An
 * image tap reports its position and URL through onClick. Callers read pic_list back when done.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.altenex.propertymanagementhelper.R;
import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.List;

/**
 * The pictures of a campaign picture model, each with a check: checking one puts it into the
 * first empty slot of pic_list (while there are empty slots), unchecking takes it out; a tap on
 * the picture itself asks to see it large.
 */
public class ImgModelDetailAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onClick(int position, String url);

        void onClickSelect(int type);
    }

    /** The photo slots of the form, with the checked pictures put in; handed back as "old_list". */
    public String[] pic_list;
    private final Context context;
    private final List<String> imgs;
    /**
     * How many pictures may be picked here, counted against selected rather than against the
     * slots.
     */
    private final int countOfEmpty;
    /**
     * Picks made through this adapter, starting at 0; each removal decrements it.
     */
    private int selected;
    private OnItemClickListener listener;

    public ImgModelDetailAdapter(Context context, String[] old_list, int countOfEmpty, List<String> imgs) {
        this.context = context;
        // Copied, so picking does not change the caller's array until pic_list is read back; with
        // no old list, countOfEmpty empty slots are made.
        this.pic_list = old_list == null ? new String[countOfEmpty] : Arrays.copyOf(old_list, old_list.length);
        this.countOfEmpty = countOfEmpty;
        this.imgs = imgs;
    }

    public void setOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return imgs.size();
    }

    @Override
    public Object getItem(int position) {
        return imgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_imgmodeldetail, parent, false);
        }
        final String url = imgs.get(position);
        ImageView img = (ImageView) convertView.findViewById(R.id.id_item_imgmodeldetail_img);
        final ImageView check = (ImageView) convertView.findViewById(R.id.id_item_imgmodeldetail_check);
        Glide.with(context).load(url).error(R.mipmap.zanwu).into(img);
        // Checked when the URL sits in any slot, so a URL that appears twice in imgs shows checked
        // in both cells.
        check.setImageResource(slotOf(url) >= 0 ? R.mipmap.check : R.mipmap.nocheck);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick(position, url);
            }
        });
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int slot = slotOf(url);
                if (slot >= 0) {
                    pic_list[slot] = null;
                    selected--;
                    if (listener != null) listener.onClickSelect(0);
                } else if (selected < countOfEmpty && slotOf(null) >= 0) {
                    pic_list[slotOf(null)] = url;
                    selected++;
                    if (listener != null) listener.onClickSelect(1);
                }
                // Redraws every cell, since a pick or removal changes only the array the check
                // marks read.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Index of the first slot equal to value, or -1; passing null finds the first empty slot.
     */
    private int slotOf(String value) {
        for (int i = 0; i < pic_list.length; i++) {
            if (value == null ? pic_list[i] == null : value.equals(pic_list[i])) return i;
        }
        return -1;
    }
}
