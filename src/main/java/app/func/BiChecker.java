/*
 * Two-argument predicate that reports whether a pair of values passes a test.
 */
package app.func;

public interface BiChecker<T1, T2> {
   boolean test(T1 first, T2 second);
}
