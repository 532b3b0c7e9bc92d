/*
 * Stand-in for a part of the Google Mobile Ads SDK, which is not served here: ads are not rebuilt,
 * and this plain stand-in only lets MobileAds run without an ad service.
 */
package v7;

import a8.PreloadCallbackStub;

import android.content.Context;
import android.os.RemoteException;

import java.util.List;

public final class PreloadServiceProvider {
    private PreloadServiceProvider() {
    }

    public static PreloadServiceProvider a(Context context) {
        return new PreloadServiceProvider();
    }

    /** Starts preloading; without an ad service the call fails as a lost remote call does. */
    public void t3(List requests, PreloadCallbackStub callback) throws RemoteException {
        throw new RemoteException("No ad service to preload " + requests.size() + " ad requests");
    }
}
