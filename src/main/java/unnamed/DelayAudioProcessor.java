/*
 * Acts as an ExoPlayer AudioProcessor that keeps its output a configurable number of bytes behind
 * its input. queueInput appends each chunk to a growing circular byte array. It then emits silence
 * until the amount held back, tracked in pendingSkipUs, reaches the delay, or it drops buffered
 * bytes when the delay shrinks; writeOutput drains the oldest bytes. Output goes into one reused
 * direct buffer that getOutput hands out once. After queueEndOfStream, getOutput drains whatever
 * is still held.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.AudioProcessor.AudioFormat;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Delays or advances audio by delayMs milliseconds, keeping a ring buffer of the
 * bytes held back.
 */
public final class DelayAudioProcessor implements AudioProcessor {
    public volatile long delayMs;
    public AudioFormat inputFormat;
    /**
     * These are the ring buffer's read index and its count of held bytes. The write index is
     * derived as (bufferStart + bufferSize) mod buffer.length.
     */
    public int bufferStart;
    public int bufferSize;
    /**
     * Bytes of delay now in effect: silence emitted so far minus buffered bytes dropped. A
     * negative delayMs drives it below zero.
     */
    public long pendingSkipUs;
    /**
     * Byte written for each silent byte, chosen per encoding in configure.
     */
    public byte fillValue;
    public int channelCount;
    public byte[] buffer = new byte[0];
    public ByteBuffer scratchBuffer = AudioProcessor.EMPTY_BUFFER;
    public ByteBuffer outputBuffer = AudioProcessor.EMPTY_BUFFER;
    public boolean inputEnded;

    @Override // AudioProcessor
    public final AudioFormat configure(AudioFormat audioFormat) {
        this.inputFormat = audioFormat;
        // A non-positive sample rate or channel count leaves channelCount at 0, which makes
        // delayBytes 0 in queueInput.
        this.channelCount = (audioFormat.sampleRate > 0 && audioFormat.channelCount > 0) ? audioFormat.channelCount : 0;
        // Encoding 3 gets -128 as its silence byte, and every other encoding gets 0.
        this.fillValue = audioFormat.encoding == 3 ? (byte) -128 : (byte) 0;
        return audioFormat;
    }

    @Override // AudioProcessor
    public final boolean isActive() {
        return true;
    }

    @Override // AudioProcessor
    public final void queueInput(ByteBuffer byteBuffer) {
        int remaining = byteBuffer.remaining();
        if (remaining == 0) {
            return;
        }
        // Delay = sampleRate × delayMs / 1000 × bytesPerFrame, e.g. 48000 Hz, 100, 16-bit stereo
        // gives 19200.
        long delayBytes = this.channelCount > 0 ? ((this.inputFormat.sampleRate * this.delayMs) / 1000L) * Math.max(this.inputFormat.bytesPerFrame, this.channelCount) : 0L;
        // Fast path: with no delay wanted, none in effect and nothing held, the input is copied
        // straight to the output.
        if (delayBytes == 0 && this.pendingSkipUs == 0 && this.bufferSize == 0) {
            ByteBuffer prepareOutputBuffer = prepareOutputBuffer(remaining);
            prepareOutputBuffer.put(byteBuffer);
            ((Buffer) prepareOutputBuffer).flip();
            return;
        }
        int required = this.bufferSize + remaining;
        if (required > this.buffer.length) {
            // Growth adds sampleRate × 5 × channelCount bytes of headroom, e.g. 480000 for 48000
            // Hz stereo, and the new size is capped at Integer.MAX_VALUE.
            long extra = ((this.inputFormat.sampleRate * 5000L) / 1000L) * this.channelCount;
            long newSize = Math.max((long) required, extra + required);
            byte[] newBuffer = new byte[(int) (newSize > 2147483647L ? 2147483647L : newSize)];
            // Copies the wrapped contents in order into the new array so that the data starts at
            // index 0.
            for (int copied = 0; copied < this.bufferSize; ) {
                int start = (this.bufferStart + copied) % this.buffer.length;
                int count = Math.min(this.bufferSize - copied, this.buffer.length - start);
                System.arraycopy(this.buffer, start, newBuffer, copied, count);
                copied += count;
            }
            this.buffer = newBuffer;
            this.bufferStart = 0;
        }
        // Appends the input after the held bytes, wrapping at the end of the array.
        int writePosition = (this.bufferStart + this.bufferSize) % this.buffer.length;
        for (int left = remaining; left > 0; ) {
            int min = Math.min(left, this.buffer.length - writePosition);
            byteBuffer.get(this.buffer, writePosition, min);
            left -= min;
            writePosition = (writePosition + min) % this.buffer.length;
        }
        this.bufferSize += remaining;
        // The delay is now below what is in effect, so the oldest held bytes are dropped, at most
        // all of them. E.g. a delay worth -1000 bytes with nothing in effect drops 1000 bytes once
        // and leaves pendingSkipUs at -1000, so later calls drop nothing more.
        if (delayBytes < this.pendingSkipUs) {
            int dropped = (int) Math.min(this.pendingSkipUs - delayBytes, this.bufferSize);
            this.bufferStart = (this.bufferStart + dropped) % this.buffer.length;
            this.bufferSize -= dropped;
            this.pendingSkipUs -= dropped;
        }
        int silence = 0;
        // The delay grew, so silence is emitted, capped at this chunk's size, which keeps the
        // output no longer than the input. With delayBytes 19200 and 4096-byte chunks, the first
        // four calls output 16384 silent bytes. The fifth outputs 2816 silent plus 1280 real
        // bytes, leaving 19200 held.
        if (delayBytes > this.pendingSkipUs) {
            silence = (int) Math.min(delayBytes - this.pendingSkipUs, remaining);
            this.pendingSkipUs += silence;
        }
        // Real bytes fill whatever room the silence left in this chunk, limited by how many are
        // held.
        int available = Math.min(remaining - silence, this.bufferSize);
        int outputSize = available + silence;
        // With nothing to emit, getOutput returns EMPTY_BUFFER.
        if (outputSize == 0) {
            this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
            return;
        }
        ByteBuffer prepareOutputBuffer = prepareOutputBuffer(outputSize);
        for (int written = 0; written < silence; written++) {
            prepareOutputBuffer.put(this.fillValue);
        }
        writeOutput(prepareOutputBuffer, available);
        ((Buffer) prepareOutputBuffer).flip();
    }

