package tools.indexrecycleview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.adapters.TextRecyclerAdapter;

import java.util.List;

import tools.indexrecycleview.adapter.expandRecyclerviewadapter.StickyRecyclerHeadersAdapter;

/**
 * A list of names sorted by their index letter, with a sticky header a letter; a tap on a row is
 * handed to onItemClick.
 */
public abstract class IndexedListAdapter<T> extends TextRecyclerAdapter<T>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    public IndexedListAdapter(Context context, List<T> list) {
        super(context, list);
    }

    protected abstract String letterOf(T item);

    protected abstract void onItemClick(T item);

    public void onDataChange(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /** The first row of the letter's section, or -1 when no row has it. */
    public int getPositionForSection(char section) {
        for (int i = 0; i < getItemCount(); i++) {
            String letter = letterOf(list.get(i));
            if (letter != null && !letter.isEmpty() && Character.toUpperCase(letter.charAt(0)) == section) return i;
        }
        return -1;
    }

    /** These rows have no swipe buttons, so none is ever open. */
    public void closeOpenedSwipeItemLayoutWithAnim() {
    }

    @Override
    public long getHeaderId(int position) {
        String letter = letterOf(list.get(position));
        return letter == null || letter.isEmpty() ? '#' : letter.charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_header, parent, false)) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(letterOf(list.get(position)));
    }
}
