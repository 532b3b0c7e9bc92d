package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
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

    /**
     * Gathers names one by one, as split does for one text: each is trimmed, a blank one dropped,
     * and names that differ only in case kept once, under the spelling that isPreferred picks.
     * entries maps each lowercase name to that spelling.
     */
    public static final class Builder {
        public final LinkedHashMap<String, String> entries = new LinkedHashMap<>();

        public void add(String name) {
            String trimmed = name.trim();
            if (trimmed.length() == 0) {
                return;
            }
            String key = trimmed.toLowerCase(Locale.ROOT);
            String candidate = canonical(trimmed);
            String previous = entries.get(key);
            if (previous == null || isPreferred(candidate, previous)) {
                entries.put(key, candidate);
            }
        }
    }
}
