package unnamed;

/** Stand-in for the ad SDK's internals: InitializationCallback under the name MobileAdsSettingsProxy sends it by. */
public interface SettingsListener extends InitializationCallback {
}
