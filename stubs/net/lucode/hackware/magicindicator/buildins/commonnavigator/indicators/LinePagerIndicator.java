// Stand-in for hackware's MagicIndicator LinePagerIndicator, written from this app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * A line along the bottom under the selected tab, sliding with the pages. It is as wide as the tab,
 * or lineWidth in MODE_EXACTLY, centred under the tab.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMode;
    private float mLineWidth;
    private float mLineHeight;
    private int[] mColors = {0xFF000000};
    private LinearLayout mTitleContainer;
    private int mPosition;
    private float mPositionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    /** The line takes the colour at the tab's index, cycling through the colours given. */
    public void setColors(int... colors) {
        mColors = colors;
    }

    @Override
    public void onPageScrolled(LinearLayout titleContainer, int position, float positionOffset) {
        mTitleContainer = titleContainer;
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitleContainer == null || mPosition >= mTitleContainer.getChildCount()) {
            return;
        }
        View current = mTitleContainer.getChildAt(mPosition);
        View next = mTitleContainer.getChildAt(Math.min(mPosition + 1, mTitleContainer.getChildCount() - 1));
        float left = current.getLeft() + (next.getLeft() - current.getLeft()) * mPositionOffset;
        float right = current.getRight() + (next.getRight() - current.getRight()) * mPositionOffset;
        if (mMode == MODE_EXACTLY) {
            float centre = (left + right) / 2;
            left = centre - mLineWidth / 2;
            right = centre + mLineWidth / 2;
        }
        // The colour jumps at each tab here; the library blends the current and next colours by
        // the swipe offset.
        mPaint.setColor(mColors[mPosition % mColors.length]);
        canvas.drawRect(left, getHeight() - mLineHeight, right, getHeight(), mPaint);
    }
}
