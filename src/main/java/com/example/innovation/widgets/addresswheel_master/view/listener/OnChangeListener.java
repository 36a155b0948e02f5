package com.example.innovation.widgets.addresswheel_master.view.listener;

/**
 * Told which item a chooser's user confirmed.
 */
public interface OnChangeListener<T> {
    /**
     * t is the confirmed item, of the type the chooser was built for.
     */
    void onChange(T t);
}
