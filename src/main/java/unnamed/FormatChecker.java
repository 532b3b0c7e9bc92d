/*
 * Checks whether an integer is a known ad format code by mapping it to an AdFormat constant and
 * reporting whether one matched.
 */
package unnamed;

public final class FormatChecker implements IntValidator {
    public static final FormatChecker INSTANCE = new FormatChecker();

    @Override
    public final boolean isValid(int i) {
        AdFormat format;
        // Codes 0 through 11 each map to one constant, and anything else maps to null. For
        // example, isValid(7) gives REWARD_BASED_VIDEO_AD and returns true, while isValid(12) or
        // isValid(-1) return false.
        switch (i) {
            case 0:
                format = AdFormat.AD_INITIATER_UNSPECIFIED;
                break;
            case 1:
                format = AdFormat.BANNER;
                break;
            case 2:
                format = AdFormat.DFP_BANNER;
                break;
            case 3:
                format = AdFormat.INTERSTITIAL;
                break;
            case 4:
                format = AdFormat.DFP_INTERSTITIAL;
                break;
            case 5:
                format = AdFormat.NATIVE_EXPRESS;
                break;
            case 6:
                format = AdFormat.AD_LOADER;
                break;
            case 7:
                format = AdFormat.REWARD_BASED_VIDEO_AD;
                break;
            case 8:
                format = AdFormat.BANNER_SEARCH_ADS;
                break;
            case 9:
                format = AdFormat.GOOGLE_MOBILE_ADS_SDK_ADAPTER;
                break;
            case 10:
                format = AdFormat.APP_OPEN;
                break;
            case 11:
                format = AdFormat.REWARDED_INTERSTITIAL;
                break;
            default:
                format = null;
                break;
        }
        // Only the match matters here; the chosen constant is not returned.
        return format != null;
    }
}
