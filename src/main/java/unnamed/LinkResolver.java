package unnamed;

/**
 * Resolves a stream's link: its state, the helper that turns a link into the address to play, and
 * the plain form DeferredValueTask kind 26 parses as a Uri (no redirect table stands in the tree, so
 * a link resolves to itself, trimmed).
 */
public final class LinkResolver {
    public static final AppLogger logger = new AppLogger("LinkResolver");
    public static ResolverState state = new ResolverState();

    private LinkResolver() {
    }

    public static String resolve(String link) {
        return link == null ? null : link.trim();
    }

    public interface Helper {
        String resolve(String link, boolean strict);
    }
}
