package unnamed;

/** An AES-GCM-SIV key (after Tink's AesGcmSivKey): its parameters, key bytes, output prefix and id requirement. */
public final class SivKey extends KeyBase {
    public final SivParameters parameters;
    public final SecretKeyBytes keyBytes;
    public final ByteSequence outputPrefix;
    public final Integer idRequirement;

    public SivKey(SivParameters parameters, SecretKeyBytes keyBytes, ByteSequence outputPrefix, Integer idRequirement) {
        super((byte) 0, 22);
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
