/*
 * An immutable holder that keeps a config proxy, a service bridge and an ad API together as one
 * value.
 */
package unnamed;

public final class ServiceComponents2 {

    public final RemoteConfigProxy primary;
    public final RemoteServiceBridge secondary;
    public final RemoteAdApi fallback;

    public ServiceComponents2(RemoteConfigProxy primary, RemoteServiceBridge secondary, RemoteAdApi fallback) {
        this.primary  = primary;
        this.secondary = secondary;
        this.fallback  = fallback;
    }
}
