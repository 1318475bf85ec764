/*
 * Checks, under Robolectric, how ConstraintCheckRunnable settles the mFuture of a
 * ConstraintTrackingWorker. With mAreConstraintsUnmet set, the future becomes Result.retry() right
 * away. Otherwise it stays pending until the delegate future given to the runnable completes, and
 * then takes that exact result.
 */
package androidx.work.impl.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.work.Data;
import androidx.work.ListenableWorker.Result;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConstraintCheckRunnableTest {

    static ConstraintTrackingWorker worker() {
        // Builds a bare worker with a random id, empty input and tags, and run attempt 0. Using
        // Runnable::run as the executor means any task handed to it runs at once on the calling
        // thread.
        return new ConstraintTrackingWorker(RuntimeEnvironment.getApplication(), new WorkerParameters(UUID.randomUUID(),
                Data.EMPTY, Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null));
    }

    @Test
    public void unmetConstraintsRetryElseTheDelegateResultIsTaken() throws Exception {
        ConstraintTrackingWorker unmet = worker();
        unmet.mAreConstraintsUnmet = true;
        new ConstraintCheckRunnable(unmet, SettableFuture.create()).run();
        // Calling get with a one-second limit fails the test with a TimeoutException instead of
        // hanging if the future is never set.
        assertEquals(Result.retry(), unmet.mFuture.get(1, TimeUnit.SECONDS));

        ConstraintTrackingWorker met = worker();
        SettableFuture<Result> delegate = SettableFuture.create();
        new ConstraintCheckRunnable(met, delegate).run();
        // The delegate is not set yet, so the future must still be pending; this rules out the
        // worker finishing early instead of forwarding.
        assertFalse(met.mFuture.isDone());
        Result success = Result.success(new Data.Builder().putString("k", "v").build());
        delegate.set(success);
        assertEquals(success, met.mFuture.get(1, TimeUnit.SECONDS));
    }
}
