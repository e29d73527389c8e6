package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase Cloud Messaging's service (firebase-messaging wants AndroidX above this
 * build's ceiling): a plain service whose token callback the app overrides; no push arrives.
 */
public class FirebaseMessagingService extends Service {

  public void onNewToken(String token) {}

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
