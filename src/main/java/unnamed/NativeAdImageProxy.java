package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * The remote side of a native ad's image (com.google.android.gms.ads.internal.formats.client.
 * INativeAdImage), which AdInterface.getAdChoices and the ad's image lists hand over as binders.
 */
public final class NativeAdImageProxy extends RemoteProxy implements AdChoices {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.formats.client.INativeAdImage";

    public NativeAdImageProxy(IBinder binder) {
        super(binder, DESCRIPTOR, 1);
    }

    /** The image behind binder: its local object when it is in this process, else a proxy. */
    public static AdChoices asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof AdChoices) {
            return (AdChoices) local;
        }
        return new NativeAdImageProxy(binder);
    }
}
