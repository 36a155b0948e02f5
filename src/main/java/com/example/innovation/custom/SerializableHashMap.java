package com.example.innovation.custom;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The answers of a self-check questionnaire, passed back between screens: the result of each
 * question, and which questions are key items or had a cause found.
 */
public class SerializableHashMap implements Serializable {
    /**
     * The three maps are held by reference, not copied, and the getters return the live maps.
     * HashMap is Serializable, so the whole holder can travel in an Intent extra.
     */
    private HashMap<Integer, Integer> resultMap;
    private HashMap<Integer, String> isFocus;
    private HashMap<Integer, String> isReasonBug;

    public SerializableHashMap(HashMap<Integer, Integer> resultMap, HashMap<Integer, String> isFocus, HashMap<Integer, String> isReasonBug) {
        this.resultMap = resultMap;
        this.isFocus = isFocus;
        this.isReasonBug = isReasonBug;
    }

    public HashMap<Integer, Integer> getResultMap() {
        return resultMap;
    }

    public HashMap<Integer, String> getIsFocus() {
        return isFocus;
    }

    public HashMap<Integer, String> getIsReasonBug() {
        return isReasonBug;
    }
}
