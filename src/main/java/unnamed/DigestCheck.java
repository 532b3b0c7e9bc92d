/*
 * Feeds data through update into one SHA-256 digest and returns its hash from finish; the
 * constructor first fills the inherited check id and name.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;

/** xz's SHA-256 check, computed by xz's own SHA256. */
public final class DigestCheck extends Check {
    public final org.tukaani.xz.check.SHA256 sha256;

    public DigestCheck() throws NoSuchAlgorithmException {
        checkId = 32;
        checkName = "SHA-256";
        sha256 = new org.tukaani.xz.check.SHA256();
    }

    @Override
    public void update(byte[] buf, int off, int len) {
        // Only buf[off..off+len) is hashed, in call order.
        sha256.update(buf, off, len);
    }

    @Override
    public byte[] finish() {
        return sha256.finish();
    }
}
