package com.example.innovation.utils.verify;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.example.innovation.activity.AuthorizeCodeActivity;
import com.example.innovation.interfaces.F1;

/**
 * Asks for a device's authorisation code: opens the code screen and hands its result to the
 * listener, for as long as the asking screen lives.
 */
public class AuthorizeCodeUtil {

    public static void authObserver(Context context, LifecycleOwner owner, String deviceNo, F1<String> listener) {
        // Set before the screen opens, so a result always has a listener to go to.
        AuthorizeCodeHandler.get().setAuthListener(listener);
        // A screen that is gone can no longer act on the result.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Clears the shared listener, so after this a result is dropped.
                AuthorizeCodeHandler.get().setAuthListener(null);
            }
        });
        // The listener runs at most once, and never if the owner is destroyed first.
        AuthorizeCodeActivity.start(context, deviceNo);
    }
}
