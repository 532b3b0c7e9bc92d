package unnamed;

/** Wraps a binding of the component graphs so that its value is asked once and kept. */
public final class SingleProvider {

    private SingleProvider() {
    }

    public static CachedProvider wrap(Provider2 source) {
        return CachedProvider.of(source);
    }
}
