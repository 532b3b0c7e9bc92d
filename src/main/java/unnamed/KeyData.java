package unnamed;

/**
 * The serialized form of a key's parameters: the key template message and the type id, the ASCII
 * bytes of its type URL, under which parsers are registered.
 */
public final class KeyData {
    public final KeyTemplateProto parameters;
    public final ByteSequence typeId;

    public KeyData(KeyTemplateProto parameters, ByteSequence typeId) {
        this.parameters = parameters;
        this.typeId = typeId;
    }

    public static KeyData create(KeyTemplateProto parameters) {
        return new KeyData(parameters, typeIdOf(parameters.getName()));
    }

    /** The type id of a type URL: its characters as bytes; each must be printable ASCII. */
    public static ByteSequence typeIdOf(String typeUrl) {
        byte[] bytes = new byte[typeUrl.length()];
        for (int i = 0; i < bytes.length; i++) {
            char c = typeUrl.charAt(i);
            if (c < '!' || c > '~') {
                throw new IllegalArgumentException("Not a printable ASCII character: " + c);
            }
            bytes[i] = (byte) c;
        }
        return new LiteralByteString(bytes);
    }

    /** The template message's wire bytes. */
    public byte[] toBytes() {
        return parameters.toByteArray();
    }
}
