package com.example.innovation.bean;

import java.util.List;

/**
 * An NB (or CQ) multi-channel switch as the server reports it: its channels, each with the
 * appliance on it and its power state (powerSwitch "1" on, "0" off).
 */
public class NBMoreSwitchDeviceInfoBean {
    private List<ItemDevice> iotData;

    public List<ItemDevice> getIotData() {
        return iotData;
    }

    public static class ItemDevice {
        private String itemId;
        private String itemName;
        private String itemType;
        private String itemTypeName;
        /**
         * powerSwitch is text: compare with "1" or "0". Null or any other value is neither on nor
         * off.
         */
        private String powerSwitch;

        public String getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public String getItemType() {
            return itemType;
        }

        public String getItemTypeName() {
            return itemTypeName;
        }

        public String getPowerSwitch() {
            return powerSwitch;
        }

        /**
         * Changes only this local copy, for example to update the shown state after a switch
         * command.
         */
        public void setPowerSwitch(String powerSwitch) {
            this.powerSwitch = powerSwitch;
        }
    }
}
