package com.daimajia.numberprogressbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the project's own variant of NumberProgressBar, kept in the library's package and
 * not published: the served NumberProgressBar 1.4 under the name the app's test screen uses.
 */
public class MonthProgressBar extends NumberProgressBar {

    public MonthProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
