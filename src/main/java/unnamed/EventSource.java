package unnamed;

/**
 * One role of the full-screen ad's delegate hub (MultiDelegate): the event source that
 * SourceSupplier kind 0 pairs with the default executor as an Adapter, as ServiceFactory7 kind 2
 * pairs the hub itself. Nothing reads a member through this type; the hubs that get the pair call
 * the listener through their own roles.
 */
public interface EventSource {
}
