/*
 * Contract for a text item source: an item count, the string at an index, and a maximum length.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.datawheelview.adapter;

public interface WheelAdapter {

    int getItemsCount();

    String getItem(int paramInt);

    int getMaximumLength();
}
