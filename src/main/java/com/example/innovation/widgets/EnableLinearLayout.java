/*
 * A LinearLayout that, after setNoClick(true), swallows every touch event, so neither it nor its
 * children react until setNoClick(false) is called.
 */
package com.example.innovation.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class EnableLinearLayout extends LinearLayout {
    boolean isNoClick = false;

    public EnableLinearLayout(Context context) {
        super(context);
    }

    public EnableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoClick(boolean noClick) {
        isNoClick = noClick;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning true marks the event as handled without passing it down.
        if (isNoClick)
            return true;
        return super.dispatchTouchEvent(event);
    }
}
