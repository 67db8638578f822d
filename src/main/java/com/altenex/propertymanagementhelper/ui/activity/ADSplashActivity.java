/*
 * Shows a splash advert image for a set time and then opens MainActivity. initEvent reads the
 * image address and a duration in seconds from the intent, loads the image, and schedules a Timer
 * task. The task runs on the timer's own thread, so it posts message 1 to a Handler, which does
 * the navigation on the main thread. onDestroy cancels the timer and drops any pending message, so
 * a closed splash does not start MainActivity.
 */
package com.altenex.propertymanagementhelper.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ADSplashActivity extends BaseAppCompatActivity {

    @Bind(R.id.id_ADSplashActivity_img)
    ImageView idADSplashActivityImg;
    String url;

    int time;

    Timer timer;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_adsplash;
    }

    @Override
    protected void initEvent() {
        url = getIntent().getStringExtra("url");
        Log.i("TAG", "getUpdateResult: ==" + url);
        // Converts seconds to milliseconds with a default of 2 s: a "time" extra of 3 gives 3000
        // ms, and a missing one gives 2000 ms.
        time = getIntent().getIntExtra("time", 2) * 1000;

        // If the image cannot be loaded, the bundled new_startpage picture is shown instead.
        Glide.with(this).load(url).error(R.mipmap.new_startpage).into(idADSplashActivityImg);

        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }, time);
    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {

    }

    @Override
    protected void initViewsAndEvents() {
        initEvent();
    }

    /**
     * Built with the no-argument constructor, so messages are handled on the looper of the thread
     * that creates the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    toIntentMainActivity();
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        handler.removeMessages(1);
        super.onDestroy();
    }

    /**
     * Finishing after starting MainActivity means pressing back from there does not return to the
     * splash.
     */
    private void toIntentMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }


}
