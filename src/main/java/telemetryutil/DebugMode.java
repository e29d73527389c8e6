package telemetryutil;

import android.os.Debug;

/** Debug mode: a debugger is attached to the app. */
public final class DebugMode {
    public static boolean isEnabled() {
        return Debug.isDebuggerConnected();
    }
}
