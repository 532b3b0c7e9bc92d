/*
 * Groups a version number, a compression flag and two byte arrays, salt and payload, in fields set
 * once by the constructor.
 */
package unnamed;

public final class CipherParams {
    public final int version;
    public final boolean compressed;
    public final byte[] salt;
    public final byte[] payload;

    public CipherParams(byte[] salt, byte[] payload, int version, boolean compressed) {
        this.version = version;
        this.compressed = compressed;
        this.salt = salt;
        this.payload = payload;
    }
}
