/*
 * Stub bound to the descriptor passed to its base class whose callbacks all have empty bodies, so
 * every event delivered to it is accepted and discarded.
 */
package unnamed;

public final class ClearcutStub extends ServiceStubBase {
    public ClearcutStub() {
        super("com.google.android.gms.gass.internal.clearcut.IGassClearcut");
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onData(byte[] data) {
    }

    @Override
    public final void onErrorCode(int errorCode) {
    }

    @Override
    public final void onStateChanged(int newState) {
    }

    @Override
    public final void onResultReady(ObjectWrapper wrapper, String value) {
    }

    @Override
    public final void onComplete() {
    }
}
