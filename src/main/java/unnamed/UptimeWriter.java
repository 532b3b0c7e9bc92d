/*
 * Adds the stored realtime value to a bundle's extras under the key cldut; writeBundle does
 * nothing.
 */
package unnamed;

public final class UptimeWriter implements BundleWriter {
    public final long realtime;

    public UptimeWriter(long realtimeElapsedNanos) {
        realtime = realtimeElapsedNanos;
    }

    @Override
    public final void writeBundle(Object o) {
    }

    @Override
    public final void writeExtras(Object o) {
        BundleHolder bundle = (BundleHolder) o;
        bundle.extras.putLong("cldut", realtime);
    }
}
