/*
 * Binds the title text view and the nested RecyclerView of an AllColumnListAdapter row holder by
 * resource id, and sets them back to null on unbind. The lookup throws if either view is missing
 * or has the wrong type.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class AllColumnListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AllColumnListAdapter.ViewHolder target;

    public AllColumnListAdapter$ViewHolder_ViewBinding(AllColumnListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_column_title, "field 'tvTitle'", TextView.class);
        target.rvColumn = Utils.findRequiredViewAsType(source, R.id.rv_column, "field 'rvColumn'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AllColumnListAdapter.ViewHolder target = this.target;
        // unbind works once only; a second call throws because the first one already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvColumn = null;
    }
}
