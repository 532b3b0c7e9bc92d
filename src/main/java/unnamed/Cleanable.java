package unnamed;

/**
 * Takes a value that is done with and cleans it up (UriCryptoHelper releases or disposes it by
 * its kind).
 */
public interface Cleanable {
    void accept(Object value);
}
