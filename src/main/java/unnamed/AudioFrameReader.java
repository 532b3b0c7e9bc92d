/*
 * Splits a byte stream of MPEG audio into frames with a three-state machine: state 0 scans for a
 * frame sync, state 1 collects the 4-byte frame header, and state 2 copies the frame body to the
 * track output. process() can be fed arbitrary chunks, so every state keeps its progress in fields
 * and resumes on the next call. The first valid header fixes the output format and the per-frame
 * duration, and each completed frame is reported with a timestamp that then advances by that
 * duration. seek() only moves the timestamp, and reset() clears the parse state.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.MpegAudioUtil;

public final class AudioFrameReader extends BaseReader {
    /**
     * Bytes of the current header (state 1) or of the whole current frame, header included (state
     * 2), already handled.
     */
    public int bytesConsumed;
    public int frameSize;
    public long frameDuration;
    /**
     * True when the last byte scanned was 0xFF, so a sync split across two process() calls is
     * still found.
     */
    public boolean pendingSync;
    /**
     * 0 = searching for sync, 1 = reading header, 2 = reading frame body.
     */
    public int state;
    public long timestamp;
    /**
     * Set once the output format has been sent; a later reset() leaves it set, so the format is
     * not sent again.
     */
    public boolean started;
    public final MpegAudioUtil.Header headerInfo;
    public final ByteBuffer2 headerBuffer;

    public AudioFrameReader(TrackOutput3 output) {
        super(1, output);
        this.state = 0;
        ByteBuffer2 bb = new ByteBuffer2(4);
        this.headerBuffer = bb;
        // The first sync byte is never copied from the input, so the header buffer is primed with
        // 0xFF here and state 0 only stores the second byte.
        bb.data[0] = -1;
        this.headerInfo = new MpegAudioUtil.Header();
    }

    @Override
    public final void process(ByteBuffer2 buf) {
        TrackOutput3 du = (TrackOutput3) this.output;
        while (buf.remaining() > 0) {
            int avail;
            int s;
            int cur;
            byte[] hd;
            int min;
            int idx;
            switch (state) {
                case 0:
                    // Look for a 0xFF byte followed by a byte with the top three bits set
                    byte[] arr = buf.data;
                    idx = buf.position;
                    s = buf.limit;
                    while (true) {
                        if (idx < s) {
                            int y = arr[idx];
                            boolean hasSync = y == -1;
                            boolean sync = pendingSync && (y & 224) == 224;
                            pendingSync = hasSync;
                            if (sync) {
                                // The position moves past the second sync byte, and bytesConsumed
                                // is 2 because header bytes 0 and 1 are now in headerBuffer.
                                buf.setPosition(idx + 1);
                                pendingSync = false;
                                headerBuffer.data[1] = arr[idx];
                                bytesConsumed = 2;
                                state = 1;
                                break;
                            }
                            ++idx;
                        } else {
                            // No sync in this chunk: all of it is skipped, but pendingSync keeps a
                            // trailing 0xFF for the next call.
                            buf.setPosition(s);
                            break;
                        }
                    }
                    break;
                case 1:
                    avail = buf.remaining();
                    cur = bytesConsumed;
                    // Takes only the header bytes still missing; for example with bytesConsumed 2
                    // and 1 byte available, 1 byte is read, bytesConsumed becomes 3, and the loop
                    // ends until more data arrives.
                    min = Math.min(avail, 4 - cur);
                    hd = headerBuffer.data;
                    buf.readBytes(cur, hd, min);
                    cur = bytesConsumed + min;
                    bytesConsumed = cur;
                    if (cur < 4) {
                        break;
                    }

                    headerBuffer.setPosition(0);
                    int val = headerBuffer.readInt();
                    MpegAudioUtil.Header hdr = headerInfo;
                    if (!hdr.setForHeaderData(val)) {
                        bytesConsumed = 0;
                        state = 1;
                    } else {
                        frameSize = hdr.frameSize;
                        if (!started) {
                            // Frame duration in microseconds; for example 1152 samples per frame
                            // at 44100 Hz gives 1152000000 / 44100 = 26122 with integer division.
                            long dur = 1000000L * hdr.samplesPerFrame;
                            int sr = hdr.sampleRate;
                            this.frameDuration = dur / sr;
                            du.setFormat(TrackFormat.createVideoFormat(null, hdr.mimeType, -1, 4096, -1L, hdr.channels, sr, null, null, -1));
                            started = true;
                        }
                        headerBuffer.setPosition(0);
                        // The header is written to the output and bytesConsumed stays 4, so state
                        // 2 counts it as part of frameSize and only copies the rest of the frame.
                        du.sampleData(4, headerBuffer);
                        state = 2;
                    }
                    break;
                case 2:
                    avail = buf.remaining();
                    cur = this.frameSize;
                    // Copies at most what is left of the frame, so bytes of the next frame stay in
                    // buf for state 0.
                    int toRead = Math.min(avail, cur - bytesConsumed);
                    du.sampleData(toRead, buf);
                    int newCons = bytesConsumed + toRead;
                    bytesConsumed = newCons;
                    if (newCons < cur) {
                        break;
                    }

                    // The whole frame, header included, is committed as one key-frame sample at
                    // the current timestamp.
                    du.sampleMetadata(this.timestamp, C.BUFFER_FLAG_KEY_FRAME, cur, 0, null);
                    this.timestamp += this.frameDuration;
                    bytesConsumed = 0;
                    state = 0;
                    break;
            }
        }
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void seek(long timestamp, boolean startNewSection) {
        // Only the timestamp changes here; partial frame state is cleared by reset(), not by
        // seek().
        this.timestamp = timestamp;
    }

    @Override
    public final void reset() {
        // Returns to sync search and drops any partly read header or frame; timestamp,
        // frameDuration and started are kept.
        state = 0;
        bytesConsumed = 0;
        pendingSync = false;
    }
}
