package com.example.innovation.utils.verify;

import com.example.innovation.interfaces.F1;

/**
 * Carries the result of the authorisation-code screen back to whoever asked for it: the asker
 * sets a listener, the screen posts to it once the server has accepted the code.
 */
public class AuthorizeCodeHandler {
    /**
     * One process-wide handler, so only one listener waits at a time and a new ask replaces the
     * old one.
     */
    private static final AuthorizeCodeHandler INSTANCE = new AuthorizeCodeHandler();
    private F1<String> listener;

    public static AuthorizeCodeHandler get() {
        return INSTANCE;
    }

    public void setAuthListener(F1<String> listener) {
        this.listener = listener;
    }

    public void postAuthHandler(String result) {
        // Cleared before it runs, so a result reaches a listener at most once. A listener that
        // asks again inside fun keeps its new registration.
        F1<String> current = listener;
        listener = null;
        if (current != null) {
            current.fun(result);
        }
    }
}
