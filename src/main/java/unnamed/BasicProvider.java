package unnamed;

/**
 * The catalogue's first provider type (ProviderConfig's entry 0, made by PlayerLambda 13): a plain
 * playlist provider that reads the address kept in its entry's settings, as PlaylistSource does.
 */
public final class BasicProvider extends PlaylistSource {
    public BasicProvider() {
        super();
    }
}
