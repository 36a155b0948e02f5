package com.example.innovation.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A text that opens a drop-down of choices when tapped and reports the one picked to its listener.
 */
public class MySpinner2 extends AppCompatTextView {
    private List<String> datastrs = new ArrayList<>();
    private SelectionLister m;

    public interface SelectionLister {
        void onSelected(int pos, android.view.View v, String s);
    }

    /**
     * Only the layout constructor exists. A tap opens the choices.
     */
    public MySpinner2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> showChoices());
    }

    public void setDatastrs(List<String> datastrs) {
        // The list is kept as given, not copied. It is read when the drop-down opens and again on
        // a pick.
        this.datastrs = datastrs;
    }

    public void setM(SelectionLister m) {
        this.m = m;
    }

    private void showChoices() {
        // A new popup is made on every tap, so it shows the list as it is then.
        ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, datastrs));
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            if (m != null) {
                m.onSelected(position, this, datastrs.get(position));
            }
        });
        popup.show();
    }
}
