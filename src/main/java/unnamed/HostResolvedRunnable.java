package unnamed;

/** Posted to the main thread once a host name resolved: tells the listener. */
public final class HostResolvedRunnable implements Runnable {
    public final HostLookupListener listener;

    public HostResolvedRunnable(HostLookupListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.onResolved();
    }
}
