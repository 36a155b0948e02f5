/*
 * Binds the purchase-detail layout by finding its views once and handing them to typed fields,
 * with no binding expressions to evaluate. A static table maps 21 view ids to fixed slots 2 to 22
 * and one included title bar to slot 1, and the private constructor casts those slots into the
 * superclass fields. After that the class only tracks whether a rebind is needed, in one long of
 * dirty flags guarded by the instance lock: bit 0 is a change reported by the title bar and bit 1
 * is a full invalidation. A rebind pass clears the flags and forwards to the title bar binding.
 */
package com.example.innovation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.innovation.BR;

public class ActivityZslpurchaseDetailBindingImpl extends ActivityZslpurchaseDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 23 to match the bindings array: slot 0 is the root LinearLayout, slot 1 the
        // include, and slots 2 to 22 the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // The include sits under slot 0, the root, and its binding is stored in slot 1, inflated
        // from title_bar_content.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_content"},
            new int[] {1},
            new int[] {com.example.innovation.R.layout.title_bar_content});
        // Each entry maps a resource id to the array slot the constructor later casts by index, so
        // changing a number here means changing the matching cast below, or a view lands in the
        // wrong field or the cast fails.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.example.innovation.R.id.tv_food_name, 2);
        sViewsWithIds.put(com.example.innovation.R.id.tv_food_type, 3);
        sViewsWithIds.put(com.example.innovation.R.id.tv_food_addr, 4);
        sViewsWithIds.put(com.example.innovation.R.id.tv_supplier, 5);
        sViewsWithIds.put(com.example.innovation.R.id.tv_supplier_type, 6);
        sViewsWithIds.put(com.example.innovation.R.id.tv_code, 7);
        sViewsWithIds.put(com.example.innovation.R.id.tv_num, 8);
        sViewsWithIds.put(com.example.innovation.R.id.tv_unit, 9);
        sViewsWithIds.put(com.example.innovation.R.id.ll_prepackaging, 10);
        sViewsWithIds.put(com.example.innovation.R.id.tv_specification, 11);
        sViewsWithIds.put(com.example.innovation.R.id.tv_exp_date, 12);
        sViewsWithIds.put(com.example.innovation.R.id.tv_prod_date, 13);
        sViewsWithIds.put(com.example.innovation.R.id.tv_doc_type, 14);
        sViewsWithIds.put(com.example.innovation.R.id.rv_img, 15);
        sViewsWithIds.put(com.example.innovation.R.id.tv_order_no, 16);
        sViewsWithIds.put(com.example.innovation.R.id.tv_reported_type, 17);
        sViewsWithIds.put(com.example.innovation.R.id.tv_barcode, 18);
        sViewsWithIds.put(com.example.innovation.R.id.tv_batch_no, 19);
        sViewsWithIds.put(com.example.innovation.R.id.ll_handle, 20);
        sViewsWithIds.put(com.example.innovation.R.id.btn_put, 21);
        sViewsWithIds.put(com.example.innovation.R.id.iv_state, 22);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityZslpurchaseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills a 23-element array using sIncludes
        // and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityZslpurchaseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is only the title bar as field 0; the
        // casts follow the superclass parameter order, not slot order, e.g. btnPut comes from slot
        // 21.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[21]
            , (com.example.innovation.databinding.TitleBarContentBinding) bindings[1]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.example.innovation.widgets.MaskedEditText) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // Registers the title bar binding as a child of this one, so its changes reach
        // onFieldChange as local field 0.
        setContainedBinding(this.includeLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout used to mark the root view, then setRootTag stores this
        // binding on root so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags so the first pending-bindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; a pending bit 0 is dropped because executeBindings does
                // the same work for any nonzero value.
                mDirtyFlags = 0x2L;
        }
        // The title bar keeps its own pending state, so it must be invalidated separately.
        includeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A local change answers true without asking the include.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the title bar follows the same owner as this binding.
        includeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; true is returned for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar; any other id returns false, requesting no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayout((com.example.innovation.databinding.TitleBarContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayout(com.example.innovation.databinding.TitleBarContentBinding IncludeLayout, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets bit 0; any specific property id falls
            // through and returns false.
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
            // Flags are cleared under the lock before the work, so a change arriving during the
            // pass sets a fresh bit and triggers another rebind.
            mDirtyFlags = 0;
        }
        // The only binding work here: lets the title bar run its own pending bindings.
        executeBindingsOn(includeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
