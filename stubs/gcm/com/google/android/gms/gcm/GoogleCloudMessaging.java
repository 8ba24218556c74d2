/*
 * Stand-in for the GCM client's GoogleCloudMessaging (no registry here serves it), compiled with
 * the app. It has only what BVG_Service calls: a push is an intent with the GCM receive action,
 * which the host delivers to the app's BroadcastReceiver; any other intent is no message.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

public class GoogleCloudMessaging {

    public static final String MESSAGE_TYPE_MESSAGE = "gcm";
    static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    private static GoogleCloudMessaging instance;

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging();
        }
        return instance;
    }

    /** MESSAGE_TYPE_MESSAGE for a push, null for any other intent. */
    public String getMessageType(Intent intent) {
        return RECEIVE.equals(intent.getAction()) ? MESSAGE_TYPE_MESSAGE : null;
    }
}
