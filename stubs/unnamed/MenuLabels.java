package unnamed;

/**
 * Stand-in for the string de-obfuscator's lazily decoded titles of the provider menu's entries
 * (ProviderMenu2): each hidden string is given its own name ("MenuLabels_" and the field) and
 * nothing is decoded.
 */
public final class MenuLabels {
    public static final LazyValue<String> settingsTitle = named("settingsTitle");
    public static final LazyValue<String> channelsTitle = named("channelsTitle");
    public static final LazyValue<String> infoTitle = named("infoTitle");

    private MenuLabels() {
    }

    private static LazyValue<String> named(String field) {
        return new LazyValue<>(() -> "MenuLabels_" + field);
    }
}
