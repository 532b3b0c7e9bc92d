/*
 * Holds public key, nonce, salt and iv bytes with a version, passing each array through
 * ByteArrayUtils.copyOf when it is stored and again when its getter returns it.
 */
package unnamed;

public final class KeyMaterial extends TypedHolder {
    public final byte[] publicKey;
    public final byte[] iv;
    public final byte[] nonce;
    public final byte[] salt;
    /**
     * The arguments run publicKey, nonce, salt, iv: iv comes last, unlike the field order.
     */
    public KeyMaterial(VersionCode version, byte[] publicKey, byte[] nonce, byte[] salt, byte[] iv) {
        super(version, true);
        this.publicKey = ByteArrayUtils.copyOf(publicKey);
        this.nonce = ByteArrayUtils.copyOf(nonce);
        this.salt = ByteArrayUtils.copyOf(salt);
        this.iv = ByteArrayUtils.copyOf(iv);
    }
    public final byte[] getPublicKey() {
        return ByteArrayUtils.copyOf(this.publicKey);
    }
    public final byte[] getIv() {
        return ByteArrayUtils.copyOf(iv);
    }
    public final byte[] getNonce() {
        return ByteArrayUtils.copyOf(nonce);
    }
    public final byte[] getSalt() {
        return ByteArrayUtils.copyOf(salt);
    }
}
