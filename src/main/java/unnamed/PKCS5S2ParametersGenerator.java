/*
 * Derives key material from the base generator's password, salt and iteration count using PBKDF2
 * with HMAC over the given digest. deriveKey produces whole MAC-sized blocks. Each block is seeded
 * with the salt plus a big-endian block counter, then XOR-folded over the iterations. The public
 * generators slice key and optional IV bytes from that output. The state buffer is shared across
 * calls, so an instance computes one derivation at a time.
 */
package unnamed;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.PBEParametersGenerator;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

public final class PKCS5S2ParametersGenerator extends PBEParametersGenerator {
    public final HMac mac;
    /**
     * Holds the latest HMAC output of the current block and is fed back in as the next round's
     * input.
     */
    public final byte[] state;

    public PKCS5S2ParametersGenerator(Digest digest) {
        this.mac = new HMac(digest);
        this.state = new byte[this.mac.getMacSize()];
    }

    @Override
    public final ParametersWithIV generateDerivedParameters(int keySize, int ivSize) {
        // Sizes arrive in bits. A 256-bit key with a 128-bit IV asks for 48 bytes: the key is
        // bytes 0 to 31 and the IV bytes 32 to 47.
        int keyBytes = keySize / 8;
        int ivBytes = ivSize / 8;
        byte[] derived = deriveKey(keyBytes + ivBytes);
        return new ParametersWithIV(new KeyParameter(derived, 0, keyBytes), derived, keyBytes, ivBytes);
    }

    public final byte[] deriveKey(int length) {
        HMac macEngine = this.mac;
        int macSize = macEngine.getMacSize();
        // Ceiling division. For 48 bytes with a 32-byte MAC this gives 2 blocks and a 64-byte
        // output, and the bytes past the request are simply not sliced.
        int blockCount = (length + macSize - 1) / macSize;
        byte[] counter = new byte[4];
        byte[] output = new byte[blockCount * macSize];
        // Keying the MAC with the password once is enough, because each doFinal resets HMac to
        // that keyed state.
        macEngine.init(new KeyParameter(this.password));
        int offset = 0;
        // The counter starts at all zeros and is incremented before use, so the first block uses
        // counter 1. When the length is 0 no block runs and an empty array comes back.
        for (int block = 1; block <= blockCount; block++) {
            // Increment the big-endian block counter
            for (int pos = 3; ++counter[pos] == 0; pos--) {
            }
            byte[] salt = this.salt;
            int iterations = this.iterationCount;
            // An iteration count of 0 is rejected here, once the first block is about to be
            // computed.
            if (iterations == 0) {
                Preconditions4.throwIllegalArgument("iteration count must be at least 1.");
                return null;
            }
            if (salt != null) {
                macEngine.update(salt, 0, salt.length);
            }
            macEngine.update(counter, 0, 4);
            byte[] blockState = this.state;
            macEngine.doFinal(blockState, 0);
            System.arraycopy(blockState, 0, output, offset, blockState.length);
            // Round 1 is the salt-and-counter MAC above, so this loop adds iterations minus 1 more
            // rounds. Each round's output is XORed into this block's slice.
            for (int round = 1; round < iterations; round++) {
                macEngine.update(blockState, 0, blockState.length);
                macEngine.doFinal(blockState, 0);
                for (int j = 0; j != blockState.length; j++) {
                    output[offset + j] ^= blockState[j];
                }
            }
            offset += macSize;
        }
        return output;
    }

    @Override
    public final KeyParameter generateDerivedMacParameters(int keySize) {
        return generateDerivedParameters(keySize);
    }

    @Override
    public final KeyParameter generateDerivedParameters(int keySize) {
        int keyBytes = keySize / 8;
        byte[] derived = deriveKey(keyBytes);
        return new KeyParameter(derived, 0, keyBytes);
    }
}
