package app.util.queue;

/**
 * Combines indexed queue access with the ns.c_2 contract.
 */
public interface ExtendedIndexedQueue<T> extends IndexedQueue<T>, ns.c_2 {}
