package unnamed;

/**
 * The optional extra section of SettingsDefaults3's group list: extraSection builds it when set.
 * Nothing in the tree sets it, so the group list goes without it.
 */
public final class OptionalSettings {
    public static ItemProviderLambdas extraSection;

    private OptionalSettings() {
    }
}
