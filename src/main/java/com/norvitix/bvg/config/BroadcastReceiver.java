/*
 * Picks the work by broadcast action. A connectivity change becomes a fresh intent for BVG_Service
 * with Flag "Connection" and Status "ON" or "OFF". A GCM push is the received intent itself,
 * re-addressed to the service. Any other action starts nothing.
 */
package com.norvitix.bvg.config;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Hands connectivity changes and GCM pushes to BVG_Service, holding a wake lock until the service
 * calls completeWakefulIntent.
 */
public class BroadcastReceiver extends WakefulBroadcastReceiver {

    /**
     * Must equal the action GoogleCloudMessaging.getMessageType treats as a push; otherwise the
     * service would not see the push as a message.
     */
    static final String GCM_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = manager.getActiveNetworkInfo();
            // No active network (null) counts as OFF, and so does a network that exists but is not
            // connected.
            boolean connected = network != null && network.isConnected();
            MyApp.log("Connection " + (connected ? "ON" : "OFF"));
            startWakefulService(context, new Intent(context, BVG_Service.class)
                    .putExtra("Flag", "Connection")
                    .putExtra("Status", connected ? "ON" : "OFF"));
        } else if (GCM_RECEIVE.equals(intent.getAction())) {
            ComponentName service = new ComponentName(context.getPackageName(), BVG_Service.class.getName());
            // Re-addressing the received intent keeps its extras, such as notification_title and
            // notification_text, for the service to read.
            startWakefulService(context, intent.setComponent(service));
        }
    }
}
