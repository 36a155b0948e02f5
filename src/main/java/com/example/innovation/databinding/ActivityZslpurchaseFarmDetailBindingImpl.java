/*
 * Binds the farm purchase-detail layout, with slot 0 holding the root LinearLayout, slot 1 the
 * included title bar binding and slots 2 to 12 eleven views found by id. The private constructor
 * casts those slots into the superclass fields. There are no binding expressions, so a rebind pass
 * only clears the dirty flags and forwards to the title bar. One long of dirty flags, guarded by
 * the instance lock, records a title-bar change in bit 0 and a full invalidation in bit 1, and
 * hasPendingBindings consults it before asking the include.
 */
package com.example.innovation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.innovation.BR;

public class ActivityZslpurchaseFarmDetailBindingImpl extends ActivityZslpurchaseFarmDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 slots: the root, the include and the 11 views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // Slot 0 is the include's parent and slot 1 receives the title_bar_content binding.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_content"},
            new int[] {1},
            new int[] {com.example.innovation.R.layout.title_bar_content});
        // Each number is the index the constructor casts from, e.g. tv_count at 6 becomes tvCount.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.example.innovation.R.id.tv_order_no, 2);
        sViewsWithIds.put(com.example.innovation.R.id.tv_supplier, 3);
        sViewsWithIds.put(com.example.innovation.R.id.tv_code, 4);
        sViewsWithIds.put(com.example.innovation.R.id.tv_report_time, 5);
        sViewsWithIds.put(com.example.innovation.R.id.tv_count, 6);
        sViewsWithIds.put(com.example.innovation.R.id.rv_img, 7);
        sViewsWithIds.put(com.example.innovation.R.id.rv_order, 8);
        sViewsWithIds.put(com.example.innovation.R.id.ll_handle, 9);
        sViewsWithIds.put(com.example.innovation.R.id.btn_return, 10);
        sViewsWithIds.put(com.example.innovation.R.id.btn_put, 11);
        sViewsWithIds.put(com.example.innovation.R.id.iv_state, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityZslpurchaseFarmDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the tree once and fills the 13-slot array from the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityZslpurchaseFarmDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two Buttons come from slots 11 and 10; swapping those indices would swap btnPut and
        // btnReturn without any cast failing, since both are Buttons.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (com.example.innovation.databinding.TitleBarContentBinding) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Makes the title bar a child binding, so its changes arrive as local field 0.
        setContainedBinding(this.includeLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout marker tag, then setRootTag stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags so the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 replaces whatever was set; any nonzero value triggers the same work.
                mDirtyFlags = 0x2L;
        }
        // The title bar's pending state is separate and needs its own invalidation.
        includeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Without this check, pending work in the title bar alone would be reported as none.
        if (includeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include on the same lifecycle owner as this binding.
        includeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the title bar; other ids fall out of the switch and return false.
                return onChangeIncludeLayout((com.example.innovation.databinding.TitleBarContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayout(com.example.innovation.databinding.TitleBarContentBinding IncludeLayout, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets bit 0; other property ids return false and request no rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the work, so changes during the pass set new bits and schedule
            // another one.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings, the only work this pass has.
        executeBindingsOn(includeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
