/*
 * Shows a prize wheel screen. The layout supplies a LuckWheel and a start image, and pressing that
 * image either starts the spin or asks the wheel to end, swapping its icon between the stop and
 * start drawables. The top bar shows a back button and a title, and tapping the left container
 * closes the screen.
 */
package com.altenex.propertymanagementhelper.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.whellraffle.LuckWheel;

import org.json.JSONObject;

/**
 * 轮盘大转盘
 */
public class WheelRaffleActivity extends BaseAppCompatActivity {
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    private LuckWheel mLuckWheel;
    private ImageView mStartBtn;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wheel_raffle;
    }

    @Override
    protected void initView() {
        super.initView();
        idTopBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        idTopTitle.setText("抽奖");
        // These two views are looked up directly instead of bound; findViewById returns null if
        // the layout lacks either id.
        mLuckWheel = (LuckWheel) findViewById(R.id.id_wheel);
        mStartBtn = (ImageView) findViewById(R.id.id_start_btn);
        mStartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A press while stopped starts the wheel with argument 1. A press while spinning
                // calls LuckEnd only when isShouldEnd is false, so further presses during the stop
                // phase change nothing.
                if (!mLuckWheel.isStart()) {
                    mLuckWheel.LuckStart(1);
                    mStartBtn.setImageResource(R.drawable.stop);
                } else {
                    if (!mLuckWheel.isShouldEnd()) {
                        mLuckWheel.LuckEnd();
                        mStartBtn.setImageResource(R.drawable.start);
                    }
                }
            }
        });

    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {

    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    @OnClick(R.id.id_top_left)
    public void onClick() {
        finish();
    }
}
