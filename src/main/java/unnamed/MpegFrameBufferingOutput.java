/*
 * Sits in front of another TrackOutput and holds back an audio/mpeg format that has no DRM data,
 * collecting sample bytes until four are available. Those bytes are parsed as an MPEG audio frame
 * header, and the mime type it reports replaces audio/mpeg in the format sent downstream.
 * flushBuffer forwards the format, then the collected bytes, and locks the format so later
 * audio/mpeg formats pass straight through. A non-MPEG format, a sample part other than 0, or
 * sample metadata forces the flush early, so the format always arrives before its data.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class MpegFrameBufferingOutput implements TrackOutput {
    public final TrackOutput output;
    /**
     * The held-back format; it is non-null while bytes are being collected to inspect the frame
     * header.
     */
    public ExoFormat pendingFormat;
    /**
     * The mime type given to audio/mpeg formats sent downstream; it changes only if the first
     * header parses and reports one.
     */
    public String mimeType;
    public byte[] buffer;
    public int bufferedBytes;
    /**
     * Set by the first flush so later audio/mpeg formats are no longer held back.
     */
    public boolean formatLocked;

    public MpegFrameBufferingOutput(TrackOutput output) {
        this.output = output;
        this.mimeType = "audio/mpeg";
        this.buffer = new byte[0];
    }

    @Override
    public final int readFromStream(ByteReader extractorInput, int size, boolean allowEndOfStream) throws IOException {
        if (pendingFormat != null) {
            int newSize = bufferedBytes + size;
            // The buffer grows to exactly what is needed: 3 held bytes plus a request of 10 gives
            // length 13.
            if (buffer.length < newSize) {
                byte[] biggerBuffer = Arrays.copyOf(this.buffer, newSize);
                this.buffer = biggerBuffer;
            }

            int result = extractorInput.read(this.buffer, this.bufferedBytes, size);
            if (result == -1) {
                if (allowEndOfStream) return -1;
                throw new java.io.EOFException();
            }
            this.bufferedBytes += result;
            // An unforced flush does nothing until at least four bytes are held.
            this.flushBuffer(false);
            return result;
        }
        if (pendingFormat != null) {
            this.flushBuffer(true);
        }
        // With no format held, reads go straight to the wrapped output.
        return output.readFromStream(extractorInput, size, allowEndOfStream);
    }

    @Override
    public final void setFormat(ExoFormat format) {
        // Only an MPEG format without DRM, before the first flush, is held; any other format first
        // pushes out whatever is pending.
        if (!this.formatLocked && "audio/mpeg".equals(format.sampleMimeType) &&
                format.drmInitData == null) {
            this.pendingFormat = format;
            return;
        }
        if (this.pendingFormat != null) {
            this.flushBuffer(true);
        }
        output.setFormat(this.withMimeType(format));
    }

    @Override
    public final void appendSample(ParsableByteArray data, int size, int part) {
        // While a format is held, only part 0 is collected; any other part first forces the held
        // format and bytes out.
        if (this.pendingFormat == null || part != 0) {
            if (this.pendingFormat != null) {
                this.flushBuffer(true);
            }
            this.output.appendSample(data, size, part);
        } else {
            int newSize = this.bufferedBytes + size;
            if (buffer.length < newSize) {
                byte[] biggerBuffer = Arrays.copyOf(this.buffer, newSize);
                this.buffer = biggerBuffer;
            }

            byte[] destination = this.buffer;
            int destinationOffset = this.bufferedBytes;
            data.copyTo(destinationOffset, destination, size);

            this.bufferedBytes += size;
            this.flushBuffer(false);
        }
    }

    @Override
    public final void sampleMetadata(long presentationTime, int flags, int size, int offset, TrackOutput.CryptoData cryptoData) {
        // Metadata describes bytes already written, so the held format and data must reach the
        // output before it.
        this.flushBuffer(true);
        this.output.sampleMetadata(presentationTime, flags, size, offset, cryptoData);
    }

    public final ExoFormat withMimeType(ExoFormat format) {
        if ("audio/mpeg".equals(format.sampleMimeType) && !"audio/mpeg".equals(this.mimeType)) {
            ExoFormat.Builder builder = format.toBuilder();
            builder.sampleMimeType = this.mimeType;
            return new ExoFormat(builder);
        }
        return format;
    }

    public final void flushBuffer(boolean force) {
        ExoFormat format = this.pendingFormat;
        if (format != null) {
            int buffered = this.bufferedBytes;
            // With fewer than 4 bytes no header can be read, but a forced flush still sends the
            // format with the current mime type.
            if (buffered >= 4 || force) {
                if (buffered >= 4) {
                    // the first four buffered bytes are read as an MPEG audio frame header
                    int header0 = (this.buffer[0] & 0xFF) << 24;
                    int header1 = (this.buffer[1] & 0xFF) << 16;
                    int header2 = (this.buffer[2] & 0xFF) << 8;
                    int header3 = this.buffer[3] & 0xFF;
                    com.google.android.exoplayer2.audio.MpegAudioUtil.Header mp3Info = new com.google.android.exoplayer2.audio.MpegAudioUtil.Header();
                    boolean parsedHeader = mp3Info.setForHeaderData(header0 | header1 | header2 | header3);
                    String newMimeType = mp3Info.mimeType;
                    if (parsedHeader && newMimeType != null) this.mimeType = newMimeType;
                }
                this.formatLocked = true;
                this.pendingFormat = null;
                ExoFormat formatWithMimeType = this.withMimeType(format);
                this.output.setFormat(formatWithMimeType);
                // The collected bytes go out after setFormat, so the wrapped output has its format
                // before the data.
                int count = this.bufferedBytes;
                if (count > 0) {
                    byte[] buffer2 = this.buffer;
                    this.output.writeFormat(count, new ParsableByteArray(buffer2, count));
                }
                this.bufferedBytes = 0;
                this.buffer = new byte[0];
            }
        }
    }
}
