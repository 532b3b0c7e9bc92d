package unnamed;

/** Tink's AES-GCM key: its parameters, key bytes, output prefix and id requirement. */
public final class RequestParams extends KeyBase {
    public final AesGcmParameters settings;
    public final SecretKeyBytes handler;
    public final ByteSequence metadata;
    public final Integer code;

    public RequestParams(AesGcmParameters parameters, SecretKeyBytes requestHandler, ByteSequence requestMetadata, Integer num) {
        super((byte) 0, 22);
        this.settings = parameters;
        this.handler = requestHandler;
        this.metadata = requestMetadata;
        this.code = num;
    }
}
