/*
 * Holds a MediaCodec.CryptoInfo and the sample encryption fields, and creates a pattern helper
 * alongside it only on API level 24 and above.
 */
package unnamed;

import android.media.MediaCodec;

/** A wrapper around {@link android.media.MediaCodec.CryptoInfo}. */
public final class CryptoInfoHolder {

    public final MediaCodec.CryptoInfo cryptoInfo;

    public final PatternHolderV24 cryptoInfoV24;

    public byte[] encryptionKey;
    public byte[] encryptionIv;
    public int mode;
    public int[] numBytesOfClearData;
    public int[] numBytesOfEncryptedData;
    public int numSubSamples;
    public int numEncryptedBlocks;
    public int numSkipBlocks;

    public CryptoInfoHolder() {
        cryptoInfo = new MediaCodec.CryptoInfo();
        // Stays null below API 24, so callers must check it before use.
        cryptoInfoV24 = ListenerIds.sdkInt >= 24 ? new PatternHolderV24(cryptoInfo) : null;
    }

    /**
     * Increases {@link #numBytesOfClearData} by the specified amount.
     *
     * @param count The amount to increase {@link #numBytesOfClearData} by.
     */
    public final void addClearBytes(int count) {
        // A zero count leaves the array unallocated.
        if (count == 0) return;
        // The array is created lazily with one element and handed to cryptoInfo, so later
        // increments change the same array cryptoInfo reads. Only index 0 is ever touched:
        // addClearBytes(5) then addClearBytes(3) leaves {8}.
        if (numBytesOfClearData == null) {
            numBytesOfClearData = new int[1];
            cryptoInfo.numBytesOfClearData = numBytesOfClearData;
        }
        numBytesOfClearData[0] += count;
    }
}
