package taskimpl;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Builds the shared executors of {@link tasks.TaskExecutors}. Their threads are daemons, so they
 * never keep the process alive.
 */
public final class ExecutorFactory {

    /** Grows with the work given to it, for blocking calls. */
    public static ExecutorService background() {
        return Executors.newCachedThreadPool(daemon("task-background"));
    }

    /** One thread per processor, for short non-blocking work. */
    public static Executor lightweight() {
        return Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors(), daemon("task-lightweight"));
    }

    private static ThreadFactory daemon(String name) {
        return runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        };
    }
}
