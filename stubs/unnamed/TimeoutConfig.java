package unnamed;

/**
 * An ad SDK service type that the ad components' graph hands on (a stand-in: the SDK's service is
 * not rebuilt here).
 */
public class TimeoutConfig {
}
