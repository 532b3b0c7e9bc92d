package unnamed;

/** Stand-in for the ad SDK's internals: the ad components' config store (AppComponents keeps it; nothing reads it). */
public final class ConfigStore {
}
