package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's lazily decoded strings (a settings entry's title,
 * SettingsLambda 3): the hidden string is given its own name and nothing is decoded.
 */
public final class InfoItemsManager {
    public static final LazyValue<String> label = new LazyValue<>(() -> "InfoItemsManager_label");

    private InfoItemsManager() {
    }
}
