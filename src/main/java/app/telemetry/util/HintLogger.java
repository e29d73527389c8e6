package app.telemetry.util;

import org.jetbrains.annotations.ApiStatus;

import sm.h0_2;
import sm.k3_2;

@ApiStatus.Internal
public final class HintLogger {
    public static void logTypeMismatch(final Class<?> expected, final Object received, final h0_2 logger) {
        // A null received value is printed as "Hint". For example, a String received instead of
        // Long logs "java.lang.String is not java.lang.Long".
        logger.c(
            k3_2.DEBUG,
            "%s is not %s",
            received != null ? received.getClass().getCanonicalName() : "Hint",
            expected.getCanonicalName());
    }
}
