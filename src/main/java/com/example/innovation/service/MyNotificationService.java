package com.example.innovation.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.umeng.message.entity.UMessage;

/**
 * The push messages' service: it keeps the message last shown as a notification, which is
 * forgotten once the user opens a notification.
 */
public class MyNotificationService extends Service {
    /**
     * Static, so it lives as long as the process, not the service. Null until some code stores a
     * message.
     */
    public static UMessage oldMessage = null;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
