package com.example.innovation.activity;

import java.util.Map;

/**
 * Hands back the values a dialog collected, by name.
 */
public interface MapCallback {
    /**
     * The keys are whatever field names the dialog chooses. Values come back as strings.
     */
    void completed(Map<String, String> result);
}
