package unnamed;

import java.security.NoSuchAlgorithmException;

public abstract class Check {
    public int checkId;
    public String checkName;

    public Check(int checkId, String checkName) {
        this.checkId = checkId;
        this.checkName = checkName;
    }

    public abstract void attach(BitBuffer checkBuffer);

    public abstract byte[] finish();

    public abstract int getSize();

    public abstract void update(byte[] bArr, int i, int i2);

    public static Check forCheckId(int checkID) throws org.tukaani.xz.UnsupportedOptionsException {
        switch (checkID) {
            case 0:
                Check noneCheck = new NoneCheck();
                noneCheck.checkId = 0;
                noneCheck.checkName = "None";
                return noneCheck;
            case 1:
                return new Crc32Hasher();
            case 4:
                WideCheck wideCheck = new WideCheck();
                wideCheck.size = -1L;
                wideCheck.checkId = 8;
                wideCheck.checkName = "";
                return wideCheck;
            case 10:
                try {
                    return new DigestCheck();
                } catch (NoSuchAlgorithmException e) {
                    break;
                }
        }
        throw new org.tukaani.xz.UnsupportedOptionsException(Fallback.concatIntString(checkID, "Unsupported Check ID "));
    }

    public Check() {
    }
}
