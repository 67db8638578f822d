/*
 * Shows a sign-in calendar screen with a title, a visible back button and calendar and sign-time
 * views bound through ButterKnife. Setup runs initView and then initEvent, and the only
 * interaction is the top-left area, which closes the screen.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.sign;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;

import org.json.JSONObject;

public class ToSignDateActivity extends BaseAppCompatActivity {


    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    @Bind(R.id.id_top_left)
    LinearLayout idTopLeft;
    @Bind(R.id.id_tosignactivity_calendar)
    ImageView idTosignactivityCalendar;
    @Bind(R.id.id_tosignactivity_calendar_sign_time)
    TextView idTosignactivityCalendarSignTime;
    @Bind(R.id.id_tosignactivity_calendar_sign_point)
    TextView idTosignactivityCalendarSignPoint;
    @Bind(R.id.id_id_tosignactivity_calendar_date)
    TextView idIdTosignactivityCalendarDate;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_to_sign_date;
    }

    @Override
    protected void initView() {
        super.initView();
        // The button is made visible here, but the click that closes the screen is bound on the
        // surrounding top-left container, not on the button itself.
        idTopBack.setVisibility(View.VISIBLE);


    }

    @Override
    protected void initEvent() {
        idTopTitle.setText("签到日历");

    }

    /**
     * Left empty: this screen sends no requests of its own, so any reply passed here is ignored.
     */
    @Override
    protected void onClientSuccess(String url, JSONObject response) {

    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvent();
    }

    @OnClick({R.id.id_top_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_top_left:
                finish();
                break;
        }
    }

}
