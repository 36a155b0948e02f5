package com.example.innovation.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.innovation.R;

/**
 * The letter index beside a sorted list: A to Z, then "#". Touching or sliding over it reports
 * each new letter under the finger and shows it in the given text view until the finger lifts.
 */
public class SideBar extends View {
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView textView;
    /**
     * -1 means no letter is touched.
     */
    private int chosen = -1;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * The view that shows the touched letter large; hidden while nothing is touched.
     */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each letter gets an equal row, so a height of 540 gives 20 px per letter.
        float each = getHeight() / (float) LETTERS.length;
        // The text is at most 80% of a row and at most 12 sp.
        paint.setTextSize(Math.min(each * 0.8f, getResources().getDisplayMetrics().scaledDensity * 12));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(ContextCompat.getColor(getContext(), i == chosen ? R.color.title_color : R.color.color_999999));
            float x = (getWidth() - paint.measureText(LETTERS[i])) / 2;
            // The baseline is the row's top plus half of row height plus text size. Row 2 with
            // rows of 20 and text of 12 gives 40 + 16 = 56.
            canvas.drawText(LETTERS[i], x, each * i + (each + paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Lifting or cancelling clears the mark and hides the big letter.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
            if (textView != null) {
                textView.setVisibility(INVISIBLE);
            }
            invalidate();
            return true;
        }
        // Maps y to a row: y 95 of 540 gives 95/540*27 = 4.75, row 4, "E".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Reports only a change of letter, so sliding within one row reports once. Rows outside 0
        // to 26 are ignored.
        if (index != chosen && index >= 0 && index < LETTERS.length) {
            chosen = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (textView != null) {
                textView.setText(LETTERS[index]);
                textView.setVisibility(VISIBLE);
            }
            invalidate();
        }
        // Every event is consumed so the moves keep coming.
        return true;
    }
}
