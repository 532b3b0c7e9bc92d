package unnamed;

/** Stand-in for the ad SDK's internals: the configuration a native ad renderer is built with. */
public final class RendererConfig {
}
