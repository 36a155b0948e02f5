package com.example.innovation.widgets.zoom;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that fits the view and zooms with two fingers, from its own size up to four times.
 */
public class PhotoView extends AppCompatImageView {
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamped to between 1 and 4: at 3.5 with a factor of 1.5, the result is 4.
                float next = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
                // Leaving FIT_CENTER: the matrix is seeded with the same fit, so zooming starts
                // from what was shown instead of jumping to the identity.
                if (scale == 1f && next > 1f) {
                    setImageMatrix(fitMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                Matrix matrix = new Matrix(getImageMatrix());
                // Scales by the ratio around the fingers; at either limit the ratio is 1 and the
                // image stays put.
                matrix.postScale(next / scale, next / scale, detector.getFocusX(), detector.getFocusY());
                scale = next;
                // Back at 1, FIT_CENTER is restored, which drops any offset the zoom left.
                if (scale == 1f) {
                    setScaleType(ScaleType.FIT_CENTER);
                } else {
                    setImageMatrix(matrix);
                }
                return true;
            }
        });
    }

    private Matrix fitMatrix() {
        Matrix matrix = new Matrix();
        // With no drawable, or a width of 0, the identity matrix is returned.
        if (getDrawable() != null && getDrawable().getIntrinsicWidth() > 0) {
            android.graphics.RectF src = new android.graphics.RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            android.graphics.RectF dst = new android.graphics.RectF(0, 0, getWidth(), getHeight());
            matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        return matrix;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps the later events of the gesture coming to this view; the view's own
        // click handling never runs.
        scaleDetector.onTouchEvent(event);
        return true;
    }
}
