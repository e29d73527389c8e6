/*
 * Supplies FirebaseAnalytics for the given Context through AppModule.provideFirebaseAnalytics,
 * with the result passed through ClassNameCodec.checkNotNull.
 */
package app.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import inject.AuthSupplier;
import checks.ClassNameCodec;

public final class FirebaseAnalyticsProvider implements AuthSupplier {
  public static FirebaseAnalytics provideFirebaseAnalytics(Context context) {
    return ClassNameCodec.checkNotNull(AppModule.INSTANCE.provideFirebaseAnalytics(context));
  }
}
