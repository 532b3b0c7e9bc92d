/*
 * Splits a DTS byte stream into frames for a TrackOutput3 with three states: 0 scans for the sync
 * word, 1 gathers the 15-byte frame header, and 2 copies the rest of the frame. The first header
 * also yields the track format, sent once to the output; each header gives frame size and
 * duration, and each finished frame becomes a key-frame sample at timeUs, which then advances by
 * the frame duration.
 */
package unnamed;

import com.google.android.exoplayer2.C;

public final class DtsReader extends BaseReader {
    public int state;
    public int bufferPos;
    public int frameSize;
    public long timeUs;
    public long frameDurationUs;
    public int syncWord;

    public final ByteBuffer2 headerBuffer;
    public TrackFormat format;

    public DtsReader(TrackOutput3 output) {
        super(1, output);
        byte[] headerData = new byte[15];
        headerBuffer = new ByteBuffer2(headerData);
        // The sync bytes are consumed by the search, so the buffer holds them in advance and
        // filling resumes at offset 4.
        headerData[0] = 0x7F;
        headerData[1] = (byte) 0xFE;
        headerData[2] = (byte) 0x80;
        headerData[3] = 0x01;
        this.state = 0;
    }

    @Override
    public void reset() {
        state = 0;
        bufferPos = 0;
        syncWord = 0;
    }

    @Override
    public void seek(long timeUs, boolean allowPrevSync) {
        this.timeUs = timeUs;
    }

    @Override
    public void release() {
    }

    @Override
    public void consume(ByteBuffer2 data) {
        TrackOutput3 output = (TrackOutput3) this.output;
        while (data.remaining() > 0) {
            int bytesRead;
            switch (state) {
                case 0:
                    // Look for the DTS sync word 0x7FFE8001.
                    while (data.remaining() > 0) {
                        // The int keeps only the last four bytes read, as older bytes shift out
                        // the top.
                        syncWord = (syncWord << 8) | data.readUnsignedByte();
                        if (syncWord == 0x7f_fe_80_01) {
                            state = 1;
                            bufferPos = 4;
                            syncWord = 0;
                            break;
                        }
                    }
                    break;
                case 1:
                    byte[] headerData = headerBuffer.data;
                    // Reads up to the header bytes still missing; a header split across calls
                    // resumes here with bufferPos kept.
                    bytesRead = Math.min(data.remaining(), 15 - bufferPos);
                    data.readBytes(bufferPos, headerData, bytesRead);
                    bufferPos += bytesRead;
                    if (bufferPos == 15) {
                        byte[] frameHeaderData = headerBuffer.data;
                        if (format == null) {
                            BitReader bitReader = DtsTables.BITS;
                            int length = frameHeaderData.length;
                            bitReader.data = frameHeaderData;
                            bitReader.bytePosition = 0;
                            bitReader.bitOffset = 0;
                            bitReader.limit = length;
                            // Skips the first 60 header bits, sync word included, to reach the
                            // fields used as table indexes.
                            bitReader.skipBits(60);
                            int channelModeIndex = bitReader.readBits(6);
                            int channels = DtsTables.channelsByAmode[channelModeIndex];
                            int sampleRateIndex = bitReader.readBits(4);
                            int sampleRate = DtsTables.sampleRatesBySfreq[sampleRateIndex];
                            int bitrateIndex = bitReader.readBits(5);
                            // Indexes 29 and above give -1; others take the table value times
                            // 1000, halved.
                            int bitrate = bitrateIndex >= 29 ? -1 : (DtsTables.twiceBitratesKbps[bitrateIndex] * 1000) / 2;
                            bitReader.skipBits(10);
                            // One channel is added when the 2-bit field after ten skipped bits is
                            // nonzero.
                            format = TrackFormat.createAudioFormat(null, "audio/vnd.dts", bitrate, -1, -1L, channels + (bitReader.readBits(2) <= 0 ? 0 : 1), sampleRate, null, null, -1);
                            output.format(format);
                        }
                        // The size field is spread over header bytes 5 to 7. Example: byte 5 bits 0
                        // and 1 clear, byte 6 0x10 and byte 7 0x30 give (0x10 << 4) | 3 = 259, so
                        // frameSize is 260.
                        frameSize = (frameHeaderData[7] & 240) >> 4 | ((frameHeaderData[5] & 3) << 12) | ((frameHeaderData[6] & 255) << 4);
                        frameSize++;
                        // The block field plus one, times 32 samples, over the sample rate.
                        // Example: field 15 at 48000 Hz gives 512 samples, 512 * 1000000 / 48000 =
                        // 10666 us.
                        frameDurationUs = (int) (((((frameHeaderData[4] & 1) << 6) | ((frameHeaderData[5] & 252) >> 2)) + 1) * 32 * 1000000L / format.sampleRate);
                        headerBuffer.setPosition(0);
                        // The header is written as the start of the sample, so bufferPos stays at
                        // 15 and frameSize includes it.
                        output.appendData(15, headerBuffer);
                        state = 2;
                    }
                    break;
                case 2:
                    bytesRead = Math.min(data.remaining(), frameSize - bufferPos);
                    output.appendData(bytesRead, data);
                    bufferPos += bytesRead;
                    if (bufferPos == frameSize) {
                        output.sampleMetadata(timeUs, C.BUFFER_FLAG_KEY_FRAME, frameSize, 0, null);
                        timeUs += frameDurationUs;
                        state = 0;
                    }
                    break;
            }
        }
    }
}
