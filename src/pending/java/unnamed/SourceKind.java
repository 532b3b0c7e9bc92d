package unnamed;

/**
 * Where the fix for a failed load lies ({@link LoadItem#getSource}): the network could not reach the
 * host, the provider refused or failed the request, or the user's own setup lacks what was asked for.
 * {@link ContentLoader} picks the help text and icon of its error panel by it.
 */
public enum SourceKind {
    NETWORK,
    PROVIDER,
    USER;

    /** The kind a load problem points at, or null for a problem that needs no fixing. */
    public static SourceKind of(LoadItem item) {
        return item == null ? null : item.getSource();
    }
}
