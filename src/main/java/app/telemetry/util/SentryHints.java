package app.telemetry.util;

import org.jetbrains.annotations.ApiStatus;

import io.sentry.ILogger;
import io.sentry.Hint;
import io.sentry.hints.Cached;
import io.sentry.hints.Retryable;

/**
 * Helper class that provides utility methods for Hints.
 */
@ApiStatus.Internal
public final class SentryHints {
    /** Used to identity a typeSafe hint. */
    private static final String TYPE_CHECK_HINT = "sentry:typeCheckHint";

    /**
     * Wraps an object into a new {@link Hint}.
     *
     * @param hint any object
     * @return a new {@link Hint} object that contains the {@code hint} object as value of its
     *     type-safe field
     */
    @ApiStatus.Internal
    public static Hint wrap(final Object hint) {
        // Always returns a fresh hint, even when the wrapped object is null.
        final Hint newHint = new Hint();
        setHint(newHint, hint);
        return newHint;
    }

    /**
     * Checks if a hint is of the expected type
     *
     * @param hint the {@link Hint} holding the value to verify
     * @param clazz class type of the expected type to verify
     * @return true if the type of the hint is the same of clazz. False otherwise
     */
    @ApiStatus.Internal
    public static boolean isHintOfType(Hint hint, Class<?> clazz) {
        // A missing or null stored value never matches, because isInstance returns false for null.
        return clazz.isInstance(getHint(hint));
    }

    /**
     * Invokes the given consumer with the value of a type-safe field inside a {@link Hint} if it
     * is not null and matches the expected type.
     *
     * <p>Otherwise invokes the given orElse {@link HintFailureHandler}.
     *
     * @param hint a {@link Hint} that maybe contains a type-safe field
     * @param clazz Class that gives information about the expected hint
     * @param consumer a {@link TypedHintConsumer} to receive the object stored into the {@link
     *     Hint}
     * @param orElse An {@link HintFailureHandler} that is called in case type mismatch
     * @param <T> Type of clazz param
     */
    @ApiStatus.Internal
    public static <T> void consumeHintOrElse(
        Hint hint,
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
     * Return a typesafe field from {@link Hint} if present otherwise null.
     *
     * @param hint a {@link Hint} that maybe contains a typesafe field
     * @return null or a field from {@link Hint}
     */
    @ApiStatus.Internal
    public static Object getHint(Hint hint) {
        // Every helper here reads and writes the same single key, so setHint replaces any previous
        // typed value.
        return hint.get(TYPE_CHECK_HINT);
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
    public static void logHintFailure(ILogger logger, Object received, Class<?> expected) {
        HintLogger.logTypeMismatch(expected, received, logger);
    }

    public static void ignoreHintFailure(final Object ignoredValue, final Class<?> ignoredClazz) {
        // Nothing to do here, it's ignored
    }

    /**
     * Ignores a hint when it matches the expected clazz. Otherwise, hands the stored value to the
     * consumer.
     *
     * @param hint a {@link Hint} that maybe contains a type-safe field
     * @param clazz Class that gives information about the expected hint
     * @param consumer a {@link HintConsumer} to receive the object stored into the {@link Hint}
     *     when it doesn't match
     * @param <T> Type of clazz param
     */
    @ApiStatus.Internal
    public static <T> void consumeHint(Hint hint, Class<T> clazz, HintConsumer<Object> consumer) {
        // The roles are inverted on purpose: a matching value is ignored, and any other value,
        // including null, goes to the consumer.
        consumeHintOrElse(hint, clazz, SentryHints::ignoreHint, (value, expected) -> acceptHint(consumer, value, expected));
    }

    /**
     * Consumes a hint when it matches the expected clazz. Otherwise, does nothing.
     *
     * @param hint a {@link Hint} that maybe contains a type-safe field
     * @param clazz Class that gives information about the expected hint
     * @param consumer a {@link TypedHintConsumer} to receive the object stored into the {@link
     *     Hint}
     * @param <T> Type of clazz param
     */
    @ApiStatus.Internal
    public static <T> void consumeHintOrIgnore(
        Hint hint, Class<T> clazz, TypedHintConsumer<T> consumer) {
        // A mismatch or a missing value is dropped silently.
        consumeHintOrElse(hint, clazz, consumer, SentryHints::ignoreHintFailure);
    }

    /**
     * Consumes a hint when it matches the expected clazz. Otherwise, will log using the logger with
     * a debug level.
     *
     * @param hint a {@link Hint} that maybe contains a type-safe field
     * @param clazz Class that gives information about the expected hint
     * @param logger {@link ILogger} to use when the type doesn't match.
     * @param consumer a {@link TypedHintConsumer} to receive the object stored into the {@link
     *     Hint}
     * @param <T> Type of clazz param
     */
    @ApiStatus.Internal
    public static <T> void consumeHintOrLog(Hint hint,
        Class<T> clazz,
        ILogger logger,
        TypedHintConsumer<T> consumer) {
        // The logger sees the received value's class, or "Hint" when the value is null.
        consumeHintOrElse(hint, clazz, consumer, (value, expected) -> logHintFailure(logger, value, expected));
    }

    /**
     * Set a typesafe hint into the {@link Hint}
     *
     * @param hint an Hint where to store the typesafe object
     * @param object a typesafe object to store
     */
    @ApiStatus.Internal
    public static void setHint(Hint hint, Object object) {
        // Overwrites whatever typed value the hint held before.
        hint.set(TYPE_CHECK_HINT, object);
    }

    // True unless the hint is a Cached that is not also a Retryable.
    @ApiStatus.Internal
    public static boolean isRetryable(Hint hint) {
        return !isHintOfType(hint, Cached.class) || isHintOfType(hint, Retryable.class);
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
