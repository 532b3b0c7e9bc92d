/*
 * Serves binder calls for the session held by the SessionProxyStub subclass, and every case casts
 * this object to that subclass. Each known code reads its arguments from the request parcel, calls
 * the matching session method, writes the no-exception header and any result into the reply, and
 * returns true.
 */
package unnamed;

import com.google.android.exoplayer2.C;

public final class Ac3Reader implements ElementaryStreamReader {
    public int bytesRead;
    public String formatId;
    public int frameSize;
    public final String language;
    public TrackOutput output;
    public ExoFormat format;
    public long sampleDurationUs;
    public final ParsableBitArray seek;
    public final ParsableByteArray headerData = new ParsableByteArray(new byte[128]);
    public int state = 0;
    /**
     * The time of the next sample stays TIME_UNSET until a packet supplies one, and no sample
     * metadata is emitted while it is unset.
     */
    public long timeUs = C.TIME_UNSET;
    /**
     * This records whether the last byte read in state 0 was 11, so a sync pair split across two
     * consume calls is still found.
     */
    public boolean syncFound = false;

    public Ac3Reader(String str) {
        // The bit view wraps headerData's own byte array, so the header parse sees exactly the
        // bytes that state 1 wrote.
        ParsableBitArray parsableBitArray = new ParsableBitArray(headerData.data, 128);
        seek = parsableBitArray;
        this.language = str;
    }

    @Override // unnamed.ElementaryStreamReader
    public final void seek() {
        // A partial header or frame is dropped here, and the next consume restarts the sync
        // search.
        state = 0;
        bytesRead = 0;
        syncFound = false;
        timeUs = C.TIME_UNSET;
    }

    @Override // unnamed.ElementaryStreamReader
    public final void consume(ParsableByteArray data) {
        Checks.requireNotNull(output);
        while (data.bytesLeft() > 0) {
            int i = this.state;
            ParsableByteArray headerBytes = headerData;
            if (i != 0) {
                if (i != 1) {
                    if (i == 2) {
                        // bytesRead still counts the 128 header bytes, so state 2 copies frameSize
                        // minus 128 more bytes. For example, a 1536-byte frame takes 1408 bytes
                        // here, possibly over several calls.
                        int min = Math.min(data.bytesLeft(), frameSize - bytesRead);
                        output.writeFormat(min, data);
                        int i2 = bytesRead + min;
                        bytesRead = i2;
                        int i3 = frameSize;
                        if (i2 == i3) {
                            long j = timeUs;
                            if (j != C.TIME_UNSET) {
                                // The whole frame, header included, becomes one key-frame sample
                                // whose data ends at the current write position, which is why the
                                // offset is 0.
                                output.sampleMetadata(j, C.BUFFER_FLAG_KEY_FRAME, i3, 0, null);
                                timeUs += sampleDurationUs;
                            }
                            state = 0;
                        }
                    }
                } else {
                    byte[] bArr = headerBytes.data;
                    // This fills the header up to 128 bytes in total. bytesRead is 2 on entry
                    // because the sync pair was already stored.
                    int min2 = Math.min(data.bytesLeft(), 128 - bytesRead);
                    data.readBytes(bytesRead, bArr, min2);
                    int i4 = bytesRead + min2;
                    bytesRead = i4;
                    if (i4 == 128) {
                        ParsableBitArray parsableBitArray = seek;
                        parsableBitArray.setPosition(0);
                        Ac3Util.SyncInfo parseAc3SyncframeInfo = Ac3Util.parseAc3SyncframeInfo(parsableBitArray);
                        int i5 = parseAc3SyncframeInfo.channelCount;
                        int i6 = parseAc3SyncframeInfo.sampleCount;
                        int i7 = parseAc3SyncframeInfo.sampleRate;
                        String str = parseAc3SyncframeInfo.mimeType;
                        // A header with no MIME type, an unknown rate or a nonpositive frame size
                        // sends the reader back to the sync search and discards the 128 bytes.
                        if (str == null || i7 == -1 || parseAc3SyncframeInfo.frameSize <= 0) {
                            state = 0;
                            bytesRead = 0;
                            syncFound = false;
                        } else {
                            ExoFormat currentFormat = this.format;
                            // A new format is sent only when the channel count, sample rate or
                            // MIME type changes, so a steady stream sets it once.
                            if (currentFormat == null || i5 != currentFormat.channelCount || i7 != currentFormat.sampleRate || !str.equals(currentFormat.sampleMimeType)) {
                                ExoFormat.Builder builder = new ExoFormat.Builder();
                                builder.id = formatId;
                                builder.sampleMimeType = str;
                                builder.channelCount = i5;
                                builder.sampleRate = i7;
                                builder.language = language;
                                ExoFormat newFormat = new ExoFormat(builder);
                                this.format = newFormat;
                                output.setFormat(newFormat);
                            }
                            frameSize = parseAc3SyncframeInfo.frameSize;
                            // The duration is sampleCount times 1000000 divided by sampleRate. For
                            // example, 1536 samples at 48000 Hz give 32000 µs per frame.
                            sampleDurationUs = (i6 * 1000000L) / this.format.sampleRate;
                            headerBytes.setPosition(0);
                            // The header bytes were already taken out of data in state 1, so they
                            // are written here as the start of the sample.
                            output.writeFormat(128, headerBytes);
                            state = 2;
                        }
                    }
                }
            } else {
                while (data.bytesLeft() > 0) {
                    if (syncFound) {
                        int readUnsignedByte = data.readUnsignedByte();
                        if (readUnsignedByte == 119) {
                            syncFound = false;
                            state = 1;
                            byte[] bArr2 = headerBytes.data;
                            bArr2[0] = 11;
                            bArr2[1] = 119;
                            bytesRead = 2;
                            break;
                        }
                        // A repeated 11 keeps the search armed, so the run 11, 11, 119 still
                        // syncs.
                        syncFound = readUnsignedByte == 11;
                    } else {
                        syncFound = data.readUnsignedByte() == 11;
                    }
                }
            }
        }
    }

    @Override // unnamed.ElementaryStreamReader
    public final void packetFinished() {
    }

    @Override // unnamed.ElementaryStreamReader
    public final void createTracks(TrackSink extractorOutput, TrackIdGenerator trackIdGenerator) {
        trackIdGenerator.generateNewId();
        trackIdGenerator.checkInitialized();
        formatId = trackIdGenerator.formatId;
        trackIdGenerator.checkInitialized();
        output = extractorOutput.track(trackIdGenerator.trackId, 1);
    }

    @Override // unnamed.ElementaryStreamReader
    public final void startPacket(int i, long j) {
        // A packet without a time keeps the running time, which advances by one frame's duration
        // per sample.
        if (j != C.TIME_UNSET) {
            timeUs = j;
        }
    }
}
