package com.altenex.propertymanagementhelper.ui.activity.myself.house;

import android.content.Context;
import android.util.AttributeSet;

import tools.indexrecycleview.widget.TouchableRecyclerView;

/**
 * The estate list of the indexed estate picker: a TouchableRecyclerView.
 */
public class TouchableVillageRecycleView extends TouchableRecyclerView {

    public TouchableVillageRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
