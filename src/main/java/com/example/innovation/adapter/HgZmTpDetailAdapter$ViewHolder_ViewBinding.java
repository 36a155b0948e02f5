/*
 * Binds and releases the image view of a HgZmTpDetailAdapter row holder, in the form
 * ButterKnife.bind uses.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class HgZmTpDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HgZmTpDetailAdapter.ViewHolder target;

    @UiThread
    public HgZmTpDetailAdapter$ViewHolder_ViewBinding(HgZmTpDetailAdapter.ViewHolder target, View source) {
        this.target = target;
        // Fails at bind time if the layout has no img_tp view or that view is not an ImageView.
        target.imgTp = Utils.findRequiredViewAsType(source, R.id.img_tp, "field 'imgTp'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HgZmTpDetailAdapter.ViewHolder target = this.target;
        // A second unbind throws, so each binding can be released only once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgTp = null;
    }
}
