package unnamed;

/**
 * A provider type of the ad SDK's component graph (a stand-in for the SDK's interface): a binding
 * that builds its value in provide (SwitchingProvider is one), and so answers the graph's get too.
 */
public interface ObjectSource extends Provider2 {
    Object provide();

    @Override
    default Object get() {
        return provide();
    }
}
