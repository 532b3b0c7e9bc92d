package unnamed;

public final class UptimeWriter implements JsonCallback {
    public final long realtime;

    public UptimeWriter(long realtimeElapsedNanos) {
        realtime = realtimeElapsedNanos;
    }

    @Override
    public final void prepare(Object o) {
    }

    @Override
    public final void apply(Object o) {
        BundleHolder bundle = (BundleHolder) o;
        bundle.extras.putLong("cldut", realtime);
    }
}
