package unnamed;

import android.os.IInterface;

/**
 * Stand-in for the Google Mobile Ads SDK's H5 ads event listener binder interface
 * (com.google.android.gms.ads.internal.h5.client.IH5AdsEventListener; the SDK is not served): the
 * client API reads it from its transaction 16; no H5 ad runs here, so no event is sent to it.
 */
public interface H5AdsEventListener extends IInterface {
}
