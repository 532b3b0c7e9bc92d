package unnamed;

/** ActionDispatcher's names for the archive placeholders' offset parser (CatchupPlaceholder.PlaceholderReplacer). */
public final class MediaServer {
    public static final Offsets OFFSETS = new Offsets();

    private MediaServer() {
    }

    public static final class Offsets {
        /** The placeholder's offset in seconds, as CatchupPlaceholder.PlaceholderReplacer reads it. */
        public static int parseSeconds(String zone) {
            return CatchupPlaceholder.PlaceholderReplacer.parseSeconds(zone);
        }
    }
}
