package com.example.innovation.widgets.addresswheel_master.view.listener;

import com.example.innovation.bean.ChoseCityBean;

/**
 * Told the regions picked in the address wheel; a level with no regions comes as null.
 */
public interface NewOnAddressChangeListener {
    /**
     * Once one argument is null, every later argument is null too.
     */
    void onAddressChange(ChoseCityBean province, ChoseCityBean city, ChoseCityBean area, ChoseCityBean street);
}
