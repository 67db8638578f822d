package com.altenex.propertymanagementhelper.neighborhood.campaign.datawheelview;

/**
 * Receives the wheel's previous and new current item indices on change.
 */
public interface OnWheelChangedListener {
    
    /**
     * Callback method to be invoked when current item changed
     * @param wheel the wheel view
     * @param oldValue the old value of current item
     * @param newValue the new value of current item
     */
    void onChanged(DataWheelView wheel, int oldValue, int newValue);
}
