package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The remote side of a native ad's media content (com.google.android.gms.ads.internal.formats.
 * client.IMediaContent, whose local side is VideoControllerStub): code 4 answers its current image.
 */
public final class MediaContentProxy extends RemoteProxy implements IStatsProvider {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.formats.client.IMediaContent";

    public MediaContentProxy(IBinder binder) {
        super(binder, DESCRIPTOR, 1);
    }

    /** The media content behind binder: its local object when it is in this process, else a proxy. */
    public static IStatsProvider asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof IStatsProvider) {
            return (IStatsProvider) local;
        }
        return new MediaContentProxy(binder);
    }

    @Override
    public final NativeAdInterface getStats() throws RemoteException {
        Parcel reply = transactForResult(newRequest(), 4);
        NativeAdInterface image = NativeAdInterface.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return image;
    }
}
