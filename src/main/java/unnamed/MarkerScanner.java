/*
 * Scans a metadata frame for a marker pair and stores it in start and end. Two entry kinds are
 * checked: comment frames, by their description and text, and namespaced entries, by namespace,
 * key and value. Each is compared against fixed strings, and then its text is parsed by
 * parseHexPair.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MarkerScanner {

    public static final Pattern PATTERN = Pattern.compile("");

    /**
     * Both fields stay -1 until parseHexPair accepts a pair. They are never reset, so a scan that
     * finds nothing keeps the values from an earlier scan.
     */
    public int start = -1;
    public int end = -1;

    public final void scanForMarker(EntryList metadataFrame) {
        for (int i = 0; i < metadataFrame.entries.length; i++) {
            MetadataEntry entry = metadataFrame.entries[i];
            if (entry instanceof CommentFrame) {
                CommentFrame eventListener = (CommentFrame) entry;
                if ("".equals(eventListener.description) && parseHexPair(eventListener.text)) {
                    // Stops at the first entry that yields a pair, so later entries are never
                    // examined.
                    return;
                }
            } else if (entry instanceof NamespacedEntry) {
                NamespacedEntry namespaced = (NamespacedEntry) entry;
                if ("".equals(namespaced.namespace) && "".equals(namespaced.key) && parseHexPair(namespaced.value)) {
                    return;
                }
            }
        }
    }

    public final boolean parseHexPair(String text) {
        Matcher matcher = PATTERN.matcher(text);
        if (matcher.find()) {
            try {
                // Groups 1 and 2 are read as base-16 numbers; for example "1a" gives 26.
                int first = Integer.parseInt(matcher.group(1), 16);
                int second = Integer.parseInt(matcher.group(2), 16);
                // The pair is accepted only if at least one value is positive, so "0" and "0"
                // leaves the fields unchanged. Digits that are invalid or overflow an int cause
                // NumberFormatException, which results in false.
                if (first > 0 || second > 0) {
                    start = first;
                    end = second;
                    return true;
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return false;
    }
}
