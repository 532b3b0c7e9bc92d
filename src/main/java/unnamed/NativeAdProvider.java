package unnamed;

public interface NativeAdProvider {

    Object getNativeAd();

    /** The provider as TrackerFactory reads it: the native ad. */
    default Object get() {
        return getNativeAd();
    }
}
