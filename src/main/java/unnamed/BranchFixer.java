/*
 * Rewrites matching branch words by subtracting each word's absolute stream position from the
 * 26-bit target field. processedBytes carries that position across calls, so chunks must arrive in
 * stream order.
 */
package unnamed;

public final class BranchFixer implements SimpleFilter {
    public int processedBytes = 0;

    // Adjusts the 26-bit target of matching branch instructions by their stream position.
    @Override
    public int code(int offset, byte[] buffer, int length) {
        // Only whole 4-byte words are scanned. With length 10 it handles 8 bytes and returns 8;
        // with under 4 it returns 0.
        int limit = (offset + length) - 4;
        int i = offset;
        while(i <= limit) {
            if((buffer[i] & 252) == 72 && (buffer[i + 3] & 3) == 1) {
                // Example: at stream position 8, the word 0x48000101 becomes 0x480000F9.
                AesGcmSivParametersSerializer.writeIntBE(i, buffer, AesGcmSivParametersSerializer.readIntBE(i, buffer) + -(this.processedBytes + i - offset) & 67108860 | 0x48000001);
            }

            i += 4;
        }

        int processed = i - offset;
        this.processedBytes += processed;
        return processed;
    }
}
