package tasks;

/** Listener called when a {@link Task} completes successfully. */
public interface OnSuccessListener<TResult>
{
    /**
     * Called when the Task completes successfully.
     *
     * @param result The result of the Task.
     */
    void onSuccess(TResult result);
}
