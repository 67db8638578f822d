/*
 * A test screen that shows a MonthProgressBar set to progress 12 with an orange reached section.
 */
package com.altenex.propertymanagementhelper.ui.activity;

import butterknife.Bind;

import com.daimajia.numberprogressbar.MonthProgressBar;
import com.daimajia.numberprogressbar.OnProgressBarListener;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;

import org.json.JSONObject;

public class NumberPregressTestActivity extends BaseAppCompatActivity {

    @Bind(R.id.month_progress_bar)
    MonthProgressBar monthProgressBar;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_number_pregress_test;
    }

    @Override
    protected void initEvent() {
        // Reapplies the orange reached colour on each reported progress change; monthProgressBar
        // must already be bound by its view binder, since it is used here directly.
        monthProgressBar.setOnProgressBarListener(new OnProgressBarListener() {
            @Override
            public void onProgressChange(int current, int max) {
                monthProgressBar.setReachedBarColor(getResources().getColor(R.color.color_orange));
            }
        });
        monthProgressBar.setProgress(12);
        // The colour is also set directly, so the bar is orange regardless of whether a change is
        // reported.
        monthProgressBar.setReachedBarColor(getResources().getColor(R.color.color_orange));
    }

    /**
     * This screen handles no network replies.
     */
    @Override
    protected void onClientSuccess(String url, JSONObject json) {

    }

    @Override
    protected void initViewsAndEvents() {
        // initView comes from the superclass; initEvent then configures the progress bar.
        initView();
        initEvent();
    }


}
