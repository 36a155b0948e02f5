package com.example.innovation.network;

import okhttp3.Call;

/**
 * DealCallBacks that also handles a request that got no answer at all.
 */
public abstract class DealCallBackError extends DealCallBacks {
    /**
     * Called instead of onFailure when the request got no answer; see MyStringCallback.onError.
     */
    public abstract void onError(Call call, Exception e);
}
