package unnamed;

/** Stand-in for the ad SDK's internals: builds a native ad's template web view once its future is in (nothing is built here). */
public final class TemplateBuilder {
}
