package app.threading.executor;

import java.util.concurrent.Executor;

/**
 * An interface to define an executor that runs tasks on the main thread or on a background executor
 */
public interface TaskExecutor {
    /**
     * Gets an executor which will run the task on main thread
     */
    Executor getMainThreadExecutor();

    /**
     * Executes a task on an IO thread
     * @param command The task which needs to be executed on an IO thread
     */
    void executeOnDiskIO(Runnable command);

    /**
     * Gets an executor which runs task on an IO thread
     */
    Executor getDiskIOExecutor();

}
