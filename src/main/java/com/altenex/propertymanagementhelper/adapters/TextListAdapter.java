package com.altenex.propertymanagementhelper.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.R;

import java.util.List;

/**
 * A list of one line of text a row (cities, districts, estates, buildings, units, rooms, sort
 * orders, categories); the row set by setCheckItem is shown in the main colour.
 */
public abstract class TextListAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> list;
    private int checkItem = -1;

    public TextListAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /** The text a row shows. */
    protected abstract String textOf(T item);

    public void onDataChange(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setCheckItem(int position) {
        checkItem = position;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_textlist, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.id_item_textlist_name);
        name.setText(textOf(list.get(position)));
        name.setTextColor(context.getResources().getColor(position == checkItem ? R.color.colorPrimaryMain : R.color.main_black));
        return convertView;
    }
}
