/*
 * A zoomable photo view that animates between a thumbnail's on-screen size and position and the
 * full-screen pose. Call setOriginalInfo first. transform turns it into a scale and an offset from
 * the thumbnail's centre to the screen's centre. It animates from those values to none when going
 * in, or from the current pose to them when going out.
 */
package com.altenex.propertymanagementhelper.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

/**
 * A photo view that grows out of the thumbnail it was opened from (transformIn, mode 1) and
 * shrinks back into it (transformOut, mode 2), telling its listener when each is done.
 */
public class SmoothImageView extends PhotoView {

    public interface TransformListener {
        void onTransformComplete(int mode);
    }

    public static final int STATE_TRANSFORM_IN = 1;
    public static final int STATE_TRANSFORM_OUT = 2;
    private static final long DURATION = 300;

    /**
     * Zero until setOriginalInfo; with a zero width the scale falls back to 0.5.
     */
    private int originalWidth, originalHeight, originalLocationX, originalLocationY;
    private TransformListener listener;

    public SmoothImageView(Context context) {
        super(context);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The size and screen position of the thumbnail. */
    public void setOriginalInfo(int width, int height, int locationX, int locationY) {
        originalWidth = width;
        originalHeight = height;
        originalLocationX = locationX;
        originalLocationY = locationY;
    }

    public void setOnTransformListener(TransformListener listener) {
        this.listener = listener;
    }

    public void transformIn() {
        transform(STATE_TRANSFORM_IN);
    }

    public void transformOut() {
        transform(STATE_TRANSFORM_OUT);
    }

    private void transform(final int mode) {
        // At least 1, so the division below is never by zero.
        float screenWidth = Math.max(1, getResources().getDisplayMetrics().widthPixels);
        // Both axes use this width ratio: a 270-pixel thumbnail on a 1080-pixel screen gives 0.25.
        float scale = originalWidth > 0 ? originalWidth / screenWidth : 0.5f;
        // Offset of the thumbnail's centre from the screen's centre: x 100 and width 270 on a 1080
        // screen give 100 + 135 - 540 = -305.
        float dx = originalLocationX + originalWidth / 2f - screenWidth / 2f;
        float dy = originalLocationY + originalHeight / 2f - getResources().getDisplayMetrics().heightPixels / 2f;
        // Going in first jumps to the thumbnail pose so the animation starts there; going out
        // animates from wherever the view is.
        if (mode == STATE_TRANSFORM_IN) {
            setScaleX(scale);
            setScaleY(scale);
            setTranslationX(dx);
            setTranslationY(dy);
        }
        boolean in = mode == STATE_TRANSFORM_IN;
        animate().scaleX(in ? 1f : scale).scaleY(in ? 1f : scale)
                .translationX(in ? 0 : dx).translationY(in ? 0 : dy)
                .setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Reports the mode that just finished, 1 or 2.
                        if (listener != null) listener.onTransformComplete(mode);
                    }
                }).start();
    }
}
