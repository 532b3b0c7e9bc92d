package unnamed;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * The ad client's helpers that AdRequestFactory uses: the names of the ad classes whose loadAd
 * call starts a request (the ad SDK's public classes), and this device's id as test device ids
 * name it (the MD5 hash of the Android id, upper-case hex).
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
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = "emulator";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(androidId.getBytes());
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                hex.append(String.format(Locale.US, "%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
