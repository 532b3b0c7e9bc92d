package unnamed;

/**
 * The other kind of parameter set that a TypedHolder may hold beside a VersionCode
 * (TypedHolder.asItemGroup). Nothing in the tree reads a member of it or builds one.
 */
public final class ItemGroup {
}
