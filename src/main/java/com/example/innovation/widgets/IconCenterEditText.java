package com.example.innovation.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.example.innovation.widgets.addresswheel_master.utils.Utils;

/**
 * A search box: while it is empty and unfocused its left icon and hint sit in the middle, and the
 * keyboard's search (or enter) key hides the keyboard and tells the OnSearchClickListener.
 */
public class IconCenterEditText extends androidx.appcompat.widget.AppCompatEditText {
    private OnSearchClickListener listener;

    public interface OnSearchClickListener {
        void onSearchClick(View view);
    }

    public IconCenterEditText(Context context) {
        super(context);
        init();
    }

    public IconCenterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnEditorActionListener((v, actionId, event) -> {
            // IME actions come with a null event. The enter key sends a down and an up, and only
            // the down counts, so a search is reported once.
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                // The keyboard can only be hidden through an Activity context. Any other context
                // leaves it up.
                if (getContext() instanceof android.app.Activity) {
                    Utils.hideKeyBoard((android.app.Activity) getContext());
                }
                if (listener != null) {
                    listener.onSearchClick(v);
                }
                return true;
            }
            return false;
        });
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Redraws so the icon and hint move between the middle and the left as the focus changes.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable icon = getCompoundDrawables()[0];
        if (!hasFocus() && length() == 0 && icon != null) {
            float hintWidth = getHint() == null ? 0 : getPaint().measureText(getHint().toString());
            float bodyWidth = icon.getIntrinsicWidth() + getCompoundDrawablePadding() + hintWidth;
            // Shifts by half the spare width. With width 300, padding 10+10, icon 24, gap 8 and
            // hint 100, the body is 132 and the shift is (280-132)/2 = 74.
            canvas.translate((getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth) / 2, 0);
        }
        super.onDraw(canvas);
    }
}
