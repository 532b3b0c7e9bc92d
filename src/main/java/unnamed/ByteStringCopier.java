package unnamed;

/** A byte string over its own copy of the given bytes, as LiteralByteString.readOnlyCopy hands out. */
public final class ByteStringCopier extends LiteralByteString {
    public ByteStringCopier(byte[] bytes) {
        super(bytes.clone());
    }
}
