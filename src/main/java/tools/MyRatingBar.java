/*
 * Builds a row of five star TextViews. setStar stores a whole-number rating and colours that many
 * stars orange, from the left, and the rest light grey. Taps also go through setStar unless
 * setmClickable(false) has made the bar read-only.
 */
package tools;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Five stars; a tap on a star sets the rating to it while the bar is clickable.
 */
public class MyRatingBar extends LinearLayout {

    private static final int STARS = 5;
    private int star;
    private boolean mClickable = true;

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STARS; i++) {
            // A fresh copy is made on each pass so each star's listener keeps its own value, from
            // 1 for the first star to 5 for the last.
            final int value = i + 1;
            TextView view = new TextView(context);
            view.setText("★");
            view.setTextSize(24);
            view.setGravity(Gravity.CENTER);
            view.setPadding(4, 0, 4, 0);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickable) setStar(value);
                }
            });
            addView(view);
        }
        setStar(0);
    }

    /** The rating, from 0 to 5; a part star counts as a whole one. */
    public void setStar(float rating) {
        // Rounds up, then clamps: 2.3 gives 3, -1 gives 0 and 7 gives 5.
        star = Math.max(0, Math.min(STARS, (int) Math.ceil(rating)));
        // getChildAt assumes the first five children are the stars the constructor added.
        for (int i = 0; i < STARS; i++) {
            ((TextView) getChildAt(i)).setTextColor(i < star ? Color.rgb(0xFB, 0x8C, 0x00) : Color.LTGRAY);
        }
    }

    public int getStar() {
        return star;
    }

    public void setmClickable(boolean clickable) {
        mClickable = clickable;
    }
}
