package unnamed;

/**
 * Where the fix for a failed load lies (see {@link LoadItem#getSource()}): the network that could
 * not reach the host, the provider that refused or failed the request, or the user's own setup.
 */
public enum SourceKind {
    NETWORK,
    PROVIDER,
    USER
}
