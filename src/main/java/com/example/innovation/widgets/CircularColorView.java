package com.example.innovation.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A number in a ring drawn in the text's own colour.
 */
public class CircularColorView extends AppCompatTextView {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        ring.setStyle(Paint.Style.STROKE);
        // Half of the 4-px stroke lies outside the radius. The -2 below keeps it inside the view.
        ring.setStrokeWidth(4);
    }

    public void setTextContent(String text) {
        setText(text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Read on each draw, so the ring follows setTextColor and colour state changes.
        ring.setColor(getCurrentTextColor());
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f - 2, ring);
        // The ring is drawn first, so the text sits on top of it.
        super.onDraw(canvas);
    }
}
