package com.example.innovation.utils.helper;

import android.content.Context;

import com.umeng.message.PushAgent;

/**
 * Starts the Umeng push agent, to which the main screen then gives the user's aliases.
 */
public class PushHelper {

    public static void init(Context context) {
        // The application context, because the agent outlives any one screen.
        PushAgent.getInstance(context.getApplicationContext());
    }
}
