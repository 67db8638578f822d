/*
 * Binds ContantFragment's title, back button, left header bar and group-list RecyclerView by id.
 * Clicks on the left bar go to target.onClick through a debouncing listener that drops rapid
 * repeated clicks. unbind clears all four fields so no view outlives the layout it came from.
 */
package com.altenex.propertymanagementhelper.neighborhood.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;

public class ContantFragment$$ViewBinder<T extends ContantFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
        target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
        view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
        target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
        view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
        target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
        // Attached while view still holds the left bar, before the local is reused for the list.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick();
                    }
                });
        // The local view is reused here. The list must exist in the layout, or findRequiredView
        // throws with the field name in its message.
        view = finder.findRequiredView(source, R.id.id_qunContantFragment_list, "field 'idQunContantFragmentList'");
        target.idQunContantFragmentList = finder.castView(view, R.id.id_qunContantFragment_list, "field 'idQunContantFragmentList'");
    }

    @Override
    public void unbind(T target) {
        target.idTopTitle = null;
        target.idTopBack = null;
        target.idTopLeft = null;
        target.idQunContantFragmentList = null;
    }
}
