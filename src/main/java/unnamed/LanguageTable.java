package unnamed;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The languages by their name in the device's language, each with its two-letter code, from the
 * platform's ISO 639 list (as SubtitleBuilder.languages has them the other way round). The audio
 * language menu (LazyValueSupplier kind 24) reverses it to code and name.
 */
public final class LanguageTable {
    public static final Map<String, Entry> languageMap;

    static {
        Map<String, Entry> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (String code : Locale.getISOLanguages()) {
            String name = new Locale(code).getDisplayLanguage();
            if (name != null && !name.isEmpty()) {
                map.put(name, new Entry(code));
            }
        }
        languageMap = map;
    }

    private LanguageTable() {
    }

    /** One language's entry: its two-letter code. */
    public static final class Entry {
        public final String code;

        public Entry(String code) {
            this.code = code;
        }
    }
}
