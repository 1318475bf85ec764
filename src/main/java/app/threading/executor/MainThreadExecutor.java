package app.threading.executor;

import java.util.concurrent.Executor;

/**
 * A main thread executor which always executes on UI thread
 */
public class MainThreadExecutor implements Executor {

    public final HandlerTaskExecutor taskExecutor;

    public MainThreadExecutor(HandlerTaskExecutor taskExecutor){
        this.taskExecutor = taskExecutor;
    }

    /**
     * Always queued on the main looper; never runs inline, even when called there.
     */
    @Override
    public void execute(Runnable command) {
        taskExecutor.postToMainThread(command);
    }

}
