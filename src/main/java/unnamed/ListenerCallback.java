package unnamed;

/**
 * Runs one job, selected by kind, when the future it listens to completes. Kind 4: a remote-service
 * task (ConnectionCallbacks2) has its answer, so its client lets go of the service.
 */
public final class ListenerCallback implements Runnable {
    public final int kind;
    public final Object target;

    public ListenerCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ((ConnectionCallbacks2) target).disconnect();
            return;
        }
        throw new IllegalStateException("no job of kind " + kind);
    }
}
