/*
 * A custom view that draws six coloured prize slices rotated by angle and animates angle with a
 * runnable reposted every 16 ms. LuckStart picks the target and spins at full speed. After LuckEnd
 * the runnable slows each frame, then snaps to the angle that puts the target slice at the top.
 */
package com.altenex.propertymanagementhelper.whellraffle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The prize wheel: LuckStart(index) sets it spinning towards a prize, LuckEnd() slows it down to
 * stop with that prize under the pointer at the top.
 */
public class LuckWheel extends View {

    private static final String[] PRIZES = {"谢谢参与", "10积分", "20积分", "50积分", "100积分", "再来一次"};
    private static final int[] COLORS = {0xFF1E88E5, 0xFFFB8C00, 0xFF43A047, 0xFFE53935, 0xFF8E24AA, 0xFF00897B};
    /**
     * 60 degrees per slice.
     */
    private static final float SWEEP = 360f / PRIZES.length;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float angle;
    private float speed;
    private boolean start;
    private boolean shouldEnd;
    private int target;

    private final Runnable spin = new Runnable() {
        @Override
        public void run() {
            angle = (angle + speed) % 360;
            if (shouldEnd) {
                // The angle that centres the target slice at 270 degrees, which is the top, since
                // Android angles run clockwise from 3 o'clock. Target 2 gives (360 - 150 + 270) %
                // 360 = 120.
                float stopAt = (360 - (target * SWEEP + SWEEP / 2) + 270) % 360;
                // Stops only at the minimum speed and within one step of the stop angle, so it
                // settles on the target instead of jumping past it.
                if (speed <= 2 && Math.abs(angle - stopAt) <= speed) {
                    angle = stopAt;
                    start = false;
                    shouldEnd = false;
                    invalidate();
                    return;
                }
                // Drops 0.5 per frame down to 2; from 30 this takes 56 frames, about 0.9 s.
                speed = Math.max(2, speed - 0.5f);
            }
            invalidate();
            postDelayed(this, 16);
        }
    };

    public LuckWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(32);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public boolean isStart() {
        return start;
    }

    public boolean isShouldEnd() {
        return shouldEnd;
    }

    /** Starts spinning; the wheel will stop on the prize of the given index. */
    public void LuckStart(int index) {
        target = Math.max(0, Math.min(index, PRIZES.length - 1));
        start = true;
        shouldEnd = false;
        speed = 30;
        // Removes a pending step so a restart doesn't run two loops at once.
        removeCallbacks(spin);
        post(spin);
    }

    public void LuckEnd() {
        shouldEnd = true;
    }

    /** The prize under the pointer. */
    public String getPrize() {
        // The inverse of the stop angle: angle 120 gives 270 - 120 = 150, and 150 / 60 = slice 2.
        float underPointer = ((270 - angle) % 360 + 360) % 360;
        return PRIZES[(int) (underPointer / SWEEP) % PRIZES.length];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The largest square centred in the view, so the wheel stays round.
        RectF oval = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        for (int i = 0; i < PRIZES.length; i++) {
            paint.setColor(COLORS[i]);
            canvas.drawArc(oval, angle + i * SWEEP, SWEEP, true, paint);
            double mid = Math.toRadians(angle + i * SWEEP + SWEEP / 2);
            paint.setColor(Color.WHITE);
            canvas.drawText(PRIZES[i], (float) (oval.centerX() + size / 3 * Math.cos(mid)),
                    (float) (oval.centerY() + size / 3 * Math.sin(mid)), paint);
        }
    }
}
