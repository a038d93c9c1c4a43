package app.work.tracking;

import androidx.work.impl.workers.ConstraintTrackingWorker;

/**
 * Runs under the worker's lock so the flag check and the follow-up action see one consistent
 * state.
 */
public class ConstraintTrackingRunnable
        implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final c.c.c.a.a.a_2 completer;

    public ConstraintTrackingRunnable(ConstraintTrackingWorker worker, c.c.c.a.a.a_2 completer) {
        this.worker = worker;
        this.completer = completer;
    }

    @Override
    public void run() {
        // Both branches hold worker.g, so no other holder of that lock can change h_2 between the
        // test and the call.
        synchronized (this.worker.g) {
            if (this.worker.h_2) {
                this.worker.b();
            } else {
                this.worker.i_2.l(this.completer);
            }
            return;
        }
    }
}
