package unnamed;

/**
 * A module of the ad SDK's component graph (a stand-in for the SDK's module object): the
 * components create it and keep it; it holds no state of its own.
 */
public final class SettingsHolder {
}
