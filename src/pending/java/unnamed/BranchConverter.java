/*
 * Stream filter that rewrites selected 4-byte words relative to their stream position, and also
 * wraps input in a DeltaDecodingInputStream. offset counts the bytes processed so far, so
 * positions continue across calls.
 */
package unnamed;

import java.io.InputStream;

public final class BranchConverter implements StreamFilter, Readable, ByteTransformer, Callback3 {
    public int offset;

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final void onResult(Object obj) {
        ((PlaybackListener) obj).onSettingsAck(this.offset);
    }

    @Override
    public final InputStream openDecrypted(InputStream inputStream, BufferPool bufferPool) {
        return new DeltaDecodingInputStream(inputStream, this.offset);
    }

    @Override
    public final boolean requiresCopy() {
        return false;
    }

    @Override
    public final int getType() {
        return 1;
    }

    @Override
    public final boolean needsHeaderCheck() {
        return false;
    }

    @Override
    public final int transform(int baseOffset, byte[] sample, int size) {
        // Only whole words are handled: with size 10 the loop covers two words, returns 8 and
        // leaves 2 bytes for the next call.
        int end = size + baseOffset - 4;
        int pos;
        for (pos = baseOffset; pos <= end; pos += 4) {
            byte b = sample[pos];
            if ((b == 64 && (sample[pos + 1] & 192) == 0) || (b == Byte.MAX_VALUE && (sample[pos + 1] & 192) == 192)) {
                // relative branch target: subtract the word position, sign-extend, restore the opcode bits
                ByteOrderUtils.writeInt(pos, sample, ByteOrderUtils.readInt(pos, sample) + -(this.offset + pos - baseOffset >>> 2) << 9 >> 9 & 0x3fffffff | 0x40000000);
            }
        }
        int processed = pos - baseOffset;
        // offset advances by the bytes processed, keeping later word positions continuous with
        // earlier calls.
        this.offset += processed;
        return processed;
    }
}
