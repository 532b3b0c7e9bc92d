package unnamed;

/** Makes the cache key of a piece of data. */
public interface KeyGenerator {
    String getKey(Object data, ExtractionContext options);
}
