package unnamed;

/**
 * The receiving side of a mediation adapter's listener (PlaybackCallback) in this process: its
 * events are called directly on the object, so no transaction is dispatched here.
 */
public abstract class AdListenerStub extends RemoteStub implements PlaybackCallback {
    public AdListenerStub() {
        super("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
    }
}
