/*
 * Serves three jobs, and its four fields mean something different for each constructor. The
 * no-argument form decodes PGS bitmap subtitles: onDataReceived inflates the sample if needed,
 * walks its segments, turns each complete display set into a bitmap Cue and emits all cues in one
 * SubtitleEvent. The four-argument form forwards dispatch to a dispatcher's handler, and the third
 * form holds track groups, flags and two per-group boolean arrays. Calling a method on an instance
 * built by another constructor fails with ClassCastException.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.Inflater;

public final class PgsSubtitleDecoder2 implements ByteChunkCallback, Dispatchable {
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Not final, because in decoder mode the Inflater is created on first use and then reused.
     */
    public Object fourth;

    @Override // unnamed.ByteChunkCallback
    public final void onDataReceived(byte[] data, int offset, int length, OutputCallback output) {
        PgsState pgsState = (PgsState) this.third;
        ParsableByteArray inflatedBuffer = (ParsableByteArray) this.second;
        ParsableByteArray buffer = (ParsableByteArray) this.first;
        // The parse buffer covers only data[offset, offset + length).
        buffer.reset(offset + length, data);
        buffer.setPosition(offset);
        if (((Inflater) this.fourth) == null) {
            this.fourth = new Inflater();
        }
        // When ListenerIds.inflate reports true, parsing switches to the inflated bytes.
        if (ListenerIds.inflate(buffer, inflatedBuffer, (Inflater) this.fourth)) {
            buffer.reset(inflatedBuffer.limit, inflatedBuffer.data);
        }
        int[] palette = pgsState.colorTable;
        ParsableByteArray objectBuffer = pgsState.objectBuffer;
        // All display state is cleared per sample, so nothing carries over between calls.
        // colorTableReady is reset too, so a palette segment must arrive before any bitmap.
        pgsState.videoWidth = 0;
        pgsState.videoHeight = 0;
        pgsState.objectX = 0;
        pgsState.objectY = 0;
        pgsState.objectWidth = 0;
        pgsState.objectHeight = 0;
        objectBuffer.reset(0);
        pgsState.colorTableReady = false;
        ArrayList arrayList = new ArrayList();
        // Each segment has a 3-byte header: 1 type byte and 2 length bytes. Fewer than 3 bytes
        // left ends parsing.
        while (buffer.bytesLeft() >= 3) {
            int limit = buffer.limit;
            int segmentType = buffer.readUnsignedByte();
            int segmentLength = buffer.readUnsignedShort();
            int nextPosition = buffer.position + segmentLength;
            Cue cue;
            // A segment claiming to run past the limit jumps to the limit, which ends the loop.
            // For example, with limit 100 the header is read at 10; length 90 then ends at 103.
            if (nextPosition > limit) {
                buffer.setPosition(limit);
                cue = null;
            } else {
                if (segmentType != 128) {
                    switch (segmentType) {
                        case 20:
                            // A palette segment is 2 bytes and then 5-byte entries of index, Y,
                            // Cr, Cb and alpha. Length 12 gives 2 entries; other lengths are
                            // ignored.
                            if (segmentLength % 5 == 2) {
                                buffer.skipBytes(2);
                                // Indexes the segment does not list stay 0, which is transparent
                                // black.
                                Arrays.fill(palette, 0);
                                int entryCount = segmentLength / 5;
                                for (int k = 0; k < entryCount; k++) {
                                    int paletteIndex = buffer.readUnsignedByte();
                                    double luma = (double) buffer.readUnsignedByte();
                                    double cr = (double) (buffer.readUnsignedByte() - 128);
                                    double cb = (double) (buffer.readUnsignedByte() - 128);
                                    // Converts YCrCb to ARGB, clamping each channel to 0 to 255,
                                    // with alpha in the top byte. With Y=235 and Cr=Cb=128, both
                                    // offsets are 0, so R, G and B are all 235.
                                    palette[paletteIndex] = (buffer.readUnsignedByte() << 24) | (Math.max(0, Math.min((int) ((1.402d * cr) + luma), 255)) << 16) | (Math.max(0, Math.min((int) (luma - (0.34414d * cb) - (cr * 0.71414d)), 255)) << 8) | Math.max(0, Math.min((int) ((cb * 1.772d) + luma), 255));
                                }
                                pgsState.colorTableReady = true;
                            }
                            cue = null;
                            break;
                        case 21: {
                            if (segmentLength < 4) {
                                cue = null;
                                break;
                            }
                            buffer.skipBytes(3);
                            // Bit 0x80 marks the first fragment, followed by a 3-byte data length
                            // and then width and height, 7 bytes in all.
                            boolean hasHeader = (buffer.readUnsignedByte() & 128) != 0;
                            int remaining = segmentLength - 4;
                            if (hasHeader) {
                                if (remaining < 7) {
                                    cue = null;
                                    break;
                                }
                                int dataLength = buffer.readUnsignedInt24();
                                if (dataLength < 4) {
                                    cue = null;
                                    break;
                                }
                                pgsState.objectWidth = buffer.readUnsignedShort();
                                pgsState.objectHeight = buffer.readUnsignedShort();
                                // The data length includes the 4 size bytes, so 1004 allocates
                                // 1000 bytes of pixel data. Here 11 header bytes precede the
                                // pixels.
                                objectBuffer.reset(dataLength - 4);
                                remaining = segmentLength - 11;
                            }
                            int position = objectBuffer.position;
                            int objectLimit = objectBuffer.limit;
                            // Fragments append at the current position, and bytes past the
                            // buffer's limit are dropped.
                            if (position < objectLimit && remaining > 0) {
                                int count = Math.min(remaining, objectLimit - position);
                                buffer.readBytes(position, objectBuffer.data, count);
                                objectBuffer.setPosition(position + count);
                            }
                            cue = null;
                            break;
                        }
                        case 22:
                            // A composition segment needs 19 bytes: video size, 11 skipped bytes,
                            // then the object's x and y.
                            if (segmentLength >= 19) {
                                pgsState.videoWidth = buffer.readUnsignedShort();
                                pgsState.videoHeight = buffer.readUnsignedShort();
                                buffer.skipBytes(11);
                                pgsState.objectX = buffer.readUnsignedShort();
                                pgsState.objectY = buffer.readUnsignedShort();
                            }
                            cue = null;
                            break;
                        default:
                            cue = null;
                            break;
                    }
                } else {
                    int objectLimit;
                    // A cue is built only when both sizes are nonzero, width times height fits in
                    // an int (checked in long), the object data filled its buffer completely, and
                    // a palette arrived.
                    if (pgsState.videoWidth != 0 && pgsState.videoHeight != 0 && pgsState.objectWidth != 0 && pgsState.objectHeight != 0 && ((long) pgsState.objectWidth) * pgsState.objectHeight <= Integer.MAX_VALUE && (objectLimit = objectBuffer.limit) != 0 && objectBuffer.position == objectLimit && pgsState.colorTableReady) {
                        objectBuffer.setPosition(0);
                        int pixelCount = pgsState.objectWidth * pgsState.objectHeight;
                        int[] pixels = new int[pixelCount];
                        int index = 0;
                        // Run-length decode. A nonzero byte is one pixel of that palette index. A
                        // 0 byte is followed by a flags byte, where 0 alone ends a line. Bit 0x40
                        // extends the length with the next byte, and bit 0x80 adds a colour byte;
                        // without it, palette[0] is used. For example, 00 C1 2C 07 gives (1 << 8)
                        // | 0x2C = 300 pixels of palette[7].
                        while (index < pixelCount && objectBuffer.bytesLeft() > 0) {
                            int colorIndex = objectBuffer.readUnsignedByte();
                            int next;
                            if (colorIndex != 0) {
                                next = index + 1;
                                pixels[index] = palette[colorIndex];
                            } else {
                                // A run code truncated at the end of the data stops decoding;
                                // unwritten pixels stay 0, which is transparent.
                                if (objectBuffer.bytesLeft() == 0) {
                                    break;
                                }
                                int runFlags = objectBuffer.readUnsignedByte();
                                if (runFlags == 0) {
                                    continue;
                                }
                                int runLength = runFlags & 63;
                                if ((runFlags & 64) != 0) {
                                    if (objectBuffer.bytesLeft() == 0) {
                                        break;
                                    }
                                    runLength = (runLength << 8) | objectBuffer.readUnsignedByte();
                                }
                                if ((runFlags & 128) != 0 && objectBuffer.bytesLeft() == 0) {
                                    break;
                                }
                                int color = (runFlags & 128) == 0 ? palette[0] : palette[objectBuffer.readUnsignedByte()];
                                // The run is clamped to pixelCount, so an overlong run cannot
                                // write past the array.
                                next = Math.min(runLength + index, pixelCount);
                                Arrays.fill(pixels, index, next, color);
                            }
                            index = next;
                        }
                        Bitmap createBitmap = Bitmap.createBitmap(pixels, pgsState.objectWidth, pgsState.objectHeight, Bitmap.Config.ARGB_8888);
                        CueBuilder cueBuilder = new CueBuilder();
                        cueBuilder.bitmap = createBitmap;
                        float objectX = (float) pgsState.objectX;
                        float videoWidth = (float) pgsState.videoWidth;
                        // Position, line and size are fractions of the video size. x=480 in a
                        // width of 1920 gives 0.25, and an object width of 960 gives size 0.5.
                        cueBuilder.position = objectX / videoWidth;
                        cueBuilder.positionAnchor = 0;
                        float objectY = (float) pgsState.objectY;
                        float videoHeight = (float) pgsState.videoHeight;
                        cueBuilder.line = objectY / videoHeight;
                        cueBuilder.lineType = 0;
                        cueBuilder.lineAnchor = 0;
                        cueBuilder.size = ((float) pgsState.objectWidth) / videoWidth;
                        cueBuilder.bitmapHeight = ((float) pgsState.objectHeight) / videoHeight;
                        cue = cueBuilder.build();
                    } else {
                        cue = null;
                    }
                    // State is cleared after every end segment, whether or not a cue was made, so
                    // each display set starts fresh.
                    pgsState.videoWidth = 0;
                    pgsState.videoHeight = 0;
                    pgsState.objectX = 0;
                    pgsState.objectY = 0;
                    pgsState.objectWidth = 0;
                    pgsState.objectHeight = 0;
                    objectBuffer.reset(0);
                    pgsState.colorTableReady = false;
                }
                // Jumps to the segment's declared end, skipping any bytes the branch did not read,
                // including unknown types.
                buffer.setPosition(nextPosition);
            }
            if (cue != null) {
                arrayList.add(cue);
            }
        }
        // Both times are Long.MIN_VALUE + 1, ExoPlayer's C.TIME_UNSET.
        output.emit(new SubtitleEvent(-9223372036854775807L, -9223372036854775807L, arrayList));
    }

    public PgsSubtitleDecoder2() {
        this.first = new ParsableByteArray();
        this.second = new ParsableByteArray();
        this.third = new PgsState();
    }

    public PgsSubtitleDecoder2(EventDispatcher dispatcher, ResultPair batch, EventHandler2 handler, AdCallbackHolder callbackHolder) {
        this.first = dispatcher;
        this.second = batch;
        this.third = handler;
        this.fourth = callbackHolder;
    }

    /**
     * The third and fourth arrays start all false, with one slot per track group.
     */
    public PgsSubtitleDecoder2(TrackGroupList trackGroups, boolean[] flags) {
        this.first = trackGroups;
        this.second = flags;
        int count = trackGroups.count;
        this.third = new boolean[count];
        this.fourth = new boolean[count];
    }

    @Override // unnamed.Dispatchable
    public void dispatch() throws DispatchException {
        EventDispatcher dispatcher = (EventDispatcher) this.first;
        ResultPair batch = (ResultPair) this.second;
        EventHandler2 handler = (EventHandler2) this.third;
        AdCallbackHolder callbackHolder = (AdCallbackHolder) this.fourth;
        // Passes the batch, handler and callback holder to the dispatcher's handler; a
        // DispatchException propagates to the caller.
        dispatcher.handler.dispatch(batch, handler, callbackHolder);
    }
}
