package unnamed;

/** The app graph's defaults module (Defaults.INSTANCE), handed to the repository access binding. */
public class DefaultValues extends DefaultValue {
    /** No entries: what the audio-language choices (LazyValueSupplier 24) add after the language table. */
    public static final java.util.Map<String, String> emptyMap = java.util.Collections.emptyMap();

    /** A hidden default string (the report sender's empty answer): its text is its own name. */
    public static String get(int index) {
        return "DefaultValues_" + index;
    }

    /** A defaults module (what SwitchingSupplier kind 23 supplies). */
    public static DefaultValues create() {
        return new DefaultValues();
    }

    /** The hidden default string without an index (LazyValueSupplier 7, SettingsLookup 23): its own name. */
    public static String get() {
        return "DefaultValues";
    }
}
