/*
 * Keeps the selected index in current. A tab click reports a reselect, or else moves the selection
 * and reports the new and previous positions.
 */
package com.example.tomasyb.baselib.widget.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for baselib's BottomBar (no registry serves it): a row of tabs, the first selected.
 */
public class BottomBar extends LinearLayout {
    private int current;
    private OnTabSelectedListener listener;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFF5F5F5);
    }

    public BottomBar addItem(BottomBarTab tab) {
        int position = getChildCount();
        tab.setSelected(position == current);
        tab.setOnClickListener(v -> {
            int prePosition = current;
            if (position == prePosition) {
                listener.onTabReselected(position);
            } else {
                setCurrentItem(position);
                listener.onTabSelected(position, prePosition);
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public void setCurrentItem(int position) {
        getChildAt(current).setSelected(false);
        current = position;
        getChildAt(current).setSelected(true);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
