package unnamed;

/**
 * Makes a fresh, empty result object for a caller to fill.
 */
public interface EmptyResultFactory {
    Object newEmptyResult();
}
