package unnamed;

/**
 * Stand-in for the ad SDK's internals: the SDK's provider type that is the most general one of its
 * component graph (what a supplier reads its inputs through); L gives the value.
 */
public interface GraphSource {
    Object L();
}
