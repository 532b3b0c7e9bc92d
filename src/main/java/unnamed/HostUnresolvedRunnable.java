package unnamed;

/** Posted to the main thread when a host name did not resolve: tells the listener. */
public final class HostUnresolvedRunnable implements Runnable {
    public final HostLookupListener listener;

    public HostUnresolvedRunnable(HostLookupListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.onUnresolved();
    }
}
