package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Cloud Messaging (firebase-messaging wants AndroidX above this build's
 * ceiling): there is no push service here, so asking for the token fails.
 */
public final class FirebaseMessaging {
  private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

  private FirebaseMessaging() {}

  public static FirebaseMessaging getInstance() {
    return INSTANCE;
  }

  public Task<String> getToken() {
    return Tasks.forException(new IllegalStateException("No push service: Firebase Messaging is a stand-in"));
  }
}
