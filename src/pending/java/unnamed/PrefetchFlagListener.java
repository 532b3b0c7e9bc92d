package unnamed;

public final class PrefetchFlagListener implements JsonCallback {
    public final boolean prefetch;

    public PrefetchFlagListener(boolean prefetch) {
        this.prefetch = prefetch;
    }

    @Override
    public final void prepare(Object obj) {
    }

    @Override
    public final void apply(Object obj) {
        ClientSignalHost host = (ClientSignalHost) obj;
        // Only a true flag writes sdk_prefetch; false leaves extras untouched rather than storing
        // false.
        if (this.prefetch) {
            host.extras.putBoolean("sdk_prefetch", true);
        }
    }
}
