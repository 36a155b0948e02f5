package com.example.innovation.bean.base;

/**
 * Only the code of a server answer, read to spot an expired token.
 */
public class CommonModel {
    /**
     * Read alone, so an answer of any shape can be checked for its code.
     */
    private int code;

    public int getCode() {
        return code;
    }
}
