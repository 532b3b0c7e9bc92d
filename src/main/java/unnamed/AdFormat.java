package unnamed;

/**
 * The formats an ad is loaded and shown in; their order gives the ordinals that parcels carry. The
 * request-initiator codes that FormatChecker accepts follow them.
 */
public enum AdFormat {
    Banner,
    Interstitial,
    Rewarded,
    RewardedInterstitial,
    Native,
    AppOpen,

    AD_INITIATER_UNSPECIFIED,
    BANNER,
    DFP_BANNER,
    INTERSTITIAL,
    DFP_INTERSTITIAL,
    NATIVE_EXPRESS,
    AD_LOADER,
    REWARD_BASED_VIDEO_AD,
    BANNER_SEARCH_ADS,
    GOOGLE_MOBILE_ADS_SDK_ADAPTER,
    APP_OPEN,
    REWARDED_INTERSTITIAL
}
