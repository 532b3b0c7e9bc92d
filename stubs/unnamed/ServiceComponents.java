package unnamed;

/**
 * A stand-in for the ad SDK's per-ad module of its generated graph: IndexedSupplier (kind 1) hands
 * on its components. The SDK itself is not rebuilt.
 */
public final class ServiceComponents {
    public Object components;
}
