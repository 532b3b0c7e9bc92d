package unnamed;

/**
 * Marks the playlist sources that PlaylistSource.isSpecialType counts as special (as BaseProvider
 * counts DelegatingRequestHandler). The check reads only the type; no source in the tree carries
 * it.
 */
public interface LegacySource {
}
