package tools.indexrecycleview.adapter.expandRecyclerviewadapter;

import android.support.v7.widget.RecyclerView;

/**
 * An adapter whose rows fall into sections with a header each, drawn by
 * StickyRecyclerHeadersDecoration (the served sticky-headers library's contract).
 */
public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder>
        extends com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter<VH> {
}
