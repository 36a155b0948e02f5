// Stand-in for gaoneng's AutoScrollBackLayout, written from this app's calls: once bound, a
// "back to top" button shows while its list is scrolled away from the top.
package com.gaoneng.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class AutoScrollBackLayout extends FrameLayout {
    private TextView backButton;

    public AutoScrollBackLayout(Context context) {
        super(context);
    }

    public AutoScrollBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Finds the list inside and shows the button while it is not at its top. */
    public void bindScrollBack() {
        final View list = findList(this);
        if (list == null || backButton != null) {
            return;
        }
        backButton = new TextView(getContext());
        backButton.setText("顶部");
        backButton.setTextColor(Color.WHITE);
        backButton.setBackgroundColor(0xAA000000);
        backButton.setPadding(24, 16, 24, 16);
        backButton.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        params.setMargins(0, 0, 32, 32);
        addView(backButton, params);
        backButton.setOnClickListener(v -> {
            if (list instanceof AbsListView) {
                ((AbsListView) list).setSelection(0);
            } else {
                ((RecyclerView) list).scrollToPosition(0);
            }
            backButton.setVisibility(GONE);
        });
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    backButton.setVisibility(list.canScrollVertically(-1) ? VISIBLE : GONE);
                }
            });
        } else {
            list.setOnScrollChangeListener((v, x, y, oldX, oldY) ->
                    backButton.setVisibility(list.canScrollVertically(-1) ? VISIBLE : GONE));
        }
    }

    private static View findList(View view) {
        if (view instanceof AbsListView || view instanceof RecyclerView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
