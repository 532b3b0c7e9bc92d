package unnamed;

/**
 * What ResultDispatcher2's media-period role is handed to run: seek calls the given listener with the
 * period, load and track details it holds. Only its shape comes from the tree.
 */
public interface KeyDeserializer {
    void seek(Object target);
}
