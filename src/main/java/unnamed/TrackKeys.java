package unnamed;

import java.util.Locale;

/**
 * Stream titles as radio stations announce them, "Artist - Title": the two parts, and the key
 * under which a title's cover is cached (one line of the cover file, so it holds no tab).
 */
public final class TrackKeys {
    private TrackKeys() {
    }

    /** Artist and title of "Artist - Title", or null when the text has no such two parts. */
    public static KotlinPair<String, String> splitArtistTitle(String streamTitle) {
        if (streamTitle == null) {
            return null;
        }
        int split = streamTitle.indexOf(" - ");
        if (split < 0) {
            return null;
        }
        String artist = streamTitle.substring(0, split).trim();
        String title = streamTitle.substring(split + 3).trim();
        if (artist.isEmpty() || title.isEmpty()) {
            return null;
        }
        return new KotlinPair<>(artist, title);
    }

    /** The cover key of a stream title: both parts in lower case, blanks folded; null without parts. */
    public static String toCacheKey(String streamTitle) {
        KotlinPair<String, String> parts = splitArtistTitle(streamTitle);
        if (parts == null) {
            return null;
        }
        return (parts.first + " - " + parts.second).replaceAll("\\s+", " ").toLowerCase(Locale.ROOT);
    }
}
