/*
 * Builds the list of native ad images at construction by asking a remote service for its signals.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Iterator;

public final class NativeImageList extends NativeAd.a {

    public final ArrayList images = new ArrayList();

    public NativeImageList(AppSetIdService service) {
        // The app-set ID result is discarded, and a RemoteException here is only logged, so the
        // signal fetch below still runs.
        try {
            service.getAppSetId();
        } catch (RemoteException e) {
            AdsLogBase.debug("", e);
        }

        try {
            ArrayList signals = service.getSignals();
            Iterator iterator = signals.iterator();

            while (iterator.hasNext()) {
                Object obj = iterator.next();
                AdChoices image = null;
                // Only binder entries are turned into images through
                // NativeAdImageProxy.asInterface; other objects and null proxies are skipped.
                if (obj instanceof IBinder) {
                    IBinder binder = (IBinder) obj;
                    image = NativeAdImageProxy.asInterface(binder);
                }
                if (image != null) {
                    images.add(new NativeImage(image));
                }
            }
        } catch (RemoteException e) {
            AdsLogBase.debug("", e);
        }
    }
}
