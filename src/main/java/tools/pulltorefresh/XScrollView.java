/*
 * Wraps the scroll content in one vertical layout with a hidden text header above it.
 * dispatchTouchEvent watches raw touch positions, so it sees drags even when a child consumes
 * them. A downward drag while scrolled to the top shows the header with a hint; releasing beyond
 * 120 pixels sets refreshing and calls onRefresh, and the header stays until stopRefresh.
 * Separately, onScrollChanged calls onLoadMore once the bottom is reached, and the loading flag
 * blocks further calls until stopLoadMore.
 */
package tools.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * A scroll view with pull to refresh: pulled down past its header while at the top and let go, it
 * shows "正在刷新" and tells its listener to refresh until stopRefresh. Scrolled to the bottom with
 * loading on, it asks for more. The content comes from setView.
 */
public class XScrollView extends ScrollView {

    public interface IXScrollViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Raw-pixel drag distance that separates the pull hint from the release hint and decides
     * whether a release triggers a refresh.
     */
    private static final int PULL_DISTANCE = 120;
    private final LinearLayout layout;
    private final TextView header;
    private final LinearLayout content;
    private IXScrollViewListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean autoLoadEnable;
    private boolean refreshing;
    private boolean loading;
    /**
     * -1 means no gesture is being tracked; the value is set on ACTION_DOWN and reset on
     * ACTION_UP.
     */
    private float downY = -1;
    private String refreshTime = "";

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        header = new TextView(context);
        header.setPadding(0, 16, 0, 16);
        header.setVisibility(GONE);
        layout.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        layout.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // ScrollView accepts one direct child, so the header and the content share this single
        // wrapper.
        addView(layout);
    }

    public void setView(View view) {
        // Replaces whatever content was set before; the wrapper holds only one content view.
        content.removeAllViews();
        content.addView(view);
    }

    public void setIXScrollViewListener(IXScrollViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setAutoLoadEnable(boolean enable) {
        autoLoadEnable = enable;
    }

    public void setRefreshTime(String time) {
        refreshTime = time;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void stopRefresh() {
        // Clearing refreshing lets the next pull start a new refresh.
        refreshing = false;
        header.setText("上次更新: " + refreshTime);
        header.setVisibility(GONE);
    }

    public void stopLoadMore() {
        loading = false;
    }

    /** Watches every touch, also those a child of the content takes. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: down at raw y 300 and a move to 450 is 150, beyond 120, so the header
                // shows the release hint; a move to 380 shows the pull hint.
                if (pullRefreshEnable && !refreshing && getScrollY() == 0 && downY >= 0 && ev.getRawY() - downY > 0) {
                    header.setVisibility(VISIBLE);
                    header.setText(ev.getRawY() - downY > PULL_DISTANCE ? "松开刷新" : "下拉刷新");
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pullRefreshEnable && !refreshing && getScrollY() == 0 && downY >= 0 && ev.getRawY() - downY > PULL_DISTANCE) {
                    refreshing = true;
                    header.setVisibility(VISIBLE);
                    header.setText("正在刷新");
                    if (listener != null) listener.onRefresh();
                } else if (!refreshing) {
                    header.setVisibility(GONE);
                }
                downY = -1;
                break;
        }
        // The event is passed on in every case, so scrolling and the children still receive it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Reaching the wrapper's full height means the bottom edge is in view. t > oldt limits
        // loading to downward scrolls, and loading blocks repeat calls until stopLoadMore.
        if ((pullLoadEnable || autoLoadEnable) && !loading && listener != null
                && t + getHeight() >= layout.getHeight() && t > oldt) {
            loading = true;
            listener.onLoadMore();
        }
    }
}
