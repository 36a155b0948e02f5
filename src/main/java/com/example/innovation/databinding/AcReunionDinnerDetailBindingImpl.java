/*
 * Displays one ReunionDinnerMo.ReunionDinnerInMo record in a detail layout of text views. The
 * caller hands the record to setYearDinnerMo, or to setVariable with id 2, which stores it, sets
 * dirty bit 0x1 and asks for a rebind; invalidateAll sets bit 0x2 instead. When the rebind runs,
 * executeBindings takes and clears mDirtyFlags under the object's lock, copies the record's string
 * fields into locals and pushes them into the views. mDirtyFlags is the state the setters share
 * with the binding pass, and after construction it is read and written only inside blocks
 * synchronized on this.
 */
package com.example.innovation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.innovation.R;
import com.example.innovation.bean.ReunionDinnerMo;

public class AcReunionDinnerDetailBindingImpl extends AcReunionDinnerDetailBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are located by R.id rather than by a binding expression; each id gets a
        // fixed slot from 19 to 23 in the 24-entry array that mapBindings fills, above slots 0 to
        // 18, which hold the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ib_back, 19);
        sViewsWithIds.put(R.id.tv_title, 20);
        sViewsWithIds.put(R.id.tv_feedback, 21);
        sViewsWithIds.put(R.id.photo_recycler_view, 22);
        sViewsWithIds.put(R.id.recycler_view, 23);
    }
    /**
     * Root LinearLayout from slot 0; kept only so its tag can be cleared in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcReunionDinnerDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and returns a 24-entry array. The private
        // constructor then casts each slot to its expected widget type, so a layout whose view
        // types differ fails here with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private AcReunionDinnerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields, because the record is a plain object with nothing to observe.
        // Arguments follow the superclass constructor's parameter order, not slot order: slot 13
        // comes first and slot 19 (ib_back) is eighth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.example.innovation.widgets.MaskedEditText) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the tags that mapBindings used to locate each bound view; the id-only views in
        // slots 19 to 23 are not touched.
        this.etAddPersonNum.setTag(null);
        this.etDinnerAverage.setTag(null);
        this.etDinnerPersonNum.setTag(null);
        this.etLunchAverage.setTag(null);
        this.etLunchNum.setTag(null);
        this.etLunchPersonNum.setTag(null);
        this.etWaiters.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddNum.setTag(null);
        this.tvChefs.setTag(null);
        this.tvContact.setTag(null);
        this.tvDinnerNum.setTag(null);
        this.tvFullName.setTag(null);
        this.tvMax.setTag(null);
        this.tvMin.setTag(null);
        this.tvPhone.setTag(null);
        this.tvRemark.setTag(null);
        this.tvRooms.setTag(null);
        this.tvTables.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view.
        setRootTag(root);
        // Forces a first pass that fills every view even before any record is set; with no record
        // each text view receives null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x2 is the invalidate-all bit. It is assigned rather than ORed because executeBindings
        // tests 0x3, and either bit alone already causes a full re-read.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for later instead of running it now, so several calls in a row
        // can share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value; the lock pairs
            // with the writes in the setters and in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True only for the one variable this layout declares, so a caller can tell an unknown id
        // from one that was set.
        boolean variableSet = true;
        // 2 is the variable id of yearDinnerMo
        if (2 == variableId) {
            // The cast throws ClassCastException for an object of another type passed under id 2;
            // null passes through and blanks the fields on the next pass.
            setYearDinnerMo((ReunionDinnerMo.ReunionDinnerInMo) variable);
        }
        else {
            // Unknown id: nothing is stored and no rebind is requested.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setYearDinnerMo(@Nullable ReunionDinnerMo.ReunionDinnerInMo YearDinnerMo) {
        // The record is stored before the locked flag write, so a pass that later takes bit 0x1
        // under the same lock also sees this reference.
        this.mYearDinnerMo = YearDinnerMo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners for variable id 2, then schedules the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since with 0 local fields registered no observable can report a change
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Every string starts as null, so a null yearDinnerMo gives each text view null text.
        long dirtyFlags = 0;
        java.lang.String yearDinnerMoDinnerAveragePrice = null;
        java.lang.String yearDinnerMoIncreaseTableNum = null;
        java.lang.String yearDinnerMoLunchTableNum = null;
        java.lang.String yearDinnerMoDinnerPeopleNum = null;
        java.lang.String yearDinnerMoIncreasePeopleNum = null;
        java.lang.String yearDinnerMoLunchAveragePrice = null;
        java.lang.String yearDinnerMoWaiterNum = null;
        java.lang.String yearDinnerMoLunchPeopleNum = null;
        java.lang.String yearDinnerMoCookerNum = null;
        java.lang.String yearDinnerMoContact = null;
        java.lang.String yearDinnerMoOrgName = null;
        java.lang.String yearDinnerMoDinnerTableNum = null;
        java.lang.String yearDinnerMoHallTableNum = null;
        java.lang.String yearDinnerMoBoxTableNum = null;
        java.lang.String yearDinnerMoRemark = null;
        java.lang.String yearDinnerMoMobile = null;
        java.lang.String yearDinnerMoMinPrice = null;
        java.lang.String yearDinnerMoMaxPrice = null;
        boolean remarkEmpty = false;

        synchronized(this) {
            // Copy and clear happen in one locked step. A setter that runs while the views are
            // being updated sets a fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.innovation.bean.ReunionDinnerMo.ReunionDinnerInMo yearDinnerMo = mYearDinnerMo;
        // Bit 0x1 (new record) and bit 0x2 (invalidate all) both lead to a full re-read; no single
        // field of the record is tracked on its own.
        if ((dirtyFlags & 0x3L) != 0) {

                // Null record: every local stays null and remarkEmpty below becomes true.
                if (yearDinnerMo != null) {
                    // read yearDinnerMo.dinnerAveragePrice
                    yearDinnerMoDinnerAveragePrice = yearDinnerMo.dinnerAveragePrice;
                    // read yearDinnerMo.increaseTableNum
                    yearDinnerMoIncreaseTableNum = yearDinnerMo.increaseTableNum;
                    // read yearDinnerMo.lunchTableNum
                    yearDinnerMoLunchTableNum = yearDinnerMo.lunchTableNum;
                    // read yearDinnerMo.dinnerPeopleNum
                    yearDinnerMoDinnerPeopleNum = yearDinnerMo.dinnerPeopleNum;
                    // read yearDinnerMo.increasePeopleNum
                    yearDinnerMoIncreasePeopleNum = yearDinnerMo.increasePeopleNum;
                    // read yearDinnerMo.lunchAveragePrice
                    yearDinnerMoLunchAveragePrice = yearDinnerMo.lunchAveragePrice;
                    // read yearDinnerMo.waiterNum
                    yearDinnerMoWaiterNum = yearDinnerMo.waiterNum;
                    // read yearDinnerMo.lunchPeopleNum
                    yearDinnerMoLunchPeopleNum = yearDinnerMo.lunchPeopleNum;
                    // read yearDinnerMo.cookerNum
                    yearDinnerMoCookerNum = yearDinnerMo.cookerNum;
                    // read yearDinnerMo.contact
                    yearDinnerMoContact = yearDinnerMo.contact;
                    // read yearDinnerMo.orgName
                    yearDinnerMoOrgName = yearDinnerMo.orgName;
                    // read yearDinnerMo.dinnerTableNum
                    yearDinnerMoDinnerTableNum = yearDinnerMo.dinnerTableNum;
                    // read yearDinnerMo.hallTableNum
                    yearDinnerMoHallTableNum = yearDinnerMo.hallTableNum;
                    // read yearDinnerMo.boxTableNum
                    yearDinnerMoBoxTableNum = yearDinnerMo.boxTableNum;
                    // read yearDinnerMo.remark
                    yearDinnerMoRemark = yearDinnerMo.remark;
                    // read yearDinnerMo.mobile
                    yearDinnerMoMobile = yearDinnerMo.mobile;
                    // read yearDinnerMo.minPrice
                    yearDinnerMoMinPrice = yearDinnerMo.minPrice;
                    // read yearDinnerMo.maxPrice
                    yearDinnerMoMaxPrice = yearDinnerMo.maxPrice;
                }


                // read yearDinnerMo.remark.isEmpty()
                remarkEmpty = android.text.TextUtils.isEmpty(yearDinnerMoRemark);
            // TextUtils.isEmpty is true for null and for "": remark null or "" gives remarkEmpty
            // true, while remark "x" gives false.
            if((dirtyFlags & 0x3L) != 0) {
                if(remarkEmpty) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // Each setText call goes through TextViewBindingAdapter, which leaves a view untouched
        // when its current text has the same contents, so rebinding equal values does not reset
        // the views.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAddPersonNum, yearDinnerMoIncreasePeopleNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDinnerAverage, yearDinnerMoDinnerAveragePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDinnerPersonNum, yearDinnerMoDinnerPeopleNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLunchAverage, yearDinnerMoLunchAveragePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLunchNum, yearDinnerMoLunchTableNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLunchPersonNum, yearDinnerMoLunchPeopleNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWaiters, yearDinnerMoWaiterNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddNum, yearDinnerMoIncreaseTableNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChefs, yearDinnerMoCookerNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContact, yearDinnerMoContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDinnerNum, yearDinnerMoDinnerTableNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFullName, yearDinnerMoOrgName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMax, yearDinnerMoMaxPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMin, yearDinnerMoMinPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, yearDinnerMoMobile);
            // An empty or null remark is shown as "", and any other remark is passed through
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, ((remarkEmpty) ? "" : yearDinnerMoRemark));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRooms, yearDinnerMoBoxTableNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTables, yearDinnerMoHallTableNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): yearDinnerMo
        flag 1 (0x2L): null
        flag 2 (0x4L): yearDinnerMo.remark.isEmpty()
        flag 3 (0x8L): !(yearDinnerMo.remark.isEmpty())
    flag mapping end*/
}
