package unnamed;

import java.util.Map;

/**
 * Static lookup table of the languages the app can name, built once when the class loads.
 */
public final class LanguageNames {
    /**
     * Key is a language code; value pairs the language's own name (first) with its English name
     * (second). "in" and "iw" are the legacy codes that java.util.Locale.getLanguage() reports for
     * Indonesian and Hebrew, so a lookup by such a locale's language must use them, not "id" or
     * "he".
     */
    public static final Map<String, Pair2<String, String>> languages;

    static {
        // Raw Pair2 entries; every key in this list is distinct, so no entry can shadow another.
        // To add a language, append a pair of its code and a (native name, English name) pair.
        Pair2[] pairs = {
                new Pair2("ar", new Pair2("\u0627\u0644\u0639\u0631\u0628\u064A\u0629", "Arabic")),
                new Pair2("be", new Pair2("\u0411\u0435\u043B\u0430\u0440\u0443\u0301\u0441\u043A\u0430\u044F", "Belarusian")),
                new Pair2("bn", new Pair2("\u09AC\u09BE\u0999\u09BE\u09B2\u09BF", "Bengali")),
                new Pair2("zh", new Pair2("\u4E2D\u6587", "Chinese")),
                new Pair2("nl", new Pair2("Nederlandse", "Dutch")),
                new Pair2("de", new Pair2("Deutsch", "German")),
                new Pair2("en", new Pair2("English", "English")),
                new Pair2("et", new Pair2("Eesti", "Estonian")),
                new Pair2("fa", new Pair2("\u0641\u0627\u0631\u0633\u06CC", "Persian")),
                new Pair2("fr", new Pair2("Fran\u00E7ais", "French")),
                new Pair2("in", new Pair2("Bahasa Indo", "Indonesian")),
                new Pair2("it", new Pair2("Italiano", "Italian")),
                new Pair2("iw", new Pair2("\u05E2\u05D1\u05E8\u05D9\u05EA", "Hebrew")),
                new Pair2("hi", new Pair2("\u0939\u093F\u0902\u0926\u0940", "Hindi")),
                new Pair2("ja", new Pair2("\u65E5\u672C\u8A9E", "Japanese")),
                new Pair2("ko", new Pair2("\uD55C\uAD6D\uC5B4", "Korean")),
                new Pair2("lv", new Pair2("Latvie\u0161u", "Latvian")),
                new Pair2("lt", new Pair2("Lietuvi\u0173", "Lithuanian")),
                new Pair2("ms", new Pair2("Melayu", "Malay")),
                new Pair2("pl", new Pair2("Polski", "Polish")),
                new Pair2("pt", new Pair2("Portugu\u00EAs", "Portuguese")),
                new Pair2("pa", new Pair2("\u0A2A\u0A70\u0A1C\u0A3E\u0A2C\u0A40", "Panjabi")),
                new Pair2("ru", new Pair2("\u0420\u0443\u0441\u0441\u043A\u0438\u0439", "Russian")),
                new Pair2("sr", new Pair2("Srpski", "Serbian")),
                new Pair2("es", new Pair2("Espa\u00F1ol", "Spanish")),
                new Pair2("tr", new Pair2("T\u00FCrk", "Turkish")),
                new Pair2("uk", new Pair2("\u0423\u043A\u0440\u0430\u0457\u043D\u0441\u044C\u043A\u0430", "Ukrainian")),
                new Pair2("el", new Pair2("\u0395\u03BB\u03BB\u03B7\u03BD\u03B9\u03BA\u03AE", "Greek")),
                new Pair2("hr", new Pair2("Hrvatski", "Croatian")),
                new Pair2("sv", new Pair2("Svenska", "Swedish")),
                new Pair2("ro", new Pair2("Rom\u00E2n\u0103", "Romanian")),
                new Pair2("cs", new Pair2("\u010Cesk\u00FD", "Czech")),
                new Pair2("bg", new Pair2("\u0411\u044A\u043B\u0433\u0430\u0440\u0441\u043A\u0438", "Bulgarian")),
                new Pair2("vi", new Pair2("Ti\u1EBFng Vi\u1EC7t", "Vietnamese")),
                new Pair2("uz", new Pair2("O\u02BBzbek tili", "Uzbek")),
                new Pair2("th", new Pair2("\u0E44\u0E17\u0E22", "Thai")),
                new Pair2("az", new Pair2("Az\u0259rbaycanca", "Azerbaijani")),
                new Pair2("hu", new Pair2("Magyar", "Hungarian")),
                new Pair2("bs", new Pair2("Bosanski", "Bosnian")),
                new Pair2("da", new Pair2("Dansk", "Danish")),
                new Pair2("fi", new Pair2("Suomi", "Finnish")),
                new Pair2("ka", new Pair2("\u10E5\u10D0\u10E0\u10D7\u10E3\u10DA\u10D8", "Georgian")),
                new Pair2("no", new Pair2("Norsk", "Norwegian")),
                new Pair2("sk", new Pair2("Sloven\u010Dina", "Slovak")),
                new Pair2("sl", new Pair2("Sloven\u0161\u010Dina", "Slovenian")),
                new Pair2("sq", new Pair2("Shqip", "Albanian")),
                new Pair2("ur", new Pair2("\u0627\u0631\u062F\u0648", "Urdu")),
        };
        // Assigned once here; the field is final, so the table is fixed after class
        // initialisation.
        languages = MapUtils.mapOf(pairs);
    }
}
