package unnamed;

/** Resolves a stream's link: its state and the helper that turns a link into the address to play. */
public final class LinkResolver {
    public static ResolverState state = new ResolverState();

    private LinkResolver() {
    }

    public interface Helper {
        String resolve(String link, boolean strict);
    }
}
