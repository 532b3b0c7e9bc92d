package unnamed;

import android.app.Activity;

/**
 * Shows a full-screen ad of a format over an activity through the app's ad provider
 * (AdsManager.provider), as the main activity does on resume: only when the configuration enables
 * the format's slot and the shared slot.
 */
public final class AdDisplay {
    public static final AdDisplay instance = new AdDisplay();

    private AdDisplay() {
    }

    /** True when an ad was shown. */
    public static boolean show(AdFormat format, Activity activity) {
        AdType type;
        int slot;
        if (format == AdFormat.Interstitial) {
            type = AdType.Interstitial;
            slot = AdConfig.interstitialSlot;
        } else if (format == AdFormat.AppOpen) {
            type = AdType.AppOpen;
            slot = AdConfig.appOpenSlot;
        } else {
            return false;
        }
        AdConfig config = AdsManager.config;
        return config != null && config.isEnabled(slot) && config.isEnabled(AdConfig.sharedSlot)
                && AdsManager.provider.show(type, activity, new AdRequest(type, 0, config));
    }
}
