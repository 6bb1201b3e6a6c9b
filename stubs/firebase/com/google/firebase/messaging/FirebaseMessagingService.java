/*
 * Plain stand-in for Firebase Messaging's service (not served here): a bound-less Service whose
 * onMessageReceived the app overrides. No messages arrive on this machine.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
