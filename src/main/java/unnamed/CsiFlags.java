package unnamed;

/**
 * Ads CSI flag: whether CSI reports are also written to a file (off unless set).
 */
public final class CsiFlags {
    public static final WireBuffer writeToFile = WireBuffer.ofBoolean("write_to_file", false);

    private CsiFlags() {
    }
}
