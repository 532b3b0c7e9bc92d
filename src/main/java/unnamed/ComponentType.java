package unnamed;

/** The keys of the request graph's component providers. */
public enum ComponentType {
    SIGNALS,
    RENDERER
}
