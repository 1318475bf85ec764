/*
 * Routes work to two places. Main-thread tasks are posted to a Handler on the main Looper, either
 * directly or through the MainThreadExecutor built around this object. Disk tasks go through a
 * SerialExecutor wrapped around the executor given to the constructor.
 */
package app.threading.executor;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.SerialExecutor;

import java.util.concurrent.Executor;

public class HandlerTaskExecutor implements TaskExecutor {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Passing this while fields are still being set up works because mainHandler is declared
     * first, so it already exists when any command is posted.
     */
    public final Executor mainExecutor = new MainThreadExecutor(this);

    public final Executor diskExecutor;

    public HandlerTaskExecutor(Executor ioExecutor) {
        // SerialExecutor runs the queued commands one at a time, in the order they were submitted,
        // on ioExecutor.
        diskExecutor = new SerialExecutor(ioExecutor);
    }

    @Override
    public Executor getMainThreadExecutor() {
        return mainExecutor;
    }

    public void postToMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    @Override
    public void executeOnDiskIO(Runnable command) {
        diskExecutor.execute(command);
    }

    @Override
    public Executor getDiskIOExecutor() {
        return diskExecutor;
    }
}
