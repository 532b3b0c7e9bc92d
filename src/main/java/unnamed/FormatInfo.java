package unnamed;

/**
 * What is known of a lite message's format: its default instance (the header), whether it holds
 * nothing, and its size. UnavailableFormat is the one that must never be asked.
 */
public interface FormatInfo {
    PlaybackTrackProvider getHeader();

    boolean isEmpty();

    int getSize();
}
