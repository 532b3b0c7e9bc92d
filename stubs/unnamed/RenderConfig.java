package unnamed;

/**
 * A stand-in for the ad SDK's internals: the render settings that ServiceProvider5 hands to
 * ServiceCoordinator. It holds nothing; no ad is rendered here.
 */
public final class RenderConfig {
}
