/*
 * Binder client proxy. Each method fills a request parcel from newRequest, transacts with a fixed
 * code (4 for the template id, 10 for the visibility check, 9 for the media view) and reads the
 * reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class NativeCustomTemplateAdProxy extends RemoteProxy implements CustomTemplateAdInterface {
    public NativeCustomTemplateAdProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd", 1);
    }

    @Override
    public final String getCustomTemplateId() throws RemoteException {
        Parcel transactForResult = transactForResult(newRequest(), 4);
        String readString = transactForResult.readString();
        // The reply parcel is recycled only after its string has been read.
        transactForResult.recycle();
        return readString;
    }

    @Override
    public final boolean isViewVisible(NativeAdInterface nativeAdInterface) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelUtils.writeInterface(newRequest, nativeAdInterface);
        Parcel transactForResult = transactForResult(newRequest, 10);
        // A nonzero int in the reply means true.
        boolean z = transactForResult.readInt() != 0;
        transactForResult.recycle();
        return z;
    }

    @Override
    public final NativeAdInterface getMediaView() throws RemoteException {
        return Fallback.readInterface(transactForResult(newRequest(), 9));
    }
}
