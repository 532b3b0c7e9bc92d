/*
 * Subtitle decoder base with fixed pools of ten input and two output buffers. A caller takes one
 * input buffer, fills it and queues it back, where a priority queue orders it. dequeueOutputBuffer
 * then decodes queued buffers whose time has reached the value set by setStreamOffset, using the
 * subclass's decode, isOutputReady and createDecoder. Output buffers return to their pool through
 * execute, and flush returns all input buffers.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

public abstract class BufferedDecoder implements MediaDecoder {
    public final ArrayDeque<InputBuffer> availableInputBuffers;
    public final ArrayDeque<SubtitleOutputBuffer> availableOutputBuffers;
    public final PriorityQueue<InputBuffer> queuedInputBuffers;
    public InputBuffer pendingInput;
    public long streamOffsetUs;
    public long nextInputIndex;

    public BufferedDecoder() {
        this.availableInputBuffers = new ArrayDeque<>();
        for (int i = 0; i < 10; i++) {
            this.availableInputBuffers.add(new InputBuffer());
        }

        this.availableOutputBuffers = new ArrayDeque<>();
        for (int i = 0; i < 2; i++) {
            // Each output buffer keeps an adapter pointing back at this decoder, so its execute
            // can return it here.
            CallbackAdapter2 adapter = new CallbackAdapter2(4, this);
            OutputBuffer buffer = new OutputBuffer(0);
            buffer.owner = adapter;
            this.availableOutputBuffers.add(buffer);
        }

        this.queuedInputBuffers = new PriorityQueue<>();
    }

    @Override
    public final void setStreamOffset(long offsetUs) {
        this.streamOffsetUs = offsetUs;
    }

    public abstract DecodedText createDecoder();

    public abstract void decode(InputBuffer input);

    @Override
    public SubtitleOutputBuffer dequeueOutputBuffer() throws com.google.android.exoplayer2.text.SubtitleDecoderException {
        // With no free output buffer nothing is decoded, so queued input waits until one is
        // released.
        if (this.availableOutputBuffers.isEmpty()) {
            return null;
        }

        while (true) {
            if (this.queuedInputBuffers.isEmpty()) {
                return null;
            }

            InputBuffer inputBuffer = this.queuedInputBuffers.peek();
            int readyForOutputBits = ListenerIds.version;
            // The head is the earliest buffer; if even it lies after the set time, nothing is
            // ready yet.
            if (inputBuffer.timeUs > this.streamOffsetUs) {
                return null;
            }

            inputBuffer = this.queuedInputBuffers.poll();
            SubtitleOutputBuffer outputBuffer;
            // Flag 4 sorts last, so this buffer comes only after all earlier data. It yields an
            // output carrying flag 4 and no content.
            if (inputBuffer.hasFlag(4)) {
                outputBuffer = this.availableOutputBuffers.pollFirst();
                outputBuffer.addFlag(4);
                inputBuffer.clear();
                this.availableInputBuffers.add(inputBuffer);
                return outputBuffer;
            }

            this.decode(inputBuffer);
            if (this.isOutputReady()) {
                // The output gets createDecoder's text and the input's time: an input at 5,000,000
                // us gives timeUs and offsetUs both 5,000,000.
                DecodedText result = this.createDecoder();
                outputBuffer = this.availableOutputBuffers.pollFirst();
                long timeUs = inputBuffer.timeUs;
                outputBuffer.timeUs = timeUs;
                outputBuffer.content = result;
                outputBuffer.offsetUs = timeUs;
                inputBuffer.clear();
                this.availableInputBuffers.add(inputBuffer);
                return outputBuffer;
            }

            // Input that produced nothing is recycled, and the loop moves on to the next queued
            // buffer.
            inputBuffer.clear();
            this.availableInputBuffers.add(inputBuffer);
        }
    }

    public abstract boolean isOutputReady();

    @Override
    public final Object dequeueInputBuffer() throws com.google.android.exoplayer2.text.SubtitleDecoderException {
        // Only one input buffer may be out at a time; asking again before queueInputBuffer fails
        // this check.
        Assertions.checkState(this.pendingInput == null);
        if (this.availableInputBuffers.isEmpty()) {
            return null;
        }

        this.pendingInput = this.availableInputBuffers.pollFirst();
        return this.pendingInput;
    }

    @Override
    public void flush() {
        // Sequence numbers restart, and with the time back at 0, newly queued buffers wait for a
        // new setStreamOffset.
        this.nextInputIndex = 0L;
        this.streamOffsetUs = 0L;

        while (!this.queuedInputBuffers.isEmpty()) {
            InputBuffer inputBuffer = this.queuedInputBuffers.poll();
            int readyForOutputBits = ListenerIds.version;
            inputBuffer.clear();
            this.availableInputBuffers.add(inputBuffer);
        }

        if (this.pendingInput != null) {
            this.pendingInput.clear();
            this.availableInputBuffers.add(this.pendingInput);
            this.pendingInput = null;
        }
    }

    @Override
    public final void queueInputBuffer(Object input) throws com.google.android.exoplayer2.text.SubtitleDecoderException {
        InputBufferBase inputBufferBase = (InputBufferBase) input;
        Checks.checkArgument(inputBufferBase == this.pendingInput);
        InputBuffer inputBuffer = (InputBuffer) inputBufferBase;
        // Buffers carrying the Integer.MIN_VALUE flag go straight back to the pool without being
        // decoded.
        if (inputBuffer.hasFlag(Integer.MIN_VALUE)) {
            inputBuffer.clear();
            this.availableInputBuffers.add(inputBuffer);
        } else {
            // Increasing sequence numbers keep equal times in arrival order.
            inputBuffer.sequenceNumber = this.nextInputIndex++;
            this.queuedInputBuffers.add(inputBuffer);
        }

        this.pendingInput = null;
    }

    @Override
    public void release() {
    }

    public static final class InputBuffer extends InputBufferBase implements Comparable {
        public long sequenceNumber;

        @Override
        public final int compareTo(Object obj) {
            InputBuffer other = (InputBuffer) obj;
            // Buffers with flag 4 sort after all others. Among the rest, the earlier time comes
            // first, and equal times fall back to sequence number: times 100 and 200 give -1, as
            // do equal times with sequence 3 and 5.
            if (hasFlag(4) != other.hasFlag(4)) {
                return hasFlag(4) ? 1 : -1;
            }

            long diff = this.timeUs - other.timeUs;
            if (diff == 0L) {
                diff = this.sequenceNumber - other.sequenceNumber;
                if (diff == 0L) {
                    return 0;
                }
            }

            return diff > 0L ? 1 : -1;
        }
    }

    public static final class OutputBuffer extends SubtitleOutputBuffer {
        public CallbackAdapter2 owner;

        public OutputBuffer() {
            throw null;
        }

        public OutputBuffer(int unused) {
        }

        @Override
        public final void execute() {
            // Releasing an output buffer clears it and puts it back in the owning decoder's pool.
            BufferedDecoder decoder = (BufferedDecoder) this.owner.target;
            clear();
            decoder.availableOutputBuffers.add(this);
        }
    }
}
