package unnamed;

import android.os.IBinder;

/** Stand-in for the ad SDK's internals: the client side of IAdLoaderBuilderCreator over a binder. */
public final class AdLoaderBuilderCreatorStub extends RemoteProxy {
    public AdLoaderBuilderCreatorStub(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
    }
}
