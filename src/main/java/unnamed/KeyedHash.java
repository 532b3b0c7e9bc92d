package unnamed;

import org.bouncycastle.crypto.Mac;

/** A keyed hash (MAC) that gives macSize bytes per block; the served BouncyCastle Mac does the work. */
public final class KeyedHash {
    public final Mac mac;
    public final int macSize;

    public KeyedHash(Mac mac) {
        this.mac = mac;
        this.macSize = mac.getMacSize();
    }

    public void update(byte[] in, int offset, int length) {
        mac.update(in, offset, length);
    }

    /** Writes the MAC of what was fed to out at offset and resets; returns its length. */
    public int doFinal(byte[] out, int offset) {
        return mac.doFinal(out, offset);
    }
}
