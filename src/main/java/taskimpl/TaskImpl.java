/*
 * Keeps the outcome and the pending listeners behind one lock. setResult or setException fills the
 * outcome once, and a second completion throws IllegalStateException. Each listener is wrapped so
 * that it posts its action to its executor, and each action reads the outcome when it runs.
 * Success listeners therefore do nothing on failure, and failure listeners do nothing on success.
 */
package taskimpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import tasks.OnCompleteCallback;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.Task;
import tasks.TaskExecutors;

/**
 * The task a {@link tasks.TaskCompletionSource} completes once. Listeners added before completion
 * wait for it; listeners added after run at once. Each runs on its own executor, the inline one
 * when none is given.
 */
public final class TaskImpl<TResult> extends Task<TResult> {
    private final Object lock = new Object();
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    public void setResult(TResult result) {
        complete(result, null);
    }

    public void setException(Exception e) {
        complete(null, e);
    }

    private void complete(TResult result, Exception e) {
        List<Runnable> waiting;
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = e;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        // These run outside the lock, so a slow or blocking executor does not hold it. The copy
        // made inside the lock means a listener added from now on finds complete set and
        // dispatches itself.
        for (Runnable listener : waiting) {
            listener.run();
        }
    }

    private Task<TResult> addListener(Executor executor, Runnable action) {
        Runnable dispatch = () -> executor.execute(action);
        synchronized (lock) {
            if (!complete) {
                listeners.add(dispatch);
                return this;
            }
        }
        // A listener is either queued before completion and run by complete(), or it sees complete
        // here and runs at once, never both.
        dispatch.run();
        return this;
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isCanceled() {
        // This task has no cancel path, so it only ends in success or failure.
        return false;
    }

    @Override
    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        return addOnSuccessListener(TaskExecutors.getInlineExecutor(), listener);
    }

    @Override
    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<TResult> listener) {
        return addListener(executor, () -> {
            // This is checked when the action runs, not when it is added. By then the task is
            // complete, so this is false only on failure.
            if (isSuccessful()) {
                listener.onSuccess(getResult());
            }
        });
    }

    @Override
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.getInlineExecutor(), listener);
    }

    @Override
    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return addListener(executor, () -> {
            Exception e = getException();
            if (e != null) {
                listener.onFailure(e);
            }
        });
    }

    @Override
    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteCallback<TResult> callback) {
        return addListener(executor, () -> callback.onComplete(this));
    }
}
