/*
 * Queue variant that redeclares poll and adds no further members.
 */
package app.util.queue;

public interface PollableQueue<T> extends Queue<T> {

    @Override
    T poll();
}
