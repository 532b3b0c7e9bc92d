package unnamed;

/**
 * A type of the ad SDK's component graph (a stand-in for the SDK's interface): a provider of one
 * binding (the generated factories and suppliers implement it); L gives the value.
 */
public interface BindingSupplier extends GraphBinding {
    Object L();
}
