package unnamed;

/**
 * A stand-in for the ad SDK's event configuration that the ad components' graph hands on (the SDK
 * is not rebuilt here): a plain type; ExtractorHolder passes it to an EventHandlerFactory.
 */
public class EventConfig {
}
