/*
 * Runnable that zeroes a RevisionTracker's counter only if its revision still equals the value
 * captured at construction. A task created before the revision changed therefore leaves the
 * counter alone.
 */
package unnamed;

public final class ResetCounterTask implements Runnable {
    public final int expectedRevision;
    public final RevisionTracker state;

    public ResetCounterTask(int expectedRevision, RevisionTracker state) {
        this.expectedRevision = expectedRevision;
        this.state = state;
    }

    @Override
    public final void run() {
        RevisionTracker state = this.state;
        int currentRevision = state.revision;
        if (this.expectedRevision == currentRevision) {
            state.counter = 0;
        }
    }
}
