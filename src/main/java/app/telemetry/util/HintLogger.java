/*
 * Logs at DEBUG level that a received value is not of the expected class.
 */
package app.telemetry.util;

import org.jetbrains.annotations.ApiStatus;

import io.sentry.ILogger;
import io.sentry.SentryLevel;

@ApiStatus.Internal
public final class HintLogger {
    public static void logTypeMismatch(final Class<?> expected, final Object received, final ILogger logger) {
        // An Integer checked against String logs "java.lang.Integer is not java.lang.String"; a
        // null received value prints "Hint" instead.
        logger.log(
            SentryLevel.DEBUG,
            "%s is not %s",
            received != null ? received.getClass().getCanonicalName() : "Hint",
            expected.getCanonicalName());
    }
}
