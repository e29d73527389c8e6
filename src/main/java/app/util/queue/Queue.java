/*
 * Minimal queue contract of offer, poll, isEmpty and clear, with no size or capacity query.
 */
package app.util.queue;

public interface Queue<T> {
    boolean offer(final T value);

    boolean isEmpty();

    T poll();

    void clear();
}
