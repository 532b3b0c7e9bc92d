package unnamed;

/** An X-AES-GCM key (after Tink's XAesGcmKey): its SaltedParameters, key bytes, output prefix and id requirement. */
public final class SaltedKey extends KeyBase {
    public final SaltedParameters parameters;
    public final SecretKeyBytes keyBytes;
    public final ByteSequence outputPrefix;
    public final Integer idRequirement;

    public SaltedKey(SaltedParameters parameters, SecretKeyBytes keyBytes, ByteSequence outputPrefix, Integer idRequirement) {
        super((byte) 0, 22);
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
