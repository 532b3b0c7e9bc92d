package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.EnumMap;
import java.util.Map;

/**
 * Reads an M3U playlist and hands it to a resolver: the #EXTM3U header's attributes, then each
 * channel (its tag lines, read by M3uEntry.parseTags) with the stream address on the line that
 * follows.
 */
public final class ChannelTextParser {
    public final EpgRelationResolver resolver;

    public ChannelTextParser(BufferedReader reader, EpgRelationResolver resolver) {
        this.resolver = resolver;
        EnumMap<M3uEntry.Attr, String> entry = new EnumMap<>(M3uEntry.Attr.class);
        String line;
        while ((line = Companion.getLine(reader)) != null) {
            String text = line.trim();
            if (text.isEmpty()) {
                continue;
            }
            if (text.startsWith("#EXTM3U")) {
                EnumMap<TvgKeys.Attribute, String> header = new EnumMap<>(TvgKeys.Attribute.class);
                for (Map.Entry<String, String> attribute : parseAttributes(text.substring(7)).entrySet()) {
                    TvgKeys.Attribute key = TvgKeys.Attribute.forName(attribute.getKey());
                    if (key != null && !header.containsKey(key)) {
                        header.put(key, attribute.getValue());
                    }
                }
                resolver.onHeader(header);
            } else if (text.startsWith("#")) {
                M3uEntry.parseTags(text, entry);
            } else {
                resolver.onChannel(new EnumMap<>(entry), text);
                entry.clear();
            }
        }
    }

    /** Reads "#EXTINF:duration key="value" ...,title" into the entry. */
    static void readExtinf(String line, Map entry) {
        int colon = line.indexOf(':');
        String rest = colon >= 0 ? line.substring(colon + 1) : "";
        // The title follows the first comma that is outside quotes.
        boolean quoted = false;
        int comma = -1;
        for (int i = 0; i < rest.length(); i++) {
            char ch = rest.charAt(i);
            if (ch == '"') {
                quoted = !quoted;
            } else if (ch == ',' && !quoted) {
                comma = i;
                break;
            }
        }
        String attributes = comma >= 0 ? rest.substring(0, comma) : rest;
        String title = comma >= 0 ? rest.substring(comma + 1).trim() : "";
        for (Map.Entry<String, String> attribute : parseAttributes(attributes).entrySet()) {
            M3uEntry.Attr key = M3uEntry.Attr.forName(attribute.getKey());
            if (key != null && key != M3uEntry.Attr.NAME) {
                entry.put(key, attribute.getValue());
            }
        }
        if (!title.isEmpty()) {
            entry.put(M3uEntry.Attr.NAME, title);
        }
    }

    /** The key="value" (or key=value) pairs of a line, in their order; the first of a key wins. */
    static Map<String, String> parseAttributes(String text) {
        Map<String, String> result = new java.util.LinkedHashMap<>();
        int i = 0;
        int length = text.length();
        while (i < length) {
            while (i < length && (Character.isWhitespace(text.charAt(i)) || text.charAt(i) == ',')) {
                i++;
            }
            int keyStart = i;
            while (i < length && text.charAt(i) != '=' && !Character.isWhitespace(text.charAt(i))) {
                i++;
            }
            String key = text.substring(keyStart, i);
            if (i >= length || text.charAt(i) != '=') {
                // A word without a value, such as the duration: skip it.
                continue;
            }
            i++;
            String value;
            if (i < length && text.charAt(i) == '"') {
                int end = text.indexOf('"', i + 1);
                if (end < 0) {
                    end = length;
                }
                value = text.substring(i + 1, end);
                i = Math.min(length, end + 1);
            } else {
                int valueStart = i;
                while (i < length && !Character.isWhitespace(text.charAt(i))) {
                    i++;
                }
                value = text.substring(valueStart, i);
            }
            if (!key.isEmpty() && !result.containsKey(key)) {
                result.put(key, value);
            }
        }
        return result;
    }

    public static final class Companion {
        private Companion() {
        }

        /** The next line of the reader, or null at its end. */
        public static String getLine(BufferedReader reader) {
            try {
                return reader.readLine();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
