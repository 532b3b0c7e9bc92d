/*
 * Payload whose toBytes returns the encoded empty string, whatever bytes it was built with.
 */
package unnamed;

public final class EmptyPayload extends BytePayload {
    @Override
    public final byte[] toBytes() {
        return Encodings.encode("");
    }

    public EmptyPayload(byte[] bytes) {
        super(bytes);
    }
}
