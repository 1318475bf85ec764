/*
 * Checks two rules of HandlerTaskExecutor. Main-thread work is posted to the main looper rather
 * than run in the caller. Disk I/O tasks run one at a time, in the order they were submitted, even
 * when the backing executor has several threads.
 */
package app.threading.executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandlerTaskExecutorTest {

    @Test
    public void mainThreadWorkWaitsForTheMainLooper() {
        List<Thread> ranOn = new CopyOnWriteArrayList<>();
        // Runnable::run is only the background executor; the main-thread executor must still
        // defer, which the empty-list check before idle() confirms.
        new HandlerTaskExecutor(Runnable::run).getMainThreadExecutor().execute(() -> ranOn.add(Thread.currentThread()));
        assertTrue("ran inline on the main thread", ranOn.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Looper.getMainLooper().getThread()), ranOn);
    }

    @Test
    public void diskIoRunsOneTaskAfterAnother() throws Exception {
        // With four pool threads all four tasks could run together, so a maxRunning of 1 shows
        // that the executor itself runs them one after another.
        ExecutorService pool = Executors.newFixedThreadPool(4);
        HandlerTaskExecutor executor = new HandlerTaskExecutor(pool);
        List<Integer> order = new CopyOnWriteArrayList<>();
        AtomicInteger running = new AtomicInteger(), maxRunning = new AtomicInteger();
        CountDownLatch done = new CountDownLatch(4);
        for (int i = 0; i < 4; i++) {
            int n = i;
            executor.executeOnDiskIO(() -> {
                // Records the highest number of tasks inside this body at the same time; the 20 ms
                // sleep widens the window in which any overlap would show.
                maxRunning.accumulateAndGet(running.incrementAndGet(), Math::max);
                try { Thread.sleep(20); } catch (InterruptedException ignored) { }
                order.add(n);
                running.decrementAndGet();
                done.countDown();
            });
        }
        // Waits up to 5 s for all four countDown calls, so the asserts below see every task's
        // result.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        pool.shutdown();
        // Expecting 0, 1, 2, 3 checks submission order; CopyOnWriteArrayList keeps adds from
        // different pool threads consistent.
        assertEquals(List.of(0, 1, 2, 3), order);
        assertEquals(1, maxRunning.get());
    }
}
