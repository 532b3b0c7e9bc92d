package unnamed;

/** The keys of the ad registry's adapter providers. */
public enum KeyStatus {
    SIGNALS,
    RENDERER
}
