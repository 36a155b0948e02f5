/*
 * Connects PersonnelListActivity to its layout: it looks up the five views by id from the given
 * root, assigns them to the activity's fields, and forwards debounced clicks on btn_add to
 * onViewClick. The one-argument constructor uses the window's decor view as the root. unbind
 * clears those fields and the listener, and a second unbind throws.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class PersonnelListActivity_ViewBinding implements Unbinder {
    private PersonnelListActivity target;

    private View btnAddView;

    public PersonnelListActivity_ViewBinding(PersonnelListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonnelListActivity_ViewBinding(final PersonnelListActivity target, View source) {
        this.target = target;

        target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
        target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", AutoScrollBackLayout.class);
        View view;
        // The button is looked up as a plain View first so that the same instance can take the
        // click listener and be kept in btnAddView for unbind.
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClick'");
        target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", RelativeLayout.class);
        btnAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonnelListActivity target = this.target;
        // target is nulled on the first unbind, so this check rejects any repeat call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvType = null;
        target.recyclerView = null;
        target.pullToRefreshLayout = null;
        target.scrollLayout = null;
        target.btnAdd = null;

        // The listener captures target, so removing it stops the button from keeping the activity
        // reachable.
        btnAddView.setOnClickListener(null);
        btnAddView = null;
    }
}
