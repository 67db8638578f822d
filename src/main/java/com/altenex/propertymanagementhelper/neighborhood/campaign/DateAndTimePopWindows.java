/*
 * Builds a full-width popup once per instance: four NumberPicker-based wheels (year, day of year,
 * hour, minute) and a confirm button. show() places it at the bottom of the text view's window and
 * dims the activity. Closing it, by confirm or by a touch outside, restores full opacity. The day
 * wheel's items depend on the year wheel, which reloads them through setDays on each change.
 * getTime turns the wheel positions back into a date string, which confirm writes into whichever
 * text view updateTextView last set.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign;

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
import com.altenex.propertymanagementhelper.neighborhood.campaign.datawheelview.DataWheelView;
import com.altenex.propertymanagementhelper.neighborhood.campaign.datawheelview.NewRemindData;
import com.altenex.propertymanagementhelper.neighborhood.campaign.datawheelview.WheelAdapter;

import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom popup with wheels for a day of the year (this year and next), an hour and a minute; the
 * confirm button writes the time as "yyyy-MM-dd HH:mm" into the text view.
 */
public class DateAndTimePopWindows {

    private final Activity context;
    /**
     * Not final: confirm and show read it at call time, so updateTextView redirects both.
     */
    private TextView textView;
    private final PopupWindow popupWindow;
    private final DataWheelView year, day, hour, minute;

    public DateAndTimePopWindows(Activity context, TextView textView) {
        this.context = context;
        this.textView = textView;
        Calendar now = Calendar.getInstance();
        final int thisYear = now.get(Calendar.YEAR);
        // Item 0 is the current year and item 1 the next; getTime and the change listener add the
        // item index to thisYear.
        year = wheel(new String[]{thisYear + "年", thisYear + 1 + "年"});
        // Built bare, not through wheel(), because setDays gives it a list that changes with the
        // year.
        day = new DataWheelView(context);
        hour = wheel(numbers(24, "时"));
        minute = wheel(numbers(60, "分"));
        // Loads the current year's days before the wheel is moved to today; the year wheel starts
        // at item 0, so the two agree.
        setDays(thisYear);
        year.addChangingListener(new com.altenex.propertymanagementhelper.neighborhood.campaign.datawheelview.OnWheelChangedListener() {
            @Override
            public void onChanged(DataWheelView wheel, int oldValue, int newValue) {
                // newValue is the year item index, so 1 loads next year's days.
                setDays(thisYear + newValue);
            }
        });
        // DAY_OF_YEAR counts from 1 and items from 0, so day 32 of the year selects item 31. The
        // minute wheel stays at its first item.
        day.setCurrentItem(now.get(Calendar.DAY_OF_YEAR) - 1);
        hour.setCurrentItem(now.get(Calendar.HOUR_OF_DAY));

        LinearLayout wheels = new LinearLayout(context);
        wheels.addView(year);
        wheels.addView(day);
        wheels.addView(hour);
        wheels.addView(minute);
        Button sure = new Button(context);
        sure.setText("确定");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field, not the constructor argument, so a view set by updateTextView
                // gets the text.
                DateAndTimePopWindows.this.textView.setText(getTime(thisYear));
                popupWindow.dismiss();
            }
        });
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(context.getResources().getColor(R.color.main_white));
        content.addView(wheels);
        content.addView(sure);
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so that, with outside touch enabled, a tap outside
        // dismisses the focusable popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dimming from show() however the popup closes.
                backgroundAlpha(1f);
            }
        });
    }

    /** The time the wheels show, as "yyyy-MM-dd HH:mm". */
    public String getTime(int thisYear) {
        Calendar c = Calendar.getInstance();
        // clear() drops the present date and time, so only the year and the day of year decide the
        // date; e.g. item 31 sets day 32, which reads back as month 2, day 1.
        c.clear();
        c.set(Calendar.YEAR, thisYear + year.getCurrentItem());
        c.set(Calendar.DAY_OF_YEAR, day.getCurrentItem() + 1);
        // MONTH is zero-based, hence the +1. Hour and minute are the wheel indexes, which equal
        // the shown numbers, and Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH), hour.getCurrentItem(), minute.getCurrentItem());
    }

    /** The popup now writes into another text view. */
    public void updateTextView(TextView textView) {
        this.textView = textView;
    }

    public void show() {
        // Anchors to the root view of the current text view, which must already be attached to a
        // window when show is called.
        popupWindow.showAtLocation(textView.getRootView(), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    private void setDays(int y) {
        // Uses the leap-year day list when y is a leap year; callers pass thisYear or thisYear +
        // 1.
        final String[] days = new java.util.GregorianCalendar().isLeapYear(y) ? NewRemindData.month_and_day_runnian : NewRemindData.month_and_day;
        // Saved first, because setAdapter on the wheel resets its value to 0.
        int current = day.getCurrentItem();
        day.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return days.length;
            }

            @Override
            public String getItem(int index) {
                return days[index];
            }

            @Override
            public int getMaximumLength() {
                return 6;
            }
        });
        // Restores the old position, moved to the last index if the new list is shorter; setValue
        // does not notify the wheel's listeners.
        day.setValue(Math.min(current, days.length - 1));
    }

    private DataWheelView wheel(final String[] items) {
        DataWheelView wheel = new DataWheelView(context);
        wheel.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return items.length;
            }

            @Override
            public String getItem(int index) {
                return items[index];
            }

            @Override
            public int getMaximumLength() {
                // Width hint from the last item: every list built here has items of equal length,
                // so the last stands for all.
                return items[items.length - 1].length();
            }
        });
        return wheel;
    }

    private static String[] numbers(int count, String unit) {
        String[] items = new String[count];
        // Zero-padded, so a count of 24 gives 00 through 23, each followed by the unit.
        for (int i = 0; i < count; i++) items[i] = String.format(Locale.US, "%02d", i) + unit;
        return items;
    }

    private void backgroundAlpha(float alpha) {
        // Changes the alpha of the whole activity window: 0.5 while the popup shows, 1 after.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        context.getWindow().setAttributes(lp);
    }
}
