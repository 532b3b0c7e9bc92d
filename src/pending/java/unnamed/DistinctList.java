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
    /** A name's spelling for display: its first letter in capitals, the rest as written. */
    public static String canonical(String name) {
        if (name.length() == 0) {
            return name;
        }
        return name.substring(0, 1).toUpperCase(Locale.getDefault()) + name.substring(1);
    }

    /** A genre's name as a recommendation row shows it, spelled as canonical spells it. */
    public static String formatGenre(String genre) {
        return canonical(genre);
    }

    /** Whether a spelling reads better than another: fewer capitals (not shouting), else not. */
    public static boolean isPreferred(String candidate, String previous) {
        return capitals(candidate) < capitals(previous);
    }

    private static int capitals(String text) {
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            if (Character.isUpperCase(text.charAt(i))) {
                count++;
            }
        }
        return count;
    }
}
