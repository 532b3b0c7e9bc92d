package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables (the screens' analytics names): each hidden
 * string is given its own name ("ScreenNames" and the index or the field) and nothing is decoded.
 */
public final class ScreenNames {
    public static final SynchronizedLazyImpl<String> VOD_PLAYBACK = new SynchronizedLazyImpl<>(() -> "ScreenNames_VOD_PLAYBACK");

    private ScreenNames() {
    }

    public static String get(int index) {
        return "ScreenNames_" + index;
    }
}
