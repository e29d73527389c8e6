/*
 * Two-argument function that maps a pair of inputs to one result.
 */
package app.func;

public interface BiMapper<T1, T2, R> {
   R apply(T1 first, T2 second);
}
