package unnamed;

/** Stand-in for the ad SDK's internals: the mediation adapter creator under the name MobileAdsSettingsProxy sends it by. */
public interface ConfigListener extends MediationAdapterService {
}
