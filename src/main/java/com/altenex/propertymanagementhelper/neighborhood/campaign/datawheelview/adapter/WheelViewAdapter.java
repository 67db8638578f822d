/*
 * Contract for a wheel's item source that returns Android views. It gives a view for an index or
 * an empty view, each built from an existing view and the parent group, plus the item count and
 * registration of DataSetObservers for change notices.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.datawheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract interface WheelViewAdapter
{
  public abstract View getItem(int paramInt, View paramView, ViewGroup paramViewGroup);

  public abstract int getItemsCount();

  public abstract View getEmptyItem(View paramView, ViewGroup paramViewGroup);

  public abstract void registerDataSetObserver(DataSetObserver paramDataSetObserver);

  public abstract void unregisterDataSetObserver(DataSetObserver paramDataSetObserver);
}
