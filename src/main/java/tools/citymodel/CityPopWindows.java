/*
 * Loads a province list once from assets and builds three wheels in a bottom popup. The JSON is an
 * array of provinces, each with a "name" and a "city" array; each city has a "name" and an "area"
 * array of district names. Through onChanged, turning the province wheel rebuilds the city and
 * district wheels, and turning the city wheel rebuilds the districts. show dims the activity
 * window to half opacity, and every dismissal restores it.
 */
package tools.citymodel;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Bottom popup with wheels for a province, one of its cities and one of its districts, read from
 * the app's asset province.json; the confirm button writes "province-city-district" into the text
 * view.
 */
public class CityPopWindows implements OnWheelChangedListener {

    private final Activity context;
    private final TextView textView;
    private final PopupWindow popupWindow;
    private final WheelView province, city, district;
    private JSONArray provinces;

    public CityPopWindows(Activity context, TextView textView) {
        this.context = context;
        this.textView = textView;
        try (InputStream in = context.getAssets().open("province.json")) {
            // The \A delimiter makes the Scanner return the whole stream as a single token, the
            // full file text.
            provinces = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            // After a read or parse error the list is empty, so every wheel is empty and
            // getCityAllName gives "".
            provinces = new JSONArray();
        }
        province = new WheelView(context);
        city = new WheelView(context);
        district = new WheelView(context);
        province.setViewAdapter(new ArrayWheelAdapter<>(context, names(provinces)));
        // Only the province and city wheels are listened to, because a district change affects no
        // other wheel.
        province.addChangingListener(this);
        city.addChangingListener(this);
        // Fills the city and district wheels for the province shown at start.
        updateCities();

        LinearLayout wheels = new LinearLayout(context);
        wheels.addView(province, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(city, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(district, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button sure = new Button(context);
        sure.setText("确定");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CityPopWindows.this.textView.setText(getCityAllName());
                popupWindow.dismiss();
            }
        });
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(context.getResources().getColor(R.color.main_white));
        content.addView(wheels);
        content.addView(sure);
        // The last argument makes the popup focusable, so it takes key and touch input.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Setting a background drawable lets the outside-touch setting below close the popup on a
        // tap outside it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    public void show() {
        popupWindow.showAtLocation(textView.getRootView(), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    /** The places the wheels show, as "province-city-district". */
    public String getCityAllName() {
        // Follows the three current items down the JSON. If any level has no entry at that index
        // the result is "", for example for a province whose city array is empty.
        JSONObject p = provinces.optJSONObject(province.getCurrentItem());
        JSONObject c = p == null ? null : p.optJSONArray("city").optJSONObject(city.getCurrentItem());
        String d = c == null ? null : c.optJSONArray("area").optString(district.getCurrentItem(), null);
        return p == null || c == null || d == null ? "" : p.optString("name") + "-" + c.optString("name") + "-" + d;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == province) {
            updateCities();
        } else if (wheel == city) {
            updateDistricts();
        }
    }

    private void updateCities() {
        JSONObject p = provinces.optJSONObject(province.getCurrentItem());
        city.setViewAdapter(new ArrayWheelAdapter<>(context, names(p == null ? new JSONArray() : p.optJSONArray("city"))));
        // Districts depend on the province as well as the city, so they are rebuilt whenever the
        // cities are.
        updateDistricts();
    }

    private void updateDistricts() {
        JSONObject p = provinces.optJSONObject(province.getCurrentItem());
        JSONObject c = p == null ? null : p.optJSONArray("city").optJSONObject(city.getCurrentItem());
        JSONArray areas = c == null ? new JSONArray() : c.optJSONArray("area");
        String[] names = new String[areas.length()];
        for (int i = 0; i < names.length; i++) names[i] = areas.optString(i);
        district.setViewAdapter(new ArrayWheelAdapter<>(context, names));
    }

    private static String[] names(JSONArray array) {
        String[] names = new String[array.length()];
        // Each element must be an object; its "name", or "" when that key is absent, becomes the
        // wheel text.
        for (int i = 0; i < names.length; i++) names[i] = array.optJSONObject(i).optString("name");
        return names;
    }

    private void backgroundAlpha(float alpha) {
        // Changes the alpha of the whole activity window, so 0.5 dims everything behind the popup
        // and 1 undoes it.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        context.getWindow().setAttributes(lp);
    }
}
