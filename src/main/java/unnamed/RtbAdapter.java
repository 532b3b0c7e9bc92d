package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * A bidding adapter as the ad service drives it: it is told the request URL, loads a native ad for
 * a slot with the bid response, and shows the full-screen formats it has loaded.
 */
public interface RtbAdapter extends IInterface {
    void setRequestUrl(String requestUrl) throws RemoteException;

    void loadNativeAd(String adSlotId, String bidResponse, ServiceRequest request, NativeAdInterface context,
                      IInterface callback, PlaybackCallback listener) throws RemoteException;

    void loadNativeAdWithOptions(String adSlotId, String bidResponse, ServiceRequest request, NativeAdInterface context,
                                 IInterface callback, PlaybackCallback listener, NativeAdOptionsParcel options)
            throws RemoteException;

    boolean showInterstitial(NativeAdInterface context) throws RemoteException;

    boolean showRewarded(NativeAdInterface context) throws RemoteException;

    boolean showAppOpen(NativeAdInterface context) throws RemoteException;
}
