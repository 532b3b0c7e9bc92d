/*
 * Immutable holder for one AES-CMAC key: its parameters, secret key bytes, serialization bytes and
 * an Integer id requirement, with the parent built from fixed arguments.
 */
package unnamed;

public final class KeyEntry extends KeyBase {
    public final CmacKeyParams key;
    public final SecretKeyBytes keyFormat;
    public final ByteSequence serialization;
    public final Integer idRequirement;

    public KeyEntry(CmacKeyParams key, SecretKeyBytes keyFormat, ByteSequence serialization, Integer idRequirement) {
        super((byte) 0, 22);
        this.key = key;
        this.keyFormat = keyFormat;
        this.serialization = serialization;
        this.idRequirement = idRequirement;
    }
}
