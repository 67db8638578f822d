/*
 * Extends DataWheelView with a list of OnWheelChangedListener that is told of each change of the
 * current item.
 */
package tools.citymodel;

import android.content.Context;
import android.util.AttributeSet;

import com.altenex.propertymanagementhelper.neighborhood.campaign.datawheelview.DataWheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * The wheel of the region and type pickers: a DataWheelView with listeners of this package.
 */
public class WheelView extends DataWheelView {

    private final List<OnWheelChangedListener> listeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        // There is no duplicate check, so a listener added twice is called twice for each change.
        listeners.add(listener);
    }

    @Override
    protected void onItemChanged(int oldValue, int newValue) {
        super.onItemChanged(oldValue, newValue);
        // The superclass handles the change first, then the listeners run in the order they were
        // added.
        for (OnWheelChangedListener l : listeners) l.onChanged(this, oldValue, newValue);
    }
}
