/*
 * Grid adapter for service tiles built from two parallel arrays of names and icon resources;
 * position i pairs names[i] with icons[i].
 */
package com.altenex.propertymanagementhelper.ui.fragment.newhome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.R;

/**
 * The service tiles of a home section: an icon over its name.
 */
public class NewHomeGridViewAdapter extends BaseAdapter {

    private Context context;
    private String[] names;
    private int[] icons;

    /**
     * Both arrays are kept by reference. icons must be at least as long as names, or getView
     * throws for the last tiles.
     */
    public NewHomeGridViewAdapter(Context context, String[] names, int[] icons) {
        this.context = context;
        this.names = names;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        // The tile count comes from names alone.
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a cell only when no recycled one is offered; a reused cell is fully overwritten
        // below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_newhomegrid, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.id_item_newhomegrid_img)).setImageResource(icons[position]);
        ((TextView) convertView.findViewById(R.id.id_item_newhomegrid_name)).setText(names[position]);
        return convertView;
    }
}
