package tasks;

/** Listener called when a {@link Task} fails to complete successfully. */
public interface OnFailureListener
{
    /**
     * Called when the Task fails.
     */
    void onFailure(Exception e);
}
