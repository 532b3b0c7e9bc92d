package unnamed;

/**
 * An XChaCha20-Poly1305 key (after Tink's XChaCha20Poly1305Key): its parameters, the 32 key bytes,
 * the output prefix and the id requirement. XChaCha20Poly1305Registry registers its serializer by
 * this class.
 */
public final class XChaChaKey extends KeyBase {
    public final XChaChaParameters parameters;
    public final SecretKeyBytes keyBytes;
    public final ByteSequence outputPrefix;
    public final Integer idRequirement;

    public XChaChaKey(XChaChaParameters parameters, SecretKeyBytes keyBytes, ByteSequence outputPrefix, Integer idRequirement) {
        super((byte) 0, 22);
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
