package unnamed;

/**
 * A type of the ad SDK's component graph (a stand-in for the SDK's interface): a binding that gives
 * its value when first asked (OptionalValue is one); L gives the value.
 */
public interface LazyBinding {
    Object L();
}
