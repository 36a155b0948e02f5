package com.example.innovation.interfaces;

/**
 * A function of one value, for callbacks.
 */
public interface F1<T> {
    /**
     * Returns nothing, so any result must go through side effects.
     */
    void fun(T t);
}
