package unnamed;

/**
 * Stand-in for the ad SDK's internals: the SDK's obfuscated provider type of that name, the common
 * type of the bindings that the graph's suppliers hold (its factories, sv9, and the providers they
 * are handed, rv9); L gives the value.
 */
public interface wv9 extends zv9 {
}
