package unnamed;

/**
 * The optional feature whose entry SettingsDefaults3's detail section shows while current is set.
 * Nothing in the tree sets it, so the detail section goes without that entry.
 */
public final class OptionalFeature {
    public static Object current;

    private OptionalFeature() {
    }
}
