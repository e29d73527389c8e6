/*
 * Abstract handle on asynchronous work that reports completion, success, cancellation, the result
 * or the exception. Success and failure listeners can be registered, optionally on an Executor,
 * and each registration returns the task for chaining.
 */
package tasks;

import java.util.concurrent.Executor;

public abstract class Task<TResult>
{

    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract boolean isSuccessful();

    public abstract boolean isComplete();

    public abstract boolean isCanceled();

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener);

    public abstract Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);

    public abstract Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener);

    /**
     * This method is not abstract. The base version always throws UnsupportedOperationException,
     * so it works only on subclasses that override it.
     */
    public Task<TResult> addOnCompleteListener(Executor executor, final OnCompleteCallback<TResult> callback) {
        throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
    }

} //\\- CLS -//\\
