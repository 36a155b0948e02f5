package com.example.innovation.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.innovation.R;
import com.example.innovation.widgets.AlertDialog;
import com.example.innovation.widgets.LoadingDialog;

/**
 * Base of the app's screens: sets the layout that the subclass names, finds the shared title bar
 * (tv_title, ib_back) and then runs initView, initData and setOnListener in that order.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected Activity nowActivity;
    protected TextView tvTitle;
    protected ImageButton ibBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the anonymous callbacks in subclasses reach the activity without an outer-this
        // reference.
        nowActivity = this;
        // The layout must be set before the lookups, or findViewById returns null.
        setContentView(setContentViewId());
        tvTitle = findViewById(R.id.tv_title);
        ibBack = findViewById(R.id.ib_back);
        // Layouts without ib_back are allowed. A listener a subclass sets on it later replaces
        // this one.
        if (ibBack != null) {
            ibBack.setOnClickListener(this);
        }
        // The order is fixed: views first, then the data that fills them, then listeners.
        initView();
        initData();
        setOnListener();
    }

    protected abstract int setContentViewId();

    public abstract void initView();

    public abstract void initData();

    public abstract void setOnListener();

    @Override
    public void onClick(View v) {
        // A subclass overriding onClick must call super or handle ib_back itself, or back stops
        // closing the screen.
        if (v.getId() == R.id.ib_back) {
            finish();
        }
    }

    /**
     * A loading dialog showing the given text; the caller shows and cancels it.
     */
    public LoadingDialog ShowDialog(int resId) {
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.setMessage(getString(resId));
        return dialog;
    }

    public void showTipsTitleAndBtnDialog(String title, String msg, String btnText, boolean cancelable,
                                          View.OnClickListener onNegClickListener, View.OnClickListener onPosClickListener) {
        AlertDialog dialog = new AlertDialog(this).builder();
        // The negative button always says R.string.cancel; only the positive label comes from the
        // caller.
        dialog.setNegativeButton(getString(R.string.cancel), onNegClickListener);
        dialog.setCancelable(cancelable)
                .setTitle(title)
                .setMsg(msg)
                .setPositiveButton(btnText, onPosClickListener)
                .show();
    }
}
