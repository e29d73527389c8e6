/*
 * Single-argument function that converts one input value into one result.
 */
package app.func;

public interface Mapper<T, R> {
   R apply(T value);
}
