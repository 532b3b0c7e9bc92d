package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** xz's SHA-256 check. */
public final class DigestCheck extends Check {
    public final MessageDigest sha256;

    public DigestCheck() throws NoSuchAlgorithmException {
        checkId = 32;
        checkName = "SHA-256";
        sha256 = MessageDigest.getInstance("SHA-256");
    }

    @Override
    public void update(byte[] buf, int off, int len) {
        sha256.update(buf, off, len);
    }

    @Override
    public byte[] finish() {
        byte[] digest = sha256.digest();
        sha256.reset();
        return digest;
    }
}
