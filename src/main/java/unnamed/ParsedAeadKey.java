package unnamed;

/**
 * An AES-CTR-HMAC AEAD key (after Tink's AesCtrHmacAeadKey): its parameters, the AES and HMAC key
 * bytes, the output prefix and the id requirement. Made by AesCtrHmacKeyBuilder.
 */
public final class ParsedAeadKey extends KeyBase {
    public final AesCtrHmacParams parameters;
    public final SecretKeyBytes aesKeyBytes;
    public final SecretKeyBytes hmacKeyBytes;
    public final ByteSequence outputPrefix;
    public final Integer idRequirement;

    public ParsedAeadKey(AesCtrHmacParams parameters, SecretKeyBytes aesKeyBytes, SecretKeyBytes hmacKeyBytes, ByteSequence outputPrefix, Integer idRequirement) {
        super((byte) 0, 22);
        this.parameters = parameters;
        this.aesKeyBytes = aesKeyBytes;
        this.hmacKeyBytes = hmacKeyBytes;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