    @Override // AudioProcessor
    public final void queueEndOfStream() {
        this.inputEnded = true;
    }

    public final void writeOutput(ByteBuffer byteBuffer, int length) {
        for (int left = length; left > 0; ) {
            // Reads up to the end of the array, then wraps to index 0, advancing bufferStart as
            // bytes leave.
            int min = Math.min(left, this.buffer.length - this.bufferStart);
            byteBuffer.put(this.buffer, this.bufferStart, min);
            left -= min;
            this.bufferStart = (this.bufferStart + min) % this.buffer.length;
        }
        this.bufferSize -= length;
    }

    public final ByteBuffer prepareOutputBuffer(int size) {
        // Reuses the scratch buffer when it is large enough, so a buffer returned by getOutput is
        // overwritten by the next queueInput or end-of-stream drain.
        if (this.scratchBuffer.capacity() < size) {
            this.scratchBuffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) this.scratchBuffer).clear();
        }
        ByteBuffer byteBuffer = this.scratchBuffer;
        this.outputBuffer = byteBuffer;
        return byteBuffer;
    }

    @Override // AudioProcessor
    public final ByteBuffer getOutput() {
        // Once input has ended and the last chunk has been taken, everything still held is emitted
        // in a single buffer.
        if (this.inputEnded && this.outputBuffer == AudioProcessor.EMPTY_BUFFER && this.bufferSize > 0) {
            ByteBuffer prepareOutputBuffer = prepareOutputBuffer(this.bufferSize);
            writeOutput(prepareOutputBuffer, this.bufferSize);
            ((Buffer) prepareOutputBuffer).flip();
        }
        ByteBuffer byteBuffer = this.outputBuffer;
        // Each output buffer is handed out only once.
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override // AudioProcessor
    public final boolean isEnded() {
        // Counts as ended only after the final drain has been taken and no bytes remain held.
        return this.inputEnded && this.outputBuffer == AudioProcessor.EMPTY_BUFFER && this.bufferSize == 0;
    }

    @Override // AudioProcessor
    public final void flush() {
        // Keeps the allocated ring buffer, the scratch buffer and the configured format. Only
        // positions, pending output and the delay in effect are cleared.
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        this.inputEnded = false;
        this.bufferStart = 0;
        this.bufferSize = 0;
        this.pendingSkipUs = 0;
    }

    @Override // AudioProcessor
    public final void reset() {
        flush();
        // Unlike flush, also drops the format, the channel count and both arrays.
        this.inputFormat = AudioFormat.NOT_SET;
        this.channelCount = 0;
        this.buffer = new byte[0];
        this.scratchBuffer = AudioProcessor.EMPTY_BUFFER;
    }
}
