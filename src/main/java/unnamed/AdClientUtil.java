package unnamed;

import android.content.Context;

/**
 * The ad client's helpers that AdRequestFactory uses: the names of the ad classes whose loadAd
 * call starts a request (the ad SDK's public classes), and this device's id as test device ids
 * name it (DeviceIdUtil's hashed id).
 */
public final class AdClientUtil {
    public static final String adLoaderClass = "com.google.android.gms.ads.AdLoader";
    public static final String adViewClass = "com.google.android.gms.ads.BaseAdView";
    public static final String interstitialClass = "com.google.android.gms.ads.interstitial.InterstitialAd";
    public static final String rewardedClass = "com.google.android.gms.ads.rewarded.RewardedAd";
    public static final String appOpenClass = "com.google.android.gms.ads.appopen.AppOpenAd";
    public static final String nativeAdClass = "com.google.android.gms.ads.nativead.NativeAd";

    private AdClientUtil() {
    }

    public static String getDeviceId(Context context) {
        return DeviceIdUtil.getHashedId(context);
    }
}
