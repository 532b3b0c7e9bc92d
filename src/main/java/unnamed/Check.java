package unnamed;

import java.security.NoSuchAlgorithmException;

public abstract class Check {
    public int checkId;
    public String checkName;

    public Check(int checkId, String checkName) {
        this.checkId = checkId;
        this.checkName = checkName;
    }

    // Two families stand under this name: xz's integrity checks (update, finish) and the barcode
    // writer's segments (attach, getSize). Each subclass fills in its own family's methods; calling
    // the other family's fails as the VM fails an unimplemented abstract method.
    public void attach(BitBuffer checkBuffer) {
        throw new AbstractMethodError();
    }

    public byte[] finish() {
        throw new AbstractMethodError();
    }

    public int getSize() {
        throw new AbstractMethodError();
    }

    public void update(byte[] bArr, int i, int i2) {
        throw new AbstractMethodError();
    }

    public static Check forCheckId(int checkID) throws org.tukaani.xz.UnsupportedOptionsException {
        switch (checkID) {
            case 0:
                Check noneCheck = new EmptyCheck();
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
