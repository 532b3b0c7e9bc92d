package unnamed;

public final class Sha384Digest extends FieldContext {
    public Sha384Digest() {
        this(DigestAlgorithm.ANY);
    }

    public Sha384Digest(DigestAlgorithm digestAlgorithm) {
        super(digestAlgorithm);
        DigestRegistry.register(Tracker.track(this));
        reset();
    }

    public Sha384Digest(FieldContext fieldContext) {
        super(fieldContext);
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
        SerialBase.writeLongBigEndian(this.stateA, bArr, i);
        SerialBase.writeLongBigEndian(this.stateB, bArr, i + 8);
        SerialBase.writeLongBigEndian(this.stateC, bArr, i + 16);
        SerialBase.writeLongBigEndian(this.stateD, bArr, i + 24);
        SerialBase.writeLongBigEndian(this.stateE, bArr, i + 32);
        SerialBase.writeLongBigEndian(this.stateF, bArr, i + 40);
        reset();
        return 48;
    }

    @Override
    public void reset() {
        super.reset();
        this.stateA = -3766243637369397544L;
        this.stateB = 7105036623409894663L;
        this.stateC = -7973340178411365097L;
        this.stateD = 1526699215303891257L;
        this.stateE = 7436329637833083697L;
        this.stateF = -8163818279084223215L;
        this.stateG = -2662702644619276377L;
        this.stateH = 5167115440072839076L;
    }

    @Override
    public Memoable copy() {
        Sha384Digest sha384Digest = new Sha384Digest(this);
        DigestRegistry.register(Tracker.track(sha384Digest));
        return sha384Digest;
    }

    @Override
    public void copyFrom(Memoable memoable) {
        copyState((Sha384Digest) memoable);
    }
}
