package unnamed;

/**
 * A type of the ad SDK's component graph (a stand-in for the SDK's interface): a provider of one
 * binding that keeps its value (EventProvider, a MemoProvider, is one; the graph's b wraps a factory
 * in one), as the suppliers are handed it; L gives the value.
 */
public interface CachedBinding extends GraphBinding {
    Object L();
}
