/*
 * Builds a horizontal bar of three white, centred text views: back, which finishes the Activity
 * holding it; a title that takes the leftover width; and a menu that starts invisible.
 */
package com.example.tomasyb.baselib.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for baselib's HeadView (no registry serves it): back button, title and menu button.
 * The flag of setBackHidden and setMenuHidden says whether the button is shown, as the app uses it.
 */
public class HeadView extends LinearLayout {
    private final TextView back = addText("返回", 0);
    private final TextView title = addText("", 1);
    private final TextView menu = addText("", 0);

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF1976D2);
        menu.setVisibility(INVISIBLE);
        back.setOnClickListener(v -> ((Activity) getContext()).finish());
    }

    private TextView addText(String text, int weight) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(0xFFFFFFFF);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 0, 24, 0);
        addView(view, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.MATCH_PARENT, weight));
        return view;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setBackHidden(boolean shown) {
        back.setVisibility(shown ? VISIBLE : INVISIBLE);
    }

    public void setMenuHidden(boolean shown) {
        menu.setVisibility(shown ? VISIBLE : INVISIBLE);
    }

    public void setMenuTextDrawableLeft(int resId) {
        menu.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setMenuListener(OnMenuListener listener) {
        menu.setOnClickListener(listener::onClickMenu);
    }

    public interface OnMenuListener {
        void onClickMenu(View v);
    }
}
