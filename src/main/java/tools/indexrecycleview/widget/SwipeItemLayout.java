/*
 * Lays a row and its trailing buttons out side by side and reveals the buttons by scrolling this
 * layout's own content to the left. The parent measure runs first, and then the first child is
 * re-measured to the full width and height, which pushes every later child past the right edge.
 * onInterceptTouchEvent takes the gesture once a horizontal move passes 20 pixels. On release,
 * onTouchEvent snaps the row open or shut by comparing the drag with half the buttons' total
 * width.
 */
package tools.indexrecycleview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A list row whose first child is the row and whose other children are buttons hidden to its
 * right; while swiping is allowed, a swipe to the left shows them and a swipe back or
 * closeWithAnim hides them.
 */
public class SwipeItemLayout extends LinearLayout {

    private boolean swipeAble = true;
    private float downX;

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setSwipeAble(boolean swipeAble) {
        this.swipeAble = swipeAble;
        if (!swipeAble) scrollTo(0, 0);
    }

    public boolean isOpened() {
        return getScrollX() > 0;
    }

    public void closeWithAnim() {
        scrollTo(0, 0);
    }

    private int menuWidth() {
        int width = 0;
        // Sums the children from index 1 on, so the row itself never counts; with no buttons the
        // width is 0.
        for (int i = 1; i < getChildCount(); i++) width += getChildAt(i).getWidth();
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0) {
            View row = getChildAt(0);
            row.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) downX = ev.getX();
        // The 20-pixel slop lets taps and small moves reach the children. downX is set only here,
        // on ACTION_DOWN.
        return swipeAble && ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > 20;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeAble) return super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Example: buttons 80 and 120 wide give 200. A drag of 120 pixels left of downX
            // exceeds 100 and scrolls open to 200, while a drag of 90 scrolls back to 0.
            scrollTo(downX - ev.getX() > menuWidth() / 2f ? menuWidth() : 0, 0);
        }
        return true;
    }
}
