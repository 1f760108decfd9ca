package com.example.tomasyb.baselib.widget.bottombar;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for baselib's BottomBarTab (no registry serves it): an icon over a title, blue when selected.
 */
public class BottomBarTab extends TextView {

    public BottomBarTab(Context context, int icon, String title) {
        super(context);
        setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        setText(title);
        setGravity(Gravity.CENTER);
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setTextColor(selected ? 0xFF1976D2 : 0xFF616161);
    }
}
