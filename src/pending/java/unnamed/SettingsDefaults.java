package unnamed;

/**
 * Holds the style and alignment defaults as static constants.
 */
public final class SettingsDefaults {
    public static final Style defaultStyle = Style.DEFAULT;
    public static final TextAlignment defaultAlignment;

    static {
        // Reading the field makes sure Constants2 is initialized first.
        int value = Constants2.value;
        defaultAlignment = TextAlignment.DEFAULT;
    }
}
