package unnamed;

public interface NativeAdProvider {

    Object getNativeAd();
}
