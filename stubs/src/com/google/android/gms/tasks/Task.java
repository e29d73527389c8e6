package com.google.android.gms.tasks;

/**
 * Stand-in for Google Play services' Task (play-services-tasks), as the Firebase and ML Kit
 * stand-ins hand it back: a task that is already complete, with a result or an exception. Each
 * listener added runs at once, on the caller's thread.
 */
public final class Task<TResult> {

  public interface OnCompleteListener<TResult> { void onComplete(Task<TResult> task); }

  public interface OnSuccessListener<TResult> { void onSuccess(TResult result); }

  public interface OnFailureListener { void onFailure(Exception e); }

  private final TResult result;
  private final Exception exception;

  Task(TResult result, Exception exception) {
    this.result = result;
    this.exception = exception;
  }

  public boolean isSuccessful() {
    return exception == null;
  }

  public TResult getResult() {
    if (exception != null) throw new IllegalStateException("The task failed", exception);
    return result;
  }

  public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
    listener.onComplete(this);
    return this;
  }

  public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
    if (exception == null) listener.onSuccess(result);
    return this;
  }

  public Task<TResult> addOnFailureListener(OnFailureListener listener) {
    if (exception != null) listener.onFailure(exception);
    return this;
  }
}
