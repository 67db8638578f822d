/*
 * Draws a month bar of fixed height: a grey track, a filled part proportional to progress over
 * max, and two numbers beneath it. Each setter stores its value and calls invalidate so that
 * onDraw repaints. setProgress clamps against the max current at that call.
 */
package tools.myprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar of paid months: the months reached in the reached colour over a grey track, the number of
 * months at the bar's end and the middle mark's number under its middle.
 */
public class MonthProgressBar extends View {

    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 12;
    private long progress;
    private int midTextContent = 6;

    public MonthProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        reachedPaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        trackPaint.setColor(Color.rgb(0xDC, 0xDC, 0xDC));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(28);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setProgress(long progress) {
        // Example: with max 12, 15 becomes 12 and -3 becomes 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public long getProgress() {
        return progress;
    }

    public void setMidTextContent(int midTextContent) {
        this.midTextContent = midTextContent;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setmReachedBarPaintColor(int color) {
        reachedPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is 72 pixels whatever the spec; the width follows the parent's spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), 72);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float left = getPaddingLeft();
        // Example: a width of 600 after padding, progress 3 and max 12 give 150 filled pixels. A
        // max of 0 draws nothing filled instead of dividing by zero.
        float reached = max > 0 ? w * progress / max : 0;
        canvas.drawRect(left, 10, left + w, 22, trackPaint);
        canvas.drawRect(left, 10, left + reached, 22, reachedPaint);
        canvas.drawText(String.valueOf(midTextContent), left + w / 2, 56, textPaint);
        // Places the progress number 20 pixels before the filled end, held at the left edge while
        // the fill is shorter than 20.
        canvas.drawText(String.valueOf(progress), left + Math.max(0, reached - 20), 56, textPaint);
    }
}
