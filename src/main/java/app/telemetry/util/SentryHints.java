package app.telemetry.util;

import org.jetbrains.annotations.ApiStatus;

import sm.h0_2;
import sm.w_2;

/**
 * Helper class that provides utility methods for Hints.
 */
@ApiStatus.Internal
public final class SentryHints {
    /** Used to identity a typeSafe hint. */
    private static final String TYPE_CHECK_HINT = "sentry:typeCheckHint";

    /**
     * Wraps an object into a new {@link w_2}.
     *
     * @param hint any object
     * @return a new {@link w_2} object that contains the {@code hint} object as value of its
     *     type-safe field
     */
    @ApiStatus.Internal
    public static w_2 wrap(final Object hint) {
        // Always returns a fresh hint, even when the wrapped object is null.
        final w_2 newHint = new w_2();
        setHint(newHint, hint);
        return newHint;
    }

    /**
     * Checks if a hint is of the expected type
     *
     * @param hint the {@link w_2} holding the value to verify
     * @param clazz class type of the expected type to verify
     * @return true if the type of the hint is the same of clazz. False otherwise
     */
    @ApiStatus.Internal
    public static boolean isHintOfType(w_2 hint, Class<?> clazz) {
        // A missing or null stored value never matches, because isInstance returns false for null.
        return clazz.isInstance(getHint(hint));
    }

    /**
     * Invokes the given consumer with the value of a type-safe field inside a {@link w_2} if it
     * is not null and matches the expected type.
     *
     * <p>Otherwise invokes the given orElse {@link HintFailureHandler}.
     *
     * @param hint a {@link w_2} that maybe contains a type-safe field
     * @param clazz Class that gives information about the expected hint
     * @param consumer a {@link TypedHintConsumer} to receive the object stored into the {@link
     *     w_2}
     * @param orElse An {@link HintFailureHandler} that is called in case type mismatch
     * @param <T> Type of clazz param
     */
    @ApiStatus.Internal
    public static <T> void consumeHintOrElse(
        w_2 hint,
        Class<T> clazz,
        TypedHintConsumer<T> consumer,
        HintFailureHandler orElse) {
        final Object value = getHint(hint);
        // The value is read once here and passed to whichever branch runs. The cast is unchecked
        // but is guarded by the type test.
        if (isHintOfType(hint, clazz) && value != null) {
            consumer.accept((T) value);
        } else {
            // Also runs when no value is stored, with value null.
            orElse.onFailure(value, clazz);
        }
    }

    /**
     * Return a typesafe field from {@link w_2} if present otherwise null.
     *
     * @param hint a {@link w_2} that maybe contains a typesafe field
     * @return null or a field from {@link w_2}
     */
    @ApiStatus.Internal
    public static Object getHint(w_2 hint) {
        // Every helper here reads and writes the same single key, so setHint replaces any previous
        // typed value.
        return hint.b(TYPE_CHECK_HINT);
    }

    /**
     * Adapts a HintConsumer to the failure handler's shape by dropping the class.
     */
    public static void acceptHint(final HintConsumer<Object> consumer, Object value, Class<?> ignoredClazz) {
        consumer.accept(value);
    }

    public static void ignoreHint(Object ignoredValue) {
        // Nothing to do here, it's ignored
    }

    /**
     * Logs the mismatch at debug level and does not throw.
     */
    public static void logHintFailure(h0_2 logger, Object received, Class<?> expected) {
        HintLogger.logTypeMismatch(expected, received, logger);
    }

    public static void ignoreHintFailure(final Object ignoredValue, final Class<?> ignoredClazz) {
        // Nothing to do here, it's ignored
    }

    /**
     * Ignores a hint when it matches the expected clazz. Otherwise, hands the stored value to the
     * consumer.
     *
     * @param hint a {@link w_2} that maybe contains a type-safe field
     * @param clazz Class that gives information about the expected hint
     * @param consumer a {@link HintConsumer} to receive the object stored into the {@link w_2}
     *     when it doesn't match
     * @param <T> Type of clazz param
     */
    @ApiStatus.Internal
    public static <T> void consumeHint(w_2 hint, Class<T> clazz, HintConsumer<Object> consumer) {
        // The roles are inverted on purpose: a matching value is ignored, and any other value,
        // including null, goes to the consumer.
        consumeHintOrElse(hint, clazz, SentryHints::ignoreHint, (value, expected) -> acceptHint(consumer, value, expected));
    }

    /**
     * Consumes a hint when it matches the expected clazz. Otherwise, does nothing.
     *
     * @param hint a {@link w_2} that maybe contains a type-safe field
     * @param clazz Class that gives information about the expected hint
     * @param consumer a {@link TypedHintConsumer} to receive the object stored into the {@link
     *     w_2}
     * @param <T> Type of clazz param
     */
    @ApiStatus.Internal
    public static <T> void consumeHintOrIgnore(
        w_2 hint, Class<T> clazz, TypedHintConsumer<T> consumer) {
        // A mismatch or a missing value is dropped silently.
        consumeHintOrElse(hint, clazz, consumer, SentryHints::ignoreHintFailure);
    }

    /**
     * Consumes a hint when it matches the expected clazz. Otherwise, will log using the logger with
     * a debug level.
     *
     * @param hint a {@link w_2} that maybe contains a type-safe field
     * @param clazz Class that gives information about the expected hint
     * @param logger {@link h0_2} to use when the type doesn't match.
     * @param consumer a {@link TypedHintConsumer} to receive the object stored into the {@link
     *     w_2}
     * @param <T> Type of clazz param
     */
    @ApiStatus.Internal
    public static <T> void consumeHintOrLog(w_2 hint,
        Class<T> clazz,
        h0_2 logger,
        TypedHintConsumer<T> consumer) {
        // The logger sees the received value's class, or "Hint" when the value is null.
        consumeHintOrElse(hint, clazz, consumer, (value, expected) -> logHintFailure(logger, value, expected));
    }

    /**
     * Set a typesafe hint into the {@link w_2}
     *
     * @param hint an Hint where to store the typesafe object
     * @param object a typesafe object to store
     */
    @ApiStatus.Internal
    public static void setHint(w_2 hint, Object object) {
        // Overwrites whatever typed value the hint held before.
        hint.e(TYPE_CHECK_HINT, object);
    }

    // True unless the hint is a cn.b_2 that is not also a cn.a_2.
    @ApiStatus.Internal
    public static boolean isRetryable(w_2 hint) {
        return !isHintOfType(hint, cn.b_2.class) || isHintOfType(hint, cn.a_2.class);
    }

    @FunctionalInterface
    public interface HintConsumer<T> {
        void accept(T value);
    }

    /** Consumer to use with {@link SentryHints#consumeHintOrElse} method. */
    @FunctionalInterface
    public interface TypedHintConsumer<T> {
        void accept(final T value);
    }

    /**
     * Function called when the {@link SentryHints#consumeHintOrElse} method fails to provide the
     * same type of clazz
     */
    @FunctionalInterface
    public interface HintFailureHandler {
        void onFailure(final Object typeUnsafeHint, final Class<?> expected);
    }
}
