/*
 * Adapts a ReleaseTarget to Releasable2 by calling release each time run is invoked.
 */
package unnamed;

public final class RunnableAdapter implements Releasable2 {
    public final ReleaseTarget callback;

    public RunnableAdapter(ReleaseTarget callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.release();
    }
}
