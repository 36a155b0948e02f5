/*
 * Copies one ReunionDinnerInMo record into nine text views of the kitchen detail screen.
 * setYearDinnerMo stores the record and sets a dirty bit, invalidateAll sets a dirty bit, and both
 * request a rebind. Later, executeBindings takes and clears the dirty bits under the object lock,
 * reads the record's fields and pushes them into the views. A null or empty remark is replaced by
 * an empty string. mDirtyFlags is the state shared between the setters and executeBindings, and
 * every access to it is guarded by synchronized(this).
 */
package com.example.innovation.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.example.innovation.R;

public class AcKitchenDetailBindingImpl extends AcKitchenDetailBinding {

    /**
     * There are no included layouts on this screen, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by resource id get fixed slots 10 to 14 in the bindings array. These come
        // after the root at slot 0 and the nine tag-located views at slots 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ib_back, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.tv_feedback, 12);
        sViewsWithIds.put(R.id.photo_recycler_view, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcKitchenDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 15 slots, one for each view
        // this binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AcKitchenDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers must match sViewsWithIds and the layout's tags; for example, tvAddress
        // is slot 3 and tvTitle is slot 11. A wrong index would cast the wrong view or throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.example.innovation.widgets.MaskedEditText) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.example.innovation.widgets.MaskedEditText) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find each bound view; views located by id keep
        // their tags.
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvContact.setTag(null);
        this.tvDate.setTag(null);
        this.tvFullName.setTag(null);
        this.tvIndustry.setTag(null);
        this.tvPhone.setTag(null);
        this.tvRemark.setTag(null);
        this.tvScale.setTag(null);
        // Tags the root so bind can later find this binding from the view. invalidateAll then
        // makes the first pass write the current, still null, record.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 overwrites any pending 0x1. This loses nothing, because
                // executeBindings treats both bits the same through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 goes to setYearDinnerMo; any other id returns false, telling the caller
        // that the variable does not belong to this layout.
        if (2 == variableId) {
            setYearDinnerMo((com.example.innovation.bean.ReunionDinnerMo.ReunionDinnerInMo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setYearDinnerMo(@Nullable com.example.innovation.bean.ReunionDinnerMo.ReunionDinnerInMo YearDinnerMo) {
        this.mYearDinnerMo = YearDinnerMo;
        synchronized(this) {
            // Bit 0x1 records that the record changed. Setting it under the lock stops it from
            // being lost while executeBindings is taking and clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners first; the views themselves are updated later, in
        // executeBindings, not in this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers no observable fields (local field count 0), so there is never a
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a flag set after this point starts a
        // new rebind instead of being swallowed by the current one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String yearDinnerMoOperatScaleName = null;
        java.lang.String yearDinnerMoOrgName = null;
        java.lang.String yearDinnerMoCreateTime = null;
        java.lang.String yearDinnerMoRemarkOrEmpty = null;
        java.lang.String yearDinnerMoEnterpriseTypeName = null;
        java.lang.String yearDinnerMoMobile = null;
        java.lang.String yearDinnerMoContact = null;
        boolean yearDinnerMoRemarkNotEmpty = false;
        java.lang.String yearDinnerMoReportPersonName = null;
        java.lang.String yearDinnerMoDetailAddress = null;
        com.example.innovation.bean.ReunionDinnerMo.ReunionDinnerInMo yearDinnerMo = mYearDinnerMo;
        java.lang.String yearDinnerMoRemark = null;

        // The 0x3 mask is true after setYearDinnerMo (0x1) or invalidateAll (0x2). For example,
        // the constructor's invalidateAll leaves 0x2, so the first pass still reads the record.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record every local string stays null, so all nine views receive null
                // text.
                if (yearDinnerMo != null) {
                    // read yearDinnerMo.operatScaleName
                    yearDinnerMoOperatScaleName = yearDinnerMo.operatScaleName;
                    // read yearDinnerMo.orgName
                    yearDinnerMoOrgName = yearDinnerMo.orgName;
                    // read yearDinnerMo.createTime
                    yearDinnerMoCreateTime = yearDinnerMo.createTime;
                    // read yearDinnerMo.remark
                    yearDinnerMoRemark = yearDinnerMo.remark;
                    // read yearDinnerMo.enterpriseTypeName
                    yearDinnerMoEnterpriseTypeName = yearDinnerMo.enterpriseTypeName;
                    // read yearDinnerMo.mobile
                    yearDinnerMoMobile = yearDinnerMo.mobile;
                    // read yearDinnerMo.contact
                    yearDinnerMoContact = yearDinnerMo.contact;
                    // read yearDinnerMo.reportPersonName
                    yearDinnerMoReportPersonName = yearDinnerMo.reportPersonName;
                    // read yearDinnerMo.detailAddress
                    yearDinnerMoDetailAddress = yearDinnerMo.detailAddress;
                }


                // read !TextUtils.isEmpty(yearDinnerMo.remark)
                yearDinnerMoRemarkNotEmpty = !android.text.TextUtils.isEmpty(yearDinnerMoRemark);
            if((dirtyFlags & 0x3L) != 0) {
                if(yearDinnerMoRemarkNotEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read TextUtils.isEmpty(yearDinnerMo.remark) ? "" : yearDinnerMo.remark
                yearDinnerMoRemarkOrEmpty = ((yearDinnerMoRemarkNotEmpty) ? (yearDinnerMoRemark) : (""));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text has the same
            // contents as the current text, so rebinding an unchanged record does not reset the
            // views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, yearDinnerMoDetailAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, yearDinnerMoReportPersonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContact, yearDinnerMoContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, yearDinnerMoCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFullName, yearDinnerMoOrgName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIndustry, yearDinnerMoEnterpriseTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, yearDinnerMoMobile);
            // A remark of null or "" reaches tvRemark as "", while a remark such as "late" passes
            // through unchanged. Every other field is passed exactly as read, nulls included.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, yearDinnerMoRemarkOrEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScale, yearDinnerMoOperatScaleName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): yearDinnerMo
        flag 1 (0x2L): null
        flag 2 (0x4L): !TextUtils.isEmpty(yearDinnerMo.remark) ? yearDinnerMo.remark : "" == false
        flag 3 (0x8L): !TextUtils.isEmpty(yearDinnerMo.remark) ? yearDinnerMo.remark : "" == true
    flag mapping end*/
}
