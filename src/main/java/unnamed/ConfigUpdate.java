package unnamed;

/**
 * Stand-in for the ad SDK's internals: the app's request configuration as the settings manager
 * takes it (StubAdsService.applySettings); SettingsParcel is how it travels across the binder.
 */
public abstract class ConfigUpdate implements OptionsParcel {
    /** The child-directed and under-age-of-consent tags of the app's RequestConfiguration. */
    public final int tagForChildDirectedTreatment;
    public final int tagForUnderAgeOfConsent;

    public ConfigUpdate(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
    }
}
