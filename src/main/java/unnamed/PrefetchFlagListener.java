/*
 * Adds sdk_prefetch = true to a holder's extras only when built with prefetch set; writeBundle
 * writes nothing.
 */
package unnamed;

public final class PrefetchFlagListener implements BundleWriter {
    public final boolean prefetch;

    public PrefetchFlagListener(boolean prefetch) {
        this.prefetch = prefetch;
    }

    @Override
    public final void writeBundle(Object obj) {
    }

    @Override
    public final void writeExtras(Object obj) {
        // obj must be a BundleHolder, or the cast throws.
        BundleHolder host = (BundleHolder) obj;
        if (this.prefetch) {
            host.extras.putBoolean("sdk_prefetch", true);
        }
    }
}
