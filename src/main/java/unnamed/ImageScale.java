package unnamed;

/**
 * How exactly a decoded image must match the requested size: EXACT decodes to that size, INEXACT
 * lets the image come out larger or smaller, AUTOMATIC decides from the target.
 */
public enum ImageScale {
    EXACT,
    INEXACT,
    AUTOMATIC
}
