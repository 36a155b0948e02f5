package com.example.innovation.widgets.addresswheel_master.view.listener;

import java.util.List;

/**
 * Told the ids and names a multi-choice chooser's user confirmed.
 */
public interface OnTimingChangeListener {
    void onChange(List<String> choseData, List<String> choseName);
}
