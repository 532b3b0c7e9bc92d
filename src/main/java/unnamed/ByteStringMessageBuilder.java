/*
 * Adds no members; building comes from BaseHolder, seeded with the default message given to the
 * constructor.
 */
package unnamed;

/** The builder of ByteStringMessage. */
public final class ByteStringMessageBuilder extends BaseHolder<ByteStringMessage, ByteStringMessageBuilder> implements SessionProvider {
    public ByteStringMessageBuilder(ByteStringMessage defaultInstance) {
        super(defaultInstance);
    }
}
