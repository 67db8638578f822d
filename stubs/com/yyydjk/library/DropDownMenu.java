/*
 * Unlike the library, this stub has no dimming mask, animation or tab arrows, and it ignores
 * layout attributes; a tap outside an open popup does not close it.
 */
package com.yyydjk.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the DropDownMenu widget (published on JitPack only, not served here): a row of tabs
 * over the content; tapping a tab opens its popup view over the content, tapping it again or
 * closeMenu() closes it. setTabText renames the tab last opened (or the one set current).
 */
public class DropDownMenu extends LinearLayout {

    private final LinearLayout tabs;
    private final FrameLayout container;
    private final List<TextView> tabViews = new ArrayList<>();
    private final List<View> popups = new ArrayList<>();
    private int current = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container = new FrameLayout(context);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        tabs.removeAllViews();
        tabViews.clear();
        container.removeAllViews();
        popups.clear();
        if (contentView.getParent() instanceof ViewGroup) ((ViewGroup) contentView.getParent()).removeView(contentView);
        container.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (int i = 0; i < tabTexts.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setPadding(24, 24, 24, 24);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (current == index && isShowing()) closeMenu();
                    else open(index);
                }
            });
            tabs.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            tabViews.add(tab);
            // Fewer popups than tab texts throws IndexOutOfBoundsException here, and extra popups
            // are ignored, where the library throws IllegalArgumentException whenever the two
            // sizes differ.
            View popup = popupViews.get(i);
            if (popup.getParent() instanceof ViewGroup) ((ViewGroup) popup.getParent()).removeView(popup);
            popup.setVisibility(GONE);
            popup.setBackgroundColor(Color.WHITE);
            container.addView(popup, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            popups.add(popup);
        }
    }

    private void open(int index) {
        for (int i = 0; i < popups.size(); i++) popups.get(i).setVisibility(i == index ? VISIBLE : GONE);
        current = index;
    }

    public void setTabText(String text) {
        if (current >= 0 && current < tabViews.size()) tabViews.get(current).setText(text);
    }

    public void setCurrentTabPosition(int position) {
        current = position;
    }

    public boolean isShowing() {
        for (View popup : popups) if (popup.getVisibility() == VISIBLE) return true;
        return false;
    }

    public void closeMenu() {
        for (View popup : popups) popup.setVisibility(GONE);
    }
}
