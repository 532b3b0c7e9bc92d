package unnamed;

import android.os.IInterface;

/**
 * Stand-in for one of the Google Mobile Ads SDK's remote services (not served, not rebuilt): the
 * binder interface that ClientApiStub's transaction 16 (the service that runs H5 ads, which H5ClientModule gives) hands out. The stand-in graph
 * (BaseFactory.create) builds none and gives null, so no member is called on it.
 */
public interface H5AdsService extends IInterface {
}
