package unnamed;

/**
 * Turns a link into the address to open (DeferredValueTask kind 26 parses the result as a Uri).
 * No redirect table stands in the tree, so a link resolves to itself, trimmed.
 */
public final class LinkResolver {
    public static final AppLogger logger = new AppLogger("LinkResolver");

    private LinkResolver() {
    }

    public static String resolve(String link) {
        return link == null ? null : link.trim();
    }
}
