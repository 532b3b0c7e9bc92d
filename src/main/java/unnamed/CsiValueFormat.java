package unnamed;

/**
 * How a CSI parameter's value is written: as given, or as a timing.
 */
public enum CsiValueFormat {
    PLAIN,
    TIMED
}
