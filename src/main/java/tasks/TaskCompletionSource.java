/*
 * Producer side of a task. setResult and setException complete the one TaskImpl it owns, and
 * getTask exposes that same task to consumers.
 */
package tasks;

import taskimpl.TaskImpl;

public class TaskCompletionSource<TResult>
{

    public void setException(Exception e)
    {
        this.task.setException(e);
    }

    public void setResult(TResult result)
    {
        this.task.setResult(result);
    }

    public Task<TResult> getTask()
    {
        return this.task;
    }

    public final TaskImpl<TResult> task = new TaskImpl<>();

} //\\- CLS -//\\
