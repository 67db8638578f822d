package tools.indexrecycleview.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A RecyclerView that tells its listener when a finger touches it, so the screen can close the
 * keyboard.
 */
public class TouchableRecyclerView extends RecyclerView {

    public interface onTouchDownListener {
        void onTouchDown();
    }

    private onTouchDownListener listener;

    public TouchableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchDownListener(onTouchDownListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && listener != null) listener.onTouchDown();
        return super.dispatchTouchEvent(ev);
    }
}
