package compat;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Whether Hilt's fix of Fragment.getContext() is disabled for the application of a context; the
 * Hilt fragment bases read it under several names.
 */
public final class ContextChecks {
  private ContextChecks() {}

  public static boolean isHiltContext(Context context) {
    return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
  }

  public static boolean isContextFixDisabled(Context context) {
    return isHiltContext(context);
  }

  public static boolean isContextInjected(Context context) {
    return isHiltContext(context);
  }

  public static boolean isReady(Context context) {
    return isHiltContext(context);
  }

  public static boolean keepsContext(Context context) {
    return isHiltContext(context);
  }

  public static boolean passes(Context context) {
    return isHiltContext(context);
  }
}
