package com.example.innovation.widgets.flowlayout;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * The items of a BaseFlowLayout; notifyDataSetChanged makes the layout build its views again.
 */
public abstract class BaseFlowAdapter {
    /**
     * Its observers are the layouts this adapter is set on; each one rebuilds all its children on
     * a notify.
     */
    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public abstract Object getItem(int position);

    public abstract View getView(int position, ViewGroup parent);

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    /**
     * Package-private: only BaseFlowLayout registers, and it unregisters when given another
     * adapter.
     */
    void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
