package com.example.innovation.bean;

/**
 * One HACCP (identifyType 1) or ISO22000 (identifyType 2) certificate of an organisation: its
 * number and its pictures (comma-separated paths).
 */
public class HaccpOrISO {
    /**
     * A missing identifyType reads as 0, which is neither HACCP nor ISO22000.
     */
    private int identifyType;
    private String identifyNumber;
    private String identifyPic;

    public int getIdentifyType() {
        return identifyType;
    }

    public String getIdentifyNumber() {
        return identifyNumber;
    }

    public String getIdentifyPic() {
        return identifyPic;
    }
}
