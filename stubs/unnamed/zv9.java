package unnamed;

/**
 * Stand-in for the ad SDK's internals: the SDK's obfuscated provider type of that name, the most
 * general one of its component graph (what a supplier reads its inputs through); L gives the value.
 */
public interface zv9 {
    Object L();
}
