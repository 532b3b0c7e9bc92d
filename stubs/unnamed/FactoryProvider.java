package unnamed;

/**
 * A stand-in for the ad SDK's provider of an event-handler factory (the SDK is not rebuilt here):
 * ExtractorHolder gives one made of its sink, the main-thread handler and the event configuration.
 */
public interface FactoryProvider {
    EventHandlerFactory getFactory();
}
