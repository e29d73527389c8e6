/*
 * Callback that consumes a primitive long value and returns nothing.
 */
package app.func;

public interface LongSink {
   void accept(long value);
}
