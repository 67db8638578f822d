package com.altenex.propertymanagementhelper.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.R;

import java.util.List;

/**
 * A list of one line of text a row (cities, districts, estates, buildings, units, rooms, sort
 * orders, categories); the row set by setCheckItem is shown in the main colour.
 */
public abstract class TextListAdapter<T> extends RowAdapter<T> {

    private int checkItem = -1;

    public TextListAdapter(Context context, List<T> list) {
        super(context, list, R.layout.item_textlist);
    }

    /** The text a row shows. */
    protected abstract String textOf(T item);

    public void setCheckItem(int position) {
        checkItem = position;
        notifyDataSetChanged();
    }

    @Override
    protected void bind(View row, T item, int position) {
        TextView name = (TextView) row.findViewById(R.id.id_item_textlist_name);
        name.setText(textOf(item));
        name.setTextColor(context.getResources().getColor(position == checkItem ? R.color.colorPrimaryMain : R.color.main_black));
    }
}
