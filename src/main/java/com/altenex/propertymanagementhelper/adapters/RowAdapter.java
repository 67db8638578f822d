package com.altenex.propertymanagementhelper.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list or grid adapter whose rows all come from one layout, each filled from the item at its
 * position.
 */
public abstract class RowAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> list;
    private final int layout;

    protected RowAdapter(Context context, List<T> list, int layout) {
        this.context = context;
        this.list = list;
        this.layout = layout;
    }

    /** Fills the row's views from its item. */
    protected abstract void bind(View row, T item, int position);

    public void onDataChange(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        bind(convertView, list.get(position), position);
        return convertView;
    }
}
