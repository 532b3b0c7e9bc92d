package unnamed;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.modes.gcm.GCMUtil;
import org.bouncycastle.crypto.modes.gcm.Tables4kGCMMultiplier;
import org.bouncycastle.crypto.params.AEADParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.Pack;

/**
 * GCM's authentication of associated data alone (GMAC), for the GMAC role of MultiRoleWrapper:
 * the data is hashed block by block (GHASH under H = E(0)), closed with its bit length, and the
 * hash masked with E(J0) is the tag. The block cipher is the served one (BouncyCastle).
 */
public final class GmacEngine {
    public final BlockCipher cipher;
    public final Multiplier multiplier = new Multiplier();
    public final byte[] aadBlock = new byte[16];
    public int aadBlockPos;
    public byte[] aadHash = new byte[16];
    public long aadLength;
    private byte[] j0;
    private byte[] initialAad;
    private int macSize = 16;
    private boolean initialised;

    /** GHASH's multiplication by H in GF(2^128), on the served tables. */
    public static final class Multiplier {
        private final Tables4kGCMMultiplier tables = new Tables4kGCMMultiplier();

        public void init(byte[] h) {
            tables.init(h);
        }

        public void multiply(byte[] x) {
            tables.multiplyH(x);
        }
    }

    public GmacEngine(BlockCipher cipher) {
        if (cipher.getBlockSize() != 16) {
            throw new IllegalArgumentException("cipher required with a block size of 16.");
        }
        this.cipher = cipher;
    }

    /** Keys the cipher (a null key keeps the last one) and derives J0 from the nonce. */
    public void init(boolean forEncryption, AEADParameters params) {
        KeyParameter key = params.getKey();
        byte[] nonce = params.getNonce();
        int macBits = params.getMacSize();
        if (macBits < 32 || macBits > 128 || macBits % 8 != 0) {
            throw new IllegalArgumentException("Invalid value for MAC size: " + macBits);
        }
        if (nonce == null || nonce.length < 1) {
            throw new IllegalArgumentException("IV must be at least 1 byte");
        }
        macSize = macBits / 8;
        if (key != null) {
            cipher.init(true, key);
            byte[] h = new byte[16];
            cipher.processBlock(h, 0, h, 0);
            multiplier.init(h);
        } else if (!initialised) {
            throw new IllegalArgumentException("Key must be specified in initial init");
        }
        byte[] counter = new byte[16];
        if (nonce.length == 12) {
            System.arraycopy(nonce, 0, counter, 0, 12);
            counter[15] = 1;
        } else {
            for (int pos = 0; pos < nonce.length; pos += 16) {
                int count = Math.min(16, nonce.length - pos);
                for (int i = 0; i < count; i++) {
                    counter[i] ^= nonce[pos + i];
                }
                multiplier.multiply(counter);
            }
            byte[] lengths = new byte[16];
            Pack.longToBigEndian((long) nonce.length * 8L, lengths, 8);
            GCMUtil.xor(counter, lengths);
            multiplier.multiply(counter);
        }
        j0 = counter;
        initialAad = params.getAssociatedText();
        initialised = true;
        reset(true);
    }

    public void checkStatus() {
        if (!initialised) {
            throw new IllegalStateException("GCM cipher needs to be initialised");
        }
    }

    /** Adds associated data: each full block goes into the hash. */
    public void processAadBytes(int offset, byte[] input, int length) {
        checkStatus();
        for (int i = 0; i < length; i++) {
            aadBlock[aadBlockPos] = input[offset + i];
            if (++aadBlockPos == 16) {
                GCMUtil.xor(aadHash, aadBlock);
                multiplier.multiply(aadHash);
                aadBlockPos = 0;
                aadLength += 16L;
            }
        }
    }

    /** Closes the hash with the data's length, writes the tag at out[offset] and starts over. */
    public int doFinal(byte[] out, int offset) throws CryptoException {
        checkStatus();
        if (aadBlockPos > 0) {
            for (int i = aadBlockPos; i < 16; i++) {
                aadBlock[i] = 0;
            }
            GCMUtil.xor(aadHash, aadBlock);
            multiplier.multiply(aadHash);
            aadLength += aadBlockPos;
            aadBlockPos = 0;
        }
        byte[] lengths = new byte[16];
        Pack.longToBigEndian(aadLength * 8L, lengths, 0);
        GCMUtil.xor(aadHash, lengths);
        multiplier.multiply(aadHash);
        byte[] mask = new byte[16];
        cipher.processBlock(j0, 0, mask, 0);
        GCMUtil.xor(mask, aadHash);
        System.arraycopy(mask, 0, out, offset, macSize);
        reset(false);
        return macSize;
    }

    /** Drops the data hashed so far; the initial associated text, if given, is hashed again. */
    public void reset(boolean clearMac) {
        aadHash = new byte[16];
        aadBlockPos = 0;
        aadLength = 0L;
        java.util.Arrays.fill(aadBlock, (byte) 0);
        if (initialised && initialAad != null) {
            processAadBytes(0, initialAad, initialAad.length);
        }
    }
}
