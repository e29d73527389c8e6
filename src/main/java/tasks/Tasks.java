/*
 * Static helpers built on a shared TaskHelper. They run a Callable as a Task on a given executor
 * or the shared background executor, and block on a Task until it finishes or a timeout passes.
 */
package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import taskimpl.TaskHelper;

/**
 * A task runner.
 */
public class Tasks
{

    public static <TResult> TResult await(Task<TResult> task, long timeout, TimeUnit unit)
        throws InterruptedException, ExecutionException, TimeoutException
    {
        // Blocking on the UI thread is rejected up front, before any listener is attached.
        TaskHelper.checkNotMainThread("await must not be called on the UI thread");
        // A task that is already complete skips the latch and goes straight to reading its result
        // or exception.
        if (!task.isComplete())
        {
            TaskHelper.AwaitListener listener = new TaskHelper.AwaitListener<>();
            // One listener is registered for both outcomes, so the latch opens on success or
            // failure. A false return from await means the timeout passed first.
            task.addOnSuccessListener(listener).addOnFailureListener(listener);
            if (!listener.latch.await(timeout, unit))
            {
                throw new TimeoutException("Timed out waiting for Task");
            }
        }
        // Returns the result of a successful task. Otherwise TaskHelper.getResultOrThrow turns the
        // failure into an exception.
        return TaskHelper.getResultOrThrow(task);
    }

    public static <TResult> Task<TResult> callOnExecutor(Executor executor, Callable<TResult> callable)
    {
        return taskHelper.call(executor, callable);
    }

    public static <TResult> Task<TResult> callInBackground(Callable<TResult> callable)
    {
        return taskHelper.call(TaskExecutors.getBackgroundExecutor(), callable);
    }


    public static TaskHelper taskHelper = new TaskHelper();

} //\\- CLS -//\\
