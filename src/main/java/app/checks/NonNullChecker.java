package app.checks;

import java.util.Objects;

/**
 * Delegates to Objects.requireNonNull, so a null argument throws NullPointerException with no
 * message.
 */
public final class NonNullChecker {

    /**
     * Checks that the specified object reference is not {@code null}.
     *
     * @param <T>          the type of the reference
     * @param objectToTest the object reference to check for nullity
     * @return {@code objectToTest} if not {@code null}
     * @throws NullPointerException if {@code objectToTest} is {@code null}
     */
    public static <T> T requireNonNull(T objectToTest) {
        return Objects.requireNonNull(objectToTest);
    }
}
