package tools.indexrecycleview.adapter.expandRecyclerviewadapter;

/**
 * Draws each section's header above its rows, the current one stuck to the top of the list; the
 * served sticky-headers library does the work.
 */
public class StickyRecyclerHeadersDecoration extends com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration {

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        super(adapter);
    }
}
