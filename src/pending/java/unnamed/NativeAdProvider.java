package unnamed;

public interface NativeAdProvider {

    NativeAdResult getNativeAd();
}
