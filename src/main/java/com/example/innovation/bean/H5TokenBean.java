package com.example.innovation.bean;

import java.util.List;

/**
 * An H5 page's request for tokens (getToken): the cached ones, or fresh ones of the given types.
 */
public class H5TokenBean {
    /**
     * A missing useCache reads as false, so fresh tokens are the default.
     */
    private boolean useCache;
    private List<String> tokenTypes;

    public boolean isUseCache() {
        return useCache;
    }

    public List<String> getTokenTypes() {
        return tokenTypes;
    }
}
