package app.util.queue;

public interface PredicateQueue<T> extends am.b_2<T> {

    /**
     * Reports whether this queue takes the given value.
     */
    boolean accepts(T value);
}
