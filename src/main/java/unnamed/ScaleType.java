package unnamed;

/**
 * How an image request fits a decoded image into its target size: FILL covers the whole target
 * (cropping may follow), FIT lies entirely inside it. Ordinal 0 is FILL, 1 is FIT.
 */
public enum ScaleType {
    FILL,
    FIT
}
