package unnamed;

/**
 * Stand-in for the ad SDK's internals: a binding of its graph that HexCodec asks for the event
 * store's schema and hands on; it gives what its provider gives.
 */
public interface DependencySource extends DependencyProvider2 {
}
