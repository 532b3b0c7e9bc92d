/*
 * Writes two crash-related counts into the bundle of a BundleHolder, plus a did_reset flag when a
 * store setting is enabled; writeExtras does nothing.
 */
package unnamed;

import android.os.BaseBundle;

public final class CrashCountsReporter implements BundleWriter {

   public final int sessionsWithoutFlags;
   public final int crashesWithoutFlags;

   public CrashCountsReporter(int sessionsWithoutFlags, int crashesWithoutFlags) {
      this.sessionsWithoutFlags = sessionsWithoutFlags;
      this.crashesWithoutFlags = crashesWithoutFlags;
   }

   @Override
   public final void writeExtras(Object obj) {
   }

    @Override
    public final void writeBundle(Object obj) {
        BaseBundle bundle = ((BundleHolder) obj).bundle;
        // A -1 in either count means nothing is written, not even did_reset; for example, (5, -1)
        // leaves the bundle unchanged.
        if (this.sessionsWithoutFlags != -1 && this.crashesWithoutFlags != -1) {
            bundle.putInt("sessions_without_flags", this.sessionsWithoutFlags);
            bundle.putInt("crashes_without_flags", this.crashesWithoutFlags);
            ServiceContainer container = ServiceContainer.instance;
            // did_reset is only ever put as true; when the store is disabled, the key stays
            // absent.
            if (StoreHolder.INSTANCE.tertiaryStore.enabled) {
                bundle.putBoolean("did_reset", true);
            }
        }
    }
}
