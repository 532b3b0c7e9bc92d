package unnamed;

/** What a module (one square) of a QR code belongs to. */
public enum ModuleType {
    /** The three finder squares in the corners. */
    POSITION_PROBE,
    /** The small alignment squares. */
    POSITION_ADJUST,
    /** The dotted lines between the finder squares. */
    TIMING_PATTERN,
    /** Data, error correction and format bits. */
    DEFAULT,
    /** The quiet zone around the code. */
    MARGIN
}
