package com.altenex.propertymanagementhelper.neighborhood.campaign.datawheelview;

/**
 * Gets separate calls at the start and at the end of a wheel scroll.
 */
public interface OnWheelScrollListener {
    
    /**
     * Callback method to be invoked when scrolling started.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(DataWheelView wheel);
    
    /**
     * Callback method to be invoked when scrolling ended.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(DataWheelView wheel);
}
