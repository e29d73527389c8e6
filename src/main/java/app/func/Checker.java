/*
 * Single-argument predicate that reports whether one value passes a test.
 */
package app.func;

public interface Checker<T> {
   boolean test(T value);
}
