package unnamed;

/** Which key type a serializer handles: its type URL (EnvelopeConfig's for the KMS envelope key). */
public final class SerializationSpec {
    public final String typeUrl;

    public SerializationSpec(String typeUrl) {
        this.typeUrl = typeUrl;
    }
}
