package com.example.innovation.network;

/**
 * What a screen does with the server's answer: onSuccess for code 10000 with the data as text,
 * onFailure for any other code, with the server's message.
 */
public abstract class DealCallBacks {
    public abstract void onSuccess(String response, int total, String msg, int code);

    /**
     * Also called for a request with no answer: the exception text as response, with total and
     * code both 0.
     */
    public abstract void onFailure(String response, int total, String msg, int code);
}
