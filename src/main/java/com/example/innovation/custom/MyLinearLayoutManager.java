package com.example.innovation.custom;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The vertical list layout of the app's paged lists.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    /**
     * Only the context constructor is given, so the layout is vertical and not reversed, as in
     * LinearLayoutManager's default.
     */
    public MyLinearLayoutManager(Context context) {
        super(context);
    }
}
