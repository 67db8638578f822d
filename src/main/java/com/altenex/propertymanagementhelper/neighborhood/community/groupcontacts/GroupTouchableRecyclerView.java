package com.altenex.propertymanagementhelper.neighborhood.community.groupcontacts;

import android.content.Context;
import android.util.AttributeSet;

import tools.indexrecycleview.widget.TouchableRecyclerView;

/**
 * The member list of a chat group: a TouchableRecyclerView.
 */
public class GroupTouchableRecyclerView extends TouchableRecyclerView {

    public GroupTouchableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
