package unnamed;

/**
 * A playlist provider read from the link its entry is set up with (ProviderConfig's provider 16,
 * made by ActionDispatcher7 kind 17): a PlaylistSource with its constructor's defaults mask, so
 * mask 15 leaves no limit, source type 1 (forced, not sniffed as for PlaylistSource itself) and
 * no URI supplier.
 */
public final class LinkSource extends PlaylistSource {
    public LinkSource(Integer limit, Integer sourceType, Action uriSupplier, int defaults) {
        super(limit, sourceType, uriSupplier, defaults);
    }
}
