/*
 * Queue that also maps a slot number to an element index through elementIndex.
 */
package app.util.queue;

public interface IndexedQueue<T> extends Queue<T> {

    int elementIndex(final int slot);
}
