/*
 * Base for RecyclerView text lists: a subclass supplies each item's text through textOf and may
 * override onItemClick. Rows use the same one-line layout as the ListView text lists, and the item
 * list is kept as given.
 */
package com.altenex.propertymanagementhelper.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.R;

import java.util.List;

/**
 * A RecyclerView list of one text a row (text models, houses); a tap on a row goes to onItemClick.
 */
public abstract class TextRecyclerAdapter<T> extends RecyclerView.Adapter<TextRecyclerAdapter.ViewHolder> {

    protected Context context;
    /**
     * Read at each bind and count. A null list gives zero rows, and a list changed or replaced
     * here needs a notify call before the view shows it.
     */
    protected List<T> list;

    public TextRecyclerAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /** The text a row shows. */
    protected abstract String textOf(T item);

    /**
     * Empty by default, so a tap does nothing unless a subclass overrides this.
     */
    protected void onItemClick(T item) {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_textlist, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener can capture it. The listener is replaced on every bind, so a
        // reused row reports the item it shows now, not an earlier one.
        final T item = list.get(position);
        holder.name.setText(textOf(item));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.id_item_textlist_name);
        }
    }
}
