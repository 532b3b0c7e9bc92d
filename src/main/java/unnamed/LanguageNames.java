/*
 * Builds a fixed lookup from short language codes to two display names for each language: its name
 * written in its own script and its English name. The table is filled once in the static
 * initializer from an array of nested KotlinPair values. MapUtils.mapOf then turns that array into
 * the public map that callers read.
 */
package unnamed;

import java.util.Map;

/**
 * Final, with no instance members; every use goes through the static languages field.
 */
public final class LanguageNames {
    /**
     * Keyed by the first element of each entry, for example "de" maps to ("Deutsch", "German") and
     * "en" maps to ("English", "English"), where both names are the same. The codes include "iw"
     * for Hebrew and "in" for Indonesian, so lookups must use exactly these strings to find those
     * languages.
     */
    public static final Map<String, KotlinPair<String, String>> languages;

    static {
        // Raw KotlinPair entries; every key in this list is distinct, so no entry can shadow another.
        // To add a language, append a pair of its code and a (native name, English name) pair.
        KotlinPair[] pairs = {
                new KotlinPair("ar", new KotlinPair("\u0627\u0644\u0639\u0631\u0628\u064A\u0629", "Arabic")),
                new KotlinPair("be", new KotlinPair("\u0411\u0435\u043B\u0430\u0440\u0443\u0301\u0441\u043A\u0430\u044F", "Belarusian")),
                new KotlinPair("bn", new KotlinPair("\u09AC\u09BE\u0999\u09BE\u09B2\u09BF", "Bengali")),
                new KotlinPair("zh", new KotlinPair("\u4E2D\u6587", "Chinese")),
                new KotlinPair("nl", new KotlinPair("Nederlandse", "Dutch")),
                new KotlinPair("de", new KotlinPair("Deutsch", "German")),
                new KotlinPair("en", new KotlinPair("English", "English")),
                new KotlinPair("et", new KotlinPair("Eesti", "Estonian")),
                new KotlinPair("fa", new KotlinPair("\u0641\u0627\u0631\u0633\u06CC", "Persian")),
                new KotlinPair("fr", new KotlinPair("Fran\u00E7ais", "French")),
                new KotlinPair("in", new KotlinPair("Bahasa Indo", "Indonesian")),
                new KotlinPair("it", new KotlinPair("Italiano", "Italian")),
                new KotlinPair("iw", new KotlinPair("\u05E2\u05D1\u05E8\u05D9\u05EA", "Hebrew")),
                new KotlinPair("hi", new KotlinPair("\u0939\u093F\u0902\u0926\u0940", "Hindi")),
                new KotlinPair("ja", new KotlinPair("\u65E5\u672C\u8A9E", "Japanese")),
                new KotlinPair("ko", new KotlinPair("\uD55C\uAD6D\uC5B4", "Korean")),
                new KotlinPair("lv", new KotlinPair("Latvie\u0161u", "Latvian")),
                new KotlinPair("lt", new KotlinPair("Lietuvi\u0173", "Lithuanian")),
                new KotlinPair("ms", new KotlinPair("Melayu", "Malay")),
                new KotlinPair("pl", new KotlinPair("Polski", "Polish")),
                new KotlinPair("pt", new KotlinPair("Portugu\u00EAs", "Portuguese")),
                new KotlinPair("pa", new KotlinPair("\u0A2A\u0A70\u0A1C\u0A3E\u0A2C\u0A40", "Panjabi")),
                new KotlinPair("ru", new KotlinPair("\u0420\u0443\u0441\u0441\u043A\u0438\u0439", "Russian")),
                new KotlinPair("sr", new KotlinPair("Srpski", "Serbian")),
                new KotlinPair("es", new KotlinPair("Espa\u00F1ol", "Spanish")),
                new KotlinPair("tr", new KotlinPair("T\u00FCrk", "Turkish")),
                new KotlinPair("uk", new KotlinPair("\u0423\u043A\u0440\u0430\u0457\u043D\u0441\u044C\u043A\u0430", "Ukrainian")),
                new KotlinPair("el", new KotlinPair("\u0395\u03BB\u03BB\u03B7\u03BD\u03B9\u03BA\u03AE", "Greek")),
                new KotlinPair("hr", new KotlinPair("Hrvatski", "Croatian")),
                new KotlinPair("sv", new KotlinPair("Svenska", "Swedish")),
                new KotlinPair("ro", new KotlinPair("Rom\u00E2n\u0103", "Romanian")),
                new KotlinPair("cs", new KotlinPair("\u010Cesk\u00FD", "Czech")),
                new KotlinPair("bg", new KotlinPair("\u0411\u044A\u043B\u0433\u0430\u0440\u0441\u043A\u0438", "Bulgarian")),
                new KotlinPair("vi", new KotlinPair("Ti\u1EBFng Vi\u1EC7t", "Vietnamese")),
                new KotlinPair("uz", new KotlinPair("O\u02BBzbek tili", "Uzbek")),
                new KotlinPair("th", new KotlinPair("\u0E44\u0E17\u0E22", "Thai")),
                new KotlinPair("az", new KotlinPair("Az\u0259rbaycanca", "Azerbaijani")),
                new KotlinPair("hu", new KotlinPair("Magyar", "Hungarian")),
                new KotlinPair("bs", new KotlinPair("Bosanski", "Bosnian")),
                new KotlinPair("da", new KotlinPair("Dansk", "Danish")),
                new KotlinPair("fi", new KotlinPair("Suomi", "Finnish")),
                new KotlinPair("ka", new KotlinPair("\u10E5\u10D0\u10E0\u10D7\u10E3\u10DA\u10D8", "Georgian")),
                new KotlinPair("no", new KotlinPair("Norsk", "Norwegian")),
                new KotlinPair("sk", new KotlinPair("Sloven\u010Dina", "Slovak")),
                new KotlinPair("sl", new KotlinPair("Sloven\u0161\u010Dina", "Slovenian")),
                new KotlinPair("sq", new KotlinPair("Shqip", "Albanian")),
                new KotlinPair("ur", new KotlinPair("\u0627\u0631\u062F\u0648", "Urdu")),
        };
        // The array is raw-typed, so the declared generic type of languages holds only because
        // every entry above is a String code paired with a pair of two Strings. The list has 47
        // entries, one for each distinct code.
        languages = MapUtils.mapOf(pairs);
    }
}
