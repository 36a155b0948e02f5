// Stand-in for com.zhy:flowlayout-lib (TagFlowLayout), written from this app's calls only.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.example.innovation.R;

import java.util.HashSet;
import java.util.Set;

/**
 * A flow layout of tags that select and unselect on tap. A selected tag's view is
 * setSelected(true) (so a state_selected drawable shows it); app:max_select limits how many may be
 * selected (-1, the default, for any number; with 1 a tap moves the selection).
 */
public class TagFlowLayout extends FlowLayout {
    private final int maxSelect;
    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        maxSelect = a.getInt(R.styleable.TagFlowLayout_max_select, -1);
        a.recycle();
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataChanged(this::fill);
        fill();
    }

    /**
     * The positions of the selected tags.
     */
    public Set<Integer> getSelectedList() {
        return adapter == null ? new HashSet<>() : new HashSet<>(adapter.selected());
    }

    @SuppressWarnings("unchecked")
    private void fill() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            // Selection shows through setSelected, so drawables need state_selected; the library
            // wraps each tag in a TagView and shows it as state_checked.
            tag.setSelected(adapter.selected().contains(i));
            tag.setOnClickListener(v -> {
                toggle(position, v);
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, this);
                }
            });
            addView(tag);
        }
    }

    private void toggle(int position, View tag) {
        Set<Integer> selected = adapter.selected();
        if (selected.remove(position)) {
            tag.setSelected(false);
        } else if (maxSelect == 1 && selected.size() == 1) {
            getChildAt(selected.iterator().next()).setSelected(false);
            selected.clear();
            selected.add(position);
            tag.setSelected(true);
        } else if (maxSelect < 0 || selected.size() < maxSelect) {
            selected.add(position);
            tag.setSelected(true);
        }
    }
}
