package tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import taskimpl.ExecutorFactory;

/**
 * Provides {@link Executor} instances used for fulfilling {@link Task}s.
 */
public final class TaskExecutors
{
    public static ExecutorService getBackgroundExecutor()
    {
        return instance.backgroundExecutor;
    }

    /** An executor that runs inline when requested to execute work. */
    public static Executor getInlineExecutor()
    {
        return instance.inlineExecutor;
    }

    public static Executor getLightweightExecutor()
    {
        return instance.lightweightExecutor;
    }

    //region ------------------------------------------------------

    /** An executor that runs inline when requested to execute work. */
    public static final class InlineExecutor
        implements Executor
    {
        /**
         * Executes command immediately.
         *
         * @param command the runnable task to be executed
         * @throws NullPointerException if command is null
         */
        @Override
        public final void execute(Runnable command)
        {
            // The command runs on the caller's thread and finishes before execute returns.
            command.run();
        }

    } //\\- CLS -//\\

    //endregion ---------------------------------------------------


    public final ExecutorService backgroundExecutor = ExecutorFactory.background();

    public final Executor lightweightExecutor = ExecutorFactory.lightweight();

    /**
     * Unlike the other two executors, this one is built here rather than by ExecutorFactory.
     */
    public final Executor inlineExecutor = new InlineExecutor();

    /**
     * Created once when the class loads. Every static getter reads this instance's fields, so all
     * callers share the same executors.
     */
    public static final TaskExecutors instance = new TaskExecutors();

} //\\- CLS -//\\
