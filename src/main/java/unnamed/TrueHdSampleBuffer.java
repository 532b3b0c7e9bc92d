package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import com.google.android.exoplayer2.extractor.TrackOutput;

import java.io.IOException;

/**
 * Buffers TrueHD sample metadata and passes it to a {@link TrackOutput} in groups of up to 16 samples.
 */
public final class TrueHdSampleBuffer {
    public final byte[] header = new byte[10];
    public int lastSampleSize;
    public int accumulatedSize;
    public int pendingCount;
    public long firstTimeUs;
    public int firstFlags;
    /**
     * Whether the sync word has been found.
     *
     * <p>Once set to {@code true} this will not be set to {@code false} again.
     */
    public boolean syncFound;

    /**
     * Flushes all pending samples to the given {@link TrackOutput}.
     *
     * @param trackOutput     The {@link TrackOutput} to append to.
     * @param encryptionData  The encryption data passed on to the {@link TrackOutput}.
     */
    public void flushSamples(TrackOutput trackOutput, TrackOutput.CryptoData encryptionData) {
        if (pendingCount > 0) {
            trackOutput.sampleMetadata(
                    firstTimeUs, firstFlags, accumulatedSize, lastSampleSize, encryptionData);
            pendingCount = 0;
        }
    }

    /**
     * Appends a sample with the given metadata.
     *
     * @param trackOutput     The {@link TrackOutput} to append to.
     * @param timeUs          The timestamp of the sample.
     * @param flags           The sample flags.
     * @param preSize         The size to add to the accumulated size.
     * @param postSize        The size recorded as the last sample size.
     * @param encryptionData  The encryption data passed on to the {@link TrackOutput}.
     */
    public void appendSample(TrackOutput trackOutput, long timeUs, int flags, int preSize, int postSize,
                             TrackOutput.CryptoData encryptionData) {
        // The new sample sizes must cover the last recorded size, or the samples are not
        // contiguous.
        if (lastSampleSize > preSize + postSize) {
            Checks.fail("TrueHD chunk samples must be contiguous in the sample queue.");
            return;
        }
        // Samples seen before the sync word are dropped, not queued.
        if (!syncFound) {
            // Ignore samples until the sync word has been found.
            return;
        }
        pendingCount++;
        // The first sample of a group sets the time and flags reported for the whole group.
        if (pendingCount == 1) {
            firstTimeUs = timeUs;
            firstFlags = flags;
            accumulatedSize = 0;
        }
        // preSize values add up across the group, but only the latest postSize is kept.
        accumulatedSize += preSize;
        lastSampleSize = postSize;
        // Flushing at 16 keeps a group from ever holding more than 16 samples.
        if (pendingCount >= 16) {
            flushSamples(trackOutput, encryptionData);
        }
    }

    /**
     * Checks if the given position of {@code extractorInput} corresponds to a TrueHD sync word.
     *
     * @param extractorInput     The {@link ExtractorInput} whose next bytes should be peeked.
     * @throws IOException If peeking from the input fails.
     */
    public void checkSyncWord(ExtractorInput extractorInput) throws IOException {
        // Once the sync word is found the input is not peeked again.
        if (syncFound) {
            return;
        }
        extractorInput.peekFully(header, /* offset= */ 0, /* length= */ 10);
        // Resetting the peek position leaves the bytes to be read normally afterwards.
        extractorInput.resetPeekPosition();
        // The last bit of byte[7] changes between true-HD frames.
        syncFound = header[4] == (byte) 0xF8
                && header[5] == 0x72
                && header[6] == 0x6F
                && (header[7] & 0xFE) == 0xBA;
    }
}
