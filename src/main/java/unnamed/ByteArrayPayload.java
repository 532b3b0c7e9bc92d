/*
 * Payload holding a string and the bytes returned by ByteArrayUtils.copy, passing true to
 * BasePayload.
 */
package unnamed;

public final class ByteArrayPayload extends BasePayload {
    public final byte[] bytes;

    public ByteArrayPayload(String str, byte[] byteArray) {
        super(str, true);
        this.bytes = ByteArrayUtils.copy(byteArray);
    }
}
