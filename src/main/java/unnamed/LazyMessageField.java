package unnamed;

/**
 * A message field kept as its encoded bytes until it is read (protobuf's LazyFieldLite): its size
 * is that of the bytes, or of the message once it stands parsed.
 */
public final class LazyMessageField {
    public ByteSequence bytes;
    public SerializableMessage value;

    public int serializedSize() {
        if (bytes != null) {
            return bytes.size();
        }
        return value != null ? value.serializedSize() : 0;
    }
}
