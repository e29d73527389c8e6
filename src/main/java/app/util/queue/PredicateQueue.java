/*
 * Reactive Streams Subscriber with an extra boolean accepts check per value.
 */
package app.util.queue;

import org.reactivestreams.Subscriber;

public interface PredicateQueue<T> extends Subscriber<T> {

    boolean accepts(T value);
}
