/*
 * Writes the stored request id under the "request_id" key, into a BundleHolder's extras or into
 * its bundle; for type 2 the bundle form also stores the integer 1.
 */
package unnamed;

import android.os.BaseBundle;

public final class RequestIdSetter implements BundleWriter {

    public final int type;
    public final String requestId;

    public RequestIdSetter(String requestId, int type) {
        this.requestId = requestId;
        this.type = type;
    }

    @Override
    public void writeExtras(Object bundleHolder) {
        ((BundleHolder) bundleHolder).extras.putString("request_id", requestId);
    }

    @Override
    public void writeBundle(Object bundleHolder) {
        // Both methods cast their argument to BundleHolder, so any other object fails with
        // ClassCastException.
        BaseBundle bundle = ((BundleHolder) bundleHolder).bundle;
        bundle.putString("request_id", requestId);
        if (type == 2) {
            bundle.putInt("", 1);
        }
    }
}
