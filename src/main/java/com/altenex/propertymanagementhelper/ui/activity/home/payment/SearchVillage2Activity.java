/*
 * Reuses the village list of ChooseVillage2Activity but changes what happens when a village is
 * tapped. The chosen village's name and ID are saved to shared preferences, and the search screens
 * are told to close. A "Searchinfo" broadcast then carries the city, the village and its
 * coordinates, and the screen finishes. All of this runs once, 1.5 seconds after the tap, while a
 * loading indicator is shown.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.payment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.altenex.propertymanagementhelper.adapters.ChooseVillageList2Adapter;
import com.altenex.propertymanagementhelper.bean.VillageList2Entity;
import com.altenex.propertymanagementhelper.ui.activity.myself.house.ChooseVillage2Activity;

import java.util.Timer;
import java.util.TimerTask;

public class SearchVillage2Activity extends ChooseVillage2Activity {

    @Override
    protected void adapterSetClickListener() {
        // Routes item taps on the inherited adapter to toHome.
        mAdapter.setOnItemClickListener(new ChooseVillageList2Adapter.onItemClickListener() {
            @Override
            public void onItemClick(final VillageList2Entity.ResultEntity entity) {
                toHome(entity);
            }
        });
    }

    private void toHome(final VillageList2Entity.ResultEntity entity) {
        hideInputWindows();
        showLoadingProgress(this);
        // The task runs once after 1500 ms on the Timer's own thread; cancel at the end stops that
        // thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("VillageName", entity.getName());
                editor.putString("VillageID", entity.getID());
                // apply writes to disk in the background, but the new values can be read from
                // these preferences at once.
                editor.apply();

                // SearchRegionActivity listens for this action and finishes when it arrives.
                sendBroadcast(new Intent("toCloseSearch"));

                Intent intent = new Intent("Searchinfo");
                Bundle bundle = new Bundle();
                bundle.putInt("cityid", city_id);
                bundle.putString("cityname", cityName);
                // No region is chosen on this path, so region id 0 and an empty region name are
                // sent under the same keys SearchVillageActivity uses.
                bundle.putInt("regionid", 0);
                bundle.putString("regionname", "");
                bundle.putString("villagename", entity.getName());
                bundle.putString("villageid", entity.getID());
                // The coordinates are turned into strings by concatenation, so a longitude of
                // 113.25 becomes "113.25".
                bundle.putString("loc_lng", entity.getLongitude() + "");
                bundle.putString("loc_lat", entity.getLatitude() + "");
                intent.putExtras(bundle);
                sendBroadcast(intent);


                hidenLoadingProgress();
                SearchVillage2Activity.this.finish();
                timer.cancel();
            }
        }, 1500);

    }
}
