package unnamed;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Lists of names read from one text, such as a catalogue entry's genres: the text is split at
 * ',', '/', ';' and '|', each part trimmed, blank parts dropped, and a name that repeats another
 * ignoring case is dropped (the first spelling stays). No text gives an empty list.
 */
public final class DistinctList {
    private DistinctList() {
    }

    public static ArrayList<String> split(String text) {
        ArrayList<String> names = new ArrayList<>();
        if (text == null) {
            return names;
        }
        ArrayList<String> seen = new ArrayList<>();
        for (String part : text.split("[,/;|]")) {
            String name = part.trim();
            String key = name.toLowerCase(Locale.ROOT);
            if (name.length() != 0 && !seen.contains(key)) {
                seen.add(key);
                names.add(name);
            }
        }
        return names;
    }

    public static ArrayList<String> parse(String text) {
        return split(text);
    }

    public static ArrayList<String> of(String text) {
        return split(text);
    }
}
