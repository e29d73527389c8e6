/*
 * Range checks for Sentry rate values. Null returns a caller-chosen default, which is true in the
 * one-argument forms, and NaN always fails.
 */
package app.telemetry.util;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class RateValidator {

    public static boolean isValidRate(final Double rate) {
        return isValidRateOr(rate, true);
    }

    public static boolean isValidRateOr(final Double rate, final boolean defaultOnNull) {
        if (rate == null) {
            return defaultOnNull;
        }
        // Closed range: 0.0 and 1.0 pass, while -0.1, 1.5 and either infinity fail.
        return !rate.isNaN() && rate >= 0.0 && rate <= 1.0;
    }

    public static boolean isValidSampleRate(final Double rate) {
        return isValidSampleRateOr(rate, true);
    }

    public static boolean isValidSampleRateOr(final Double sampleRate, final boolean defaultOnNull) {
        if (sampleRate == null) {
            return defaultOnNull;
        }
        // Zero is excluded here, so 0.0 fails as a sample rate although it passes isValidRateOr;
        // 1.0 still passes.
        return !sampleRate.isNaN() && sampleRate <= 1.0 && sampleRate > 0.0;
    }

    public static boolean isValidTracesSampleRate(final Double rate) {
        return isValidTracesSampleRateOr(rate, true);
    }

    public static boolean isValidTracesSampleRateOr(final Double tracesSampleRate, final boolean defaultOnNull) {
        // Traces rates reuse the closed range, so 0.0 is accepted.
        return isValidRateOr(tracesSampleRate, defaultOnNull);
    }
}
