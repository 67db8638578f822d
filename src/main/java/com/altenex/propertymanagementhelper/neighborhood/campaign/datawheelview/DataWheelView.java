package com.altenex.propertymanagementhelper.neighborhood.campaign.datawheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.neighborhood.campaign.datawheelview.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel to pick one of a list of texts, given by a WheelAdapter or, as the texts of its views,
 * by a WheelViewAdapter; its listeners hear each change of the current item.
 */
public class DataWheelView extends NumberPicker {

    private final List<OnWheelChangedListener> listeners = new ArrayList<>();

    public DataWheelView(Context context) {
        this(context, null);
    }

    public DataWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        super.setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                onItemChanged(oldVal, newVal);
            }
        });
    }

    /** Told every change of the current item; the wheel's own listeners come first. */
    protected void onItemChanged(int oldValue, int newValue) {
        for (OnWheelChangedListener l : listeners) l.onChanged(this, oldValue, newValue);
    }

    public void setAdapter(WheelAdapter adapter) {
        String[] items = new String[adapter.getItemsCount()];
        for (int i = 0; i < items.length; i++) items[i] = adapter.getItem(i);
        setItems(items);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        String[] items = new String[adapter.getItemsCount()];
        for (int i = 0; i < items.length; i++) {
            View view = adapter.getItem(i, null, this);
            items[i] = view instanceof TextView ? ((TextView) view).getText().toString() : String.valueOf(i);
        }
        setItems(items);
    }

    private void setItems(String[] items) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, items.length - 1));
        setDisplayedValues(items.length == 0 ? new String[]{""} : items);
        setValue(0);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return getValue();
    }

    /** Moves to the item and tells the listeners, as a scroll would. */
    public void setCurrentItem(int index) {
        int old = getValue();
        setValue(index);
        if (old != getValue()) onItemChanged(old, getValue());
    }

    public void setVisibleItems(int count) {
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }
}
