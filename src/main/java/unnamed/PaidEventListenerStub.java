/*
 * Passes an interface descriptor string to its base, ignores every value given to
 * setCallbackResult and reports itself enabled.
 */
package unnamed;

public final class PaidEventListenerStub extends PaidEventListenerStubBase {

    public PaidEventListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }

    @Override
    public final void setCallbackResult(final ParcelableRecord adValue) {
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
