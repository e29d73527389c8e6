/*
 * Walks a throwable's cause chain to its deepest cause.
 */
package app.telemetry.util;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class Throwables {
    public static Throwable rootCause(final Throwable throwable) {
        Validator.requireNonNull(throwable, "throwable cannot be null");
        Throwable rootCause = throwable;
        // Stops when getCause is null or returns the same object. For example, A caused by B
        // caused by C yields C, and a throwable with no cause yields itself.
        while (rootCause.getCause() != null && rootCause.getCause() != rootCause) {
            rootCause = rootCause.getCause();
        }
        return rootCause;
    }
}
