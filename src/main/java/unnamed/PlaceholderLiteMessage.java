/*
 * Holds a generated lite message of options through BaseHolder; the no-argument constructor always
 * throws.
 */
package unnamed;

public final class PlaceholderLiteMessage extends BaseHolder implements SessionProvider {
    public PlaceholderLiteMessage() {
        super(null);
        throw null;
    }

    public PlaceholderLiteMessage(GeneratedMessageLite options) {
        super(options);
    }
}
