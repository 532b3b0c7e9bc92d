package unnamed;

/**
 * Stand-in for the ad SDK's internals: the error callback of an ad's listener set (the fourth of
 * the set DelegatingListener3 forwards, beside StateListener, BundleListener and DisplayListener):
 * an error code and the guid of the ad it concerns.
 */
public interface ErrorListener {
    void onError(String errorCode, String guid);
}
