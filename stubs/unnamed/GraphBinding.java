package unnamed;

/**
 * Stand-in for the ad SDK's internals: the SDK's provider type that is the common type of the
 * bindings that the graph's suppliers hold (its factories, BindingSupplier, and the providers they
 * are handed, CachedBinding); L gives the value.
 */
public interface GraphBinding extends GraphSource {
}
