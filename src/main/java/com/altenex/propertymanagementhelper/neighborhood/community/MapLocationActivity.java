/*
 * Works in two modes. If the intent carries a location, it only prints it. Otherwise it runs a
 * one-shot location lookup and enables the send button once a fix arrives. A tap passes the result
 * to the callback held in RongIMLocationTool and clears it. onDestroy reports a cancellation if
 * the screen closes while that callback is still waiting.
 */
package com.altenex.propertymanagementhelper.neighborhood.community;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;

import io.rong.message.LocationMessage;
import tools.GetLocation;

/**
 * A chat location: shows the one a message carries (extra "location"), or finds where the user is
 * and, on "发送", hands it to the chat that asked (RongIMLocationTool).
 */
public class MapLocationActivity extends AppCompatActivity {

    /**
     * Set only by a successful fix, which also enables the send button, so a tap never sends null.
     */
    private LocationMessage found;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        layout.addView(text);
        setContentView(layout);

        LocationMessage shown = (LocationMessage) getIntent().getSerializableExtra("location");
        if (shown != null) {
            text.setText(describe(shown));
            // Viewing mode: no button and no lookup.
            return;
        }
        final Button send = new Button(this);
        send.setText("发送");
        send.setEnabled(false);
        layout.addView(send);
        text.setText("正在定位...");
        final GetLocation location = new GetLocation(this);
        location.getLocationCallback(new GetLocation.getLocationListener() {
            @Override
            public void locationSuccess(BDLocation l) {
                // A null city becomes an empty string for the message's place text.
                found = LocationMessage.obtain(l.getLatitude(), l.getLongitude(), l.getCity() == null ? "" : l.getCity());
                text.setText(describe(found));
                send.setEnabled(true);
                // Stops after the first fix so later updates don't replace the one shown.
                location.locStop();
            }

            @Override
            public void locationFaile() {
                text.setText("定位失败");
                location.locStop();
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the callback after use keeps onDestroy from also reporting a
                // cancellation.
                if (RongIMLocationTool.mLastLocationCallback != null) {
                    RongIMLocationTool.mLastLocationCallback.onSuccess(found);
                    RongIMLocationTool.mLastLocationCallback = null;
                }
                finish();
            }
        });
        location.locStart(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels only when the screen is closing for good, not on a configuration change, and
        // only in picking mode.
        if (RongIMLocationTool.mLastLocationCallback != null && isFinishing()
                && getIntent().getSerializableExtra("location") == null) {
            RongIMLocationTool.mLastLocationCallback.onFailure("cancelled");
            RongIMLocationTool.mLastLocationCallback = null;
        }
        super.onDestroy();
    }

    private static String describe(LocationMessage m) {
        // Place "Chengdu" at 30.66, 104.06 gives "Chengdu" on one line and "30.66, 104.06" below.
        return m.getPoi() + "\n" + m.getLat() + ", " + m.getLng();
    }
}
