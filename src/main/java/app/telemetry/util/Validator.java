/*
 * Null check that throws IllegalArgumentException with the caller's message and otherwise returns
 * its argument for inline use.
 */
package app.telemetry.util;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class Validator {
    public static <T> T requireNonNull(T object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
        return object;
    }
}
