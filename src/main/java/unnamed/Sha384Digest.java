/*
 * SHA-384 built on Bouncy Castle's LongDigest, which does the 64-bit block processing. This class
 * supplies the SHA-384 starting state, a 48-byte output taken from the first six state words, and
 * the service properties and encoded state that the registrar and copies use. Construction checks
 * constraints before resetting, and doFinal resets after output so the instance can be reused.
 */
package unnamed;

import org.bouncycastle.crypto.CryptoServiceProperties;
import org.bouncycastle.crypto.CryptoServicePurpose;
import org.bouncycastle.crypto.CryptoServicesRegistrar;
import org.bouncycastle.crypto.constraints.DefaultServiceProperties;
import org.bouncycastle.crypto.digests.LongDigest;
import org.bouncycastle.util.Memoable;
import org.bouncycastle.util.Pack;

public final class Sha384Digest extends LongDigest {
    public Sha384Digest() {
        this(CryptoServicePurpose.ANY);
    }

    public Sha384Digest(CryptoServicePurpose purpose) {
        super(purpose);
        // Constraints are checked before reset loads the starting state, so a rejected
        // configuration throws here.
        CryptoServicesRegistrar.checkConstraints(this.cryptoServiceProperties());
        reset();
    }

    public Sha384Digest(LongDigest digest) {
        // Copies the other digest's running state without a reset, so a partly hashed message
        // continues.
        super(digest);
    }

    @Override
    public int getDigestSize() {
        return 48;
    }

    @Override
    public String getAlgorithmName() {
        return "SHA-384";
    }

    @Override
    public int doFinal(byte[] bArr, int i) {
        finish();
        // Writes 48 bytes big-endian from offset i and drops H7 and H8; the array needs 48 free
        // bytes starting at i.
        Pack.longToBigEndian(this.H1, bArr, i);
        Pack.longToBigEndian(this.H2, bArr, i + 8);
        Pack.longToBigEndian(this.H3, bArr, i + 16);
        Pack.longToBigEndian(this.H4, bArr, i + 24);
        Pack.longToBigEndian(this.H5, bArr, i + 32);
        Pack.longToBigEndian(this.H6, bArr, i + 40);
        // Resets after output so the next message starts from the initial state.
        reset();
        return 48;
    }

    @Override
    public void reset() {
        super.reset();
        this.H1 = -3766243637369397544L;
        this.H2 = 7105036623409894663L;
        this.H3 = -7973340178411365097L;
        this.H4 = 1526699215303891257L;
        this.H5 = 7436329637833083697L;
        this.H6 = -8163818279084223215L;
        this.H7 = -2662702644619276377L;
        this.H8 = 5167115440072839076L;
    }

    @Override
    public Memoable copy() {
        Sha384Digest sha384Digest = new Sha384Digest(this);
        CryptoServicesRegistrar.checkConstraints(sha384Digest.cryptoServiceProperties());
        return sha384Digest;
    }

    @Override
    public void reset(Memoable memoable) {
        // Only another Sha384Digest is accepted; any other Memoable fails the cast.
        copyIn((Sha384Digest) memoable);
    }

    // The security strength this digest offers, for the registrar's constraint checks.
    @Override
    protected CryptoServiceProperties cryptoServiceProperties() {
        // A strength of 192 bits, half the 384-bit output.
        return new DefaultServiceProperties(getAlgorithmName(), 192, this, purpose);
    }

    // The digest's running state, with its purpose in the last byte.
    @Override
    public byte[] getEncodedState() {
        byte[] encoded = new byte[getEncodedStateSize() + 1];
        encoded[encoded.length - 1] = (byte) purpose.ordinal();
        populateState(encoded);
        return encoded;
    }
}
