package tasks;

/** Listener called when a {@link Task} is complete. */
public interface OnCompleteCallback<TResult> {

    /**
     * Called when the Task completes.
     */
    void onComplete(Task<TResult> task);
}
