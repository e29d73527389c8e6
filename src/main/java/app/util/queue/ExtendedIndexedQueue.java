package app.util.queue;

import org.reactivestreams.Subscription;

/**
 * Combines indexed queue access with the Subscription contract.
 */
public interface ExtendedIndexedQueue<T> extends IndexedQueue<T>, Subscription {}
