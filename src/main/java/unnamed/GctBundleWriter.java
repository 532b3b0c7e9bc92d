/*
 * Writes a stored gct string into a BundleHolder. writeExtras puts it in the holder's extras, and
 * writeBundle puts it in the holder's bundle, adding a de entry of "1" when the debug flag is set.
 */
package unnamed;

import android.os.BaseBundle;

public final class GctBundleWriter implements BundleWriter {
    public final boolean debugFlag;
    public final String gctValue;

    public GctBundleWriter(String gctValue, boolean debugFlag) {
        this.gctValue = gctValue;
        this.debugFlag = debugFlag;
    }

    @Override
    public void writeExtras(Object target) {
        ((BundleHolder) target).extras.putString("gct", this.gctValue);
    }

    /**
     * Unlike writeExtras, this writes to the bundle, not the extras.
     */
    @Override
    public void writeBundle(Object target) {
        BaseBundle bundle = ((BundleHolder) target).bundle;
        bundle.putString("gct", this.gctValue);
        // When the flag is false no de entry is written at all, rather than a "0".
        if (this.debugFlag) {
            bundle.putString("de", "1");
        }
    }
}
