/*
 * Callback that consumes one value of type T and returns nothing.
 */
package app.func;

public interface Sink<T> {
   void accept(T value);
}
