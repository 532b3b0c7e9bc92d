package unnamed;

/**
 * Stand-in for the ad SDK's mediation adapter creator that AdLoader.Builder hands to the ad manager
 * (the ad SDK is not served): it knows no mediation adapter, so every adapter asked for is absent
 * and none is valid or ready.
 */
public final class Callbacks extends AdapterCreatorStub {
    public Callbacks() {
        super("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
    }

    @Override
    public RemoteSessionService getMediationAdapter(String className) {
        return null;
    }

    @Override
    public boolean isAdapterValid(String className) {
        return false;
    }

    @Override
    public RtbAdapter getRtbAdapter(String className) {
        return null;
    }

    @Override
    public boolean isAdapterReady(String className) {
        return false;
    }

    /** Told a yes/no answer (DispatchFunction kind 3 answers whether a category is switched on). */
    public interface Listener {
        void onResult(boolean result);
    }
}
