package com.example.innovation.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TokenSortUtil {

    /**
     * The parameter names in dictionary order, joined with commas: the first part of _token.
     */
    public static String sortStr(List<String> keys) {
        // Sorted as a copy, so the caller's list keeps its order.
        List<String> sorted = new ArrayList<>(keys);
        // String order compares UTF-16 code units, so "Z" sorts before "a".
        Collections.sort(sorted);
        return String.join(",", sorted);
    }
}
