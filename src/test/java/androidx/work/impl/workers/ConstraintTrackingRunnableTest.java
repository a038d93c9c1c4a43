/*
 * Runs a ConstraintTrackingRunnable against a worker built under Robolectric with empty input and
 * no tags, and checks what lands in the worker's future. With constraints marked unmet, the result
 * is retry even though the delegated future already holds success. With constraints met, the
 * worker ends with whatever the delegated future is given, including a result set after run() has
 * returned.
 */
package androidx.work.impl.workers;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ConstraintTrackingRunnableTest {
    private final ConstraintTrackingWorker worker = new ConstraintTrackingWorker(RuntimeEnvironment.getApplication(),
            new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.<String>emptyList(),
                    new WorkerParameters.RuntimeExtras(), 0, null, null, null, null, null));
    /**
     * Stands for the delegated work's result; each test completes it.
     */
    private final SettableFuture<ListenableWorker.Result> delegated = SettableFuture.create();

    @Test
    public void unmetConstraintsRetry() throws Exception {
        worker.mAreConstraintsUnmet = true;
        // Set before run, so retry is expected to win over an already available success.
        delegated.set(ListenableWorker.Result.success());
        new ConstraintTrackingRunnable(worker, delegated).run();
        assertEquals(ListenableWorker.Result.retry(), worker.mFuture.get());
    }

    @Test
    public void metConstraintsTakeTheDelegatedResult() throws Exception {
        new ConstraintTrackingRunnable(worker, delegated).run();
        // Completed only after run() has returned, so the runnable must pass on a result that
        // arrives later.
        delegated.set(ListenableWorker.Result.failure());
        assertEquals(ListenableWorker.Result.failure(), worker.mFuture.get());
    }
}
