package com.example.innovation.widgets;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.innovation.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup showing a single tip text from the item_explain_pop layout.
 */
public class ExplainPopupWindow extends BasePopupWindow {
    TextView tv;

    public ExplainPopupWindow(Context context) {
        super(context);
        // BasePopup 3 takes the content view from setContentView, so it is set before tv_tip is found.
        setContentView(onCreateContentView());
        initView();
    }

    private void initView() {
        tv = findViewById(R.id.tv_tip);
    }

    public void setTips(String text) {
        tv.setText(text);
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.item_explain_pop);
    }
}
