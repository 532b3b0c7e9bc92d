/*
 * Decodes one PGS subtitle sample into bitmap cues for ExoPlayer. decode first inflates a zlib
 * payload when one is present. It then walks segments, each made of a one-byte type and a two-byte
 * length. Type 20 fills a 256-entry ARGB palette, type 21 gathers run-length bitmap bytes, and
 * type 22 sets the video size and window origin. Each type 128 segment turns the gathered state
 * into at most one Cue and clears it. PgsState is reused between calls but is cleared at the start
 * of each decode, so no segment data carries over from one sample to the next.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.Inflater;

public final class PgsSubtitleDecoder extends com.google.android.exoplayer2.text.SimpleSubtitleDecoder {
    /**
     * Created on the first compressed sample and reused for every later one.
     */
    public Inflater inflater;
    public final com.google.android.exoplayer2.util.ParsableByteArray inputBuffer = new com.google.android.exoplayer2.util.ParsableByteArray();
    /**
     * Receives the inflated output; inputBuffer is then pointed at its array, so parsing reads the
     * decompressed bytes.
     */
    public final com.google.android.exoplayer2.util.ParsableByteArray inflatedBuffer = new com.google.android.exoplayer2.util.ParsableByteArray();
    public final PgsState state = new PgsState();

    /**
     * Gathers values across segments until a type 128 segment builds a cue. A zero size, an empty
     * bitmap buffer or hasPalette false each mean that part has not been received yet.
     */
    public static final class PgsState {
        public final com.google.android.exoplayer2.util.ParsableByteArray bitmapBuffer = new com.google.android.exoplayer2.util.ParsableByteArray();
        public boolean hasPalette;
        public int bitmapHeight;
        public int bitmapWidth;
        public final int[] palette = new int[256];
        public int videoHeight;
        public int videoWidth;
        public int windowX;
        public int windowY;
    }

    public PgsSubtitleDecoder() {
        super("PgsDecoder");
    }

    @Override
    protected final com.google.android.exoplayer2.text.Subtitle decode(byte[] data, int size, boolean reset) throws com.google.android.exoplayer2.text.SubtitleDecoderException {
        PgsState currentState;
        this.inputBuffer.reset(data, size);
        // 0x78 marks a zlib-compressed payload.
        if (this.inputBuffer.bytesLeft() > 0 && (this.inputBuffer.getData()[this.inputBuffer.getPosition()] & 255) == 120) {
            if (this.inflater == null) {
                this.inflater = new Inflater();
            }
            // When inflate returns false, inputBuffer keeps the raw bytes and they are parsed as
            // they are.
            if (com.google.android.exoplayer2.util.Util.inflate(this.inputBuffer, this.inflatedBuffer, this.inflater)) {
                com.google.android.exoplayer2.util.ParsableByteArray input = this.inputBuffer;
                com.google.android.exoplayer2.util.ParsableByteArray inflated = this.inflatedBuffer;
                input.reset(inflated.getData(), inflated.limit());
            }
        }
        ArrayList<Cue> arrayList = new ArrayList<>();
        PgsState currentState2 = this.state;
        currentState2.videoWidth = 0;
        int[] palette = currentState2.palette;
        com.google.android.exoplayer2.util.ParsableByteArray bitmapBuffer = currentState2.bitmapBuffer;
        currentState2.videoHeight = 0;
        currentState2.windowX = 0;
        currentState2.windowY = 0;
        currentState2.bitmapWidth = 0;
        currentState2.bitmapHeight = 0;
        bitmapBuffer.reset(0);
        currentState2.hasPalette = false;
        // Three bytes are the minimum for a segment header: one type byte plus an unsigned short
        // length.
        while (this.inputBuffer.bytesLeft() >= 3) {
            com.google.android.exoplayer2.util.ParsableByteArray buffer = this.inputBuffer;
            int limit = buffer.limit();
            int type = buffer.readUnsignedByte();
            int segmentLength = buffer.readUnsignedShort();
            int segmentEnd = buffer.getPosition() + segmentLength;
            Cue cue = null;
            // A segment that claims more bytes than remain moves the position to the limit, which
            // ends the loop; that partial segment is dropped.
            if (segmentEnd > limit) {
                buffer.setPosition(limit);
                currentState = currentState2;
            } else {
                if (type != 128) {
                    switch (type) {
                        case 20:
                            // Two bytes are skipped, then 5-byte entries follow. For length 12, 12
                            // % 5 is 2 and 12 / 5 gives 2 entries, which covers 2 + 10 = 12 bytes.
                            // Any other length leaves the palette and hasPalette unchanged.
                            if (segmentLength % 5 == 2) {
                                buffer.skipBytes(2);
                                Arrays.fill(palette, 0);
                                int entryCount = segmentLength / 5;
                                for (int entry = 0; entry < entryCount; entry++) {
                                    int index = buffer.readUnsignedByte();
                                    int y = buffer.readUnsignedByte();
                                    int cr = buffer.readUnsignedByte();
                                    int cb = buffer.readUnsignedByte();
                                    int alpha = buffer.readUnsignedByte();
                                    // This converts YCbCr to RGB, and constrainValue clamps each
                                    // channel to 0..255. For example, Y=128, Cr=128, Cb=128 give
                                    // zero offsets, so R=G=B=128. Alpha goes into the top byte,
                                    // giving an ARGB int.
                                    double d = y;
                                    double d2 = cr - 128;
                                    double d3 = cb - 128;
                                    palette[index] = (alpha << 24) | (com.google.android.exoplayer2.util.Util.constrainValue((int) ((1.402d * d2) + d), 0, 255) << 16) | (com.google.android.exoplayer2.util.Util.constrainValue((int) ((d - (0.34414d * d3)) - (0.71414d * d2)), 0, 255) << 8) | com.google.android.exoplayer2.util.Util.constrainValue((int) (d + (d3 * 1.772d)), 0, 255);
                                }
                                currentState2.hasPalette = true;
                            }
                            currentState = currentState2;
                            break;
                        case 21:
                            currentState = currentState2;
                            if (segmentLength >= 4) {
                                buffer.skipBytes(3);
                                int flags = buffer.readUnsignedByte();
                                int remaining = segmentLength - 4;
                                // Bit 0x80 starts a new bitmap and needs 7 more bytes: a 3-byte
                                // object length, a 2-byte width and a 2-byte height. The object
                                // length counts the 4 size bytes, so an object length of 1004
                                // gives a 1000-byte bitmap buffer. Eleven header bytes are used up
                                // in total.
                                if ((flags & 128) != 0) {
                                    if (remaining < 7) {
                                        break;
                                    }
                                    int objectLength = buffer.readUnsignedInt24();
                                    if (objectLength < 4) {
                                        break;
                                    }
                                    currentState2.bitmapWidth = buffer.readUnsignedShort();
                                    currentState2.bitmapHeight = buffer.readUnsignedShort();
                                    bitmapBuffer.reset(objectLength - 4);
                                    remaining = segmentLength - 11;
                                }
                                int bitmapPosition = bitmapBuffer.getPosition();
                                int bitmapLimit = bitmapBuffer.limit();
                                // Copies at most what still fits. Later type 21 segments without
                                // bit 0x80 go on filling from the buffer's current position, and
                                // surplus bytes are skipped by the setPosition to segmentEnd.
                                if (bitmapPosition < bitmapLimit && remaining > 0) {
                                    int count = Math.min(remaining, bitmapLimit - bitmapPosition);
                                    buffer.readBytes(bitmapBuffer.getData(), bitmapPosition, count);
                                    bitmapBuffer.setPosition(count + bitmapPosition);
                                }
                            }
                            break;
                        case 22:
                            // 19 bytes are needed: two shorts, 11 skipped bytes, then two more
                            // shorts.
                            if (segmentLength >= 19) {
                                currentState2.videoWidth = buffer.readUnsignedShort();
                                currentState2.videoHeight = buffer.readUnsignedShort();
                                buffer.skipBytes(11);
                                currentState2.windowX = buffer.readUnsignedShort();
                                currentState2.windowY = buffer.readUnsignedShort();
                            }
                            currentState = currentState2;
                            break;
                        default:
                            currentState = currentState2;
                            break;
                    }
                } else {
                    // A cue is built only when both sizes are nonzero, a palette arrived and the
                    // bitmap buffer is completely filled, with position equal to limit. Otherwise
                    // the state is just cleared below.
                    if (currentState2.videoWidth == 0 || currentState2.videoHeight == 0 || currentState2.bitmapWidth == 0 || currentState2.bitmapHeight == 0 || bitmapBuffer.limit() == 0 || bitmapBuffer.getPosition() != bitmapBuffer.limit() || !currentState2.hasPalette) {
                        currentState = currentState2;
                    } else {
                        bitmapBuffer.setPosition(0);
                        PgsState currentState3 = currentState2;
                        int[] pixels = new int[currentState3.bitmapWidth * currentState3.bitmapHeight];
                        int position = 0;
                        // Run-length decode the bitmap into palette colors.
                        while (position < pixels.length) {
                            int colorIndex = bitmapBuffer.readUnsignedByte();
                            int next;
                            // A nonzero byte is one pixel of that palette index. A zero byte
                            // followed by 0 writes nothing. Otherwise, flag 0x40 clear gives a
                            // 6-bit run length, and set gives a 14-bit length that includes the
                            // next byte. Flag 0x80 set takes the color from one more palette-index
                            // byte, and clear uses 0, which is transparent. For example, 00 C1 05
                            // 07 gives a run of (1<<8)|5 = 261 pixels of palette[7]. Runs are
                            // clipped at pixels.length.
                            if (colorIndex != 0) {
                                next = position + 1;
                                pixels[position] = palette[colorIndex];
                            } else {
                                int runFlags = bitmapBuffer.readUnsignedByte();
                                if (runFlags == 0) {
                                    continue;
                                }
                                next = Math.min(((runFlags & 64) == 0 ? runFlags & 63 : ((runFlags & 63) << 8) | bitmapBuffer.readUnsignedByte()) + position, pixels.length);
                                Arrays.fill(pixels, position, next, (runFlags & 128) == 0 ? 0 : palette[bitmapBuffer.readUnsignedByte()]);
                            }
                            position = next;
                        }
                        Bitmap bitmap = Bitmap.createBitmap(pixels, currentState3.bitmapWidth, currentState3.bitmapHeight, Bitmap.Config.ARGB_8888);
                        // Placement is given as fractions of the video size. For example, windowX
                        // 480 over videoWidth 1920 gives a position of 0.25. Size and bitmap
                        // height scale the same way.
                        float f = currentState3.windowX;
                        int videoWidth = currentState3.videoWidth;
                        float f2 = f / videoWidth;
                        float f3 = currentState3.windowY;
                        int videoHeight = currentState3.videoHeight;
                        Cue.Builder builder = new Cue.Builder();
                        builder.setBitmap(bitmap);
                        currentState = currentState3;
                        builder.setPosition(f2);
                        builder.setPositionAnchor(Cue.ANCHOR_TYPE_START);
                        builder.setLine(f3 / videoHeight, Cue.LINE_TYPE_FRACTION);
                        builder.setLineAnchor(Cue.ANCHOR_TYPE_START);
                        builder.setSize(currentState.bitmapWidth / (float) videoWidth);
                        builder.setBitmapHeight(currentState.bitmapHeight / (float) videoHeight);
                        cue = builder.build();
                    }
                    // The state is cleared after every type 128 segment, whether or not a cue was
                    // built, so the next display set starts from nothing.
                    currentState.videoWidth = 0;
                    currentState.videoHeight = 0;
                    currentState.windowX = 0;
                    currentState.windowY = 0;
                    currentState.bitmapWidth = 0;
                    currentState.bitmapHeight = 0;
                    bitmapBuffer.reset(0);
                    currentState.hasPalette = false;
                }
                // Jumping to the declared end keeps the segments aligned even when a case read
                // fewer bytes or stopped early.
                this.inputBuffer.setPosition(segmentEnd);
            }
            if (cue != null) {
                arrayList.add(cue);
            }
            currentState2 = currentState;
        }
        return new PgsCueList(Collections.unmodifiableList(arrayList));
    }
}
