/*
 * A TrackOutput wrapper that either forwards everything to the wrapped output or buffers sample
 * bytes for a decoder. It buffers only when the factory supplies a decoder for the current format,
 * and then hands each committed sample to that decoder instead of forwarding it. setFormat must
 * come first, because it chooses the decoder and, when one exists, announces a cue format
 * downstream. appendData and readData fill pendingData between bufferStart and bufferEnd.
 * commitSample then passes the sample's byte range to the decoder along with a CueOutputCallback
 * carrying the first two commit arguments.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;

import com.google.android.exoplayer2.upstream.DataReader;


import java.io.IOException;

public final class CueTrackOutput implements TrackOutput {
    public ByteChunkCallback cueDecoder;
    public Format2 inputFormat;
    public final TrackOutput output;
    public final Matcher2 decoderFactory;
    public int bufferEnd;
    public int bufferStart;
    public byte[] pendingData;
    public final ParsableByteArray3 buffer;

    public CueTrackOutput(TrackOutput trackOutput, Matcher2 factory) {
        this.output = trackOutput;
        this.decoderFactory = factory;
        this.bufferStart = 0;
        this.bufferEnd = 0;
        this.pendingData = Limits.EMPTY_BYTES;
        this.buffer = new ParsableByteArray3();
    }

    @Override
    public final void appendData(ParsableByteArray3 parsableByteArray3, int i, int i2) {
        if (this.cueDecoder == null) {
            this.output.appendData(parsableByteArray3, i, i2);
            return;
        }
        // Room for i more bytes is made first, so the copy never runs past the end of pendingData.
        ensureBufferCapacity(i);
        parsableByteArray3.copyTo(this.bufferEnd, this.pendingData, i);
        this.bufferEnd += i;
    }

    @Override
    public final void setFormat(Format2 format2) {
        String str = format2.sampleMimeType;
        str.getClass();
        // The MIME type must be non-null, or getClass throws. It must also map to track type 3, or
        // checkState fails.
        Assertions.checkState(MimeTypeUtils.getTrackType(str) == 3);
        // The decoder is chosen again only when the format changes. An equal format keeps the
        // current decoder, or the lack of one.
        boolean zEquals = format2.equals(this.inputFormat);
        Matcher2 factory = this.decoderFactory;
        if (!zEquals) {
            this.inputFormat = format2;
            this.cueDecoder = factory.matches(format2) ? factory.resolve(format2) : null;
        }
        if (this.cueDecoder == null) {
            this.output.setFormat(format2);
            return;
        }
        // Downstream sees a cue format. Its MIME type is replaced by the cues type, the original
        // MIME type is kept in codecs, the subsample offset is Long.MAX_VALUE, and the factory's
        // rank becomes the cue replacement behavior.
        FormatBuilder formatBuilder = new FormatBuilder(format2);
        formatBuilder.setSampleMimeType("application/x-media3-cues");
        formatBuilder.codecs = format2.sampleMimeType;
        formatBuilder.subsampleOffsetUs = Long.MAX_VALUE;
        formatBuilder.cueReplacementBehavior = factory.getRank(format2);
        this.output.setFormat(new Format2(formatBuilder));
    }

    @Override
    public final int readData(DataReader dataReader, int i, boolean z) throws IOException {
        if (this.cueDecoder == null) {
            return this.output.readData(dataReader, i, z);
        }
        ensureBufferCapacity(i);
        int i3 = dataReader.read(this.bufferEnd, this.pendingData, i);
        // A result of -1 means no more data. It is returned as -1 only when z is true; otherwise
        // Format4.skip() is called and 0 is returned.
        if (i3 != -1) {
            this.bufferEnd += i3;
            return i3;
        }
        if (z) {
            return -1;
        }
        Format4.skip();
        return 0;
    }

    @Override
    public final void appendBuffer(int i, ParsableByteArray3 parsableByteArray3) {
        appendData(parsableByteArray3, i, 0);
    }

    @Override
    public final int readDataUnchecked(DataReader dataReader, int i, boolean z) {
        try {
            return readData(dataReader, i, z);
        } catch (Throwable th) {
            // The generic cast in rethrow lets checked exceptions from readData escape unwrapped,
            // so this method needs no throws clause.
            throw rethrow(th);
        }
    }

    @Override
    public final void commitSample(long j, int i, int i2, int i3, SampleCryptoData cryptoData) {
        ByteChunkCallback decoder = this.cueDecoder;
        if (decoder == null) {
            this.output.commitSample(j, i, i2, i3, cryptoData);
            return;
        }
        // Samples with crypto data are rejected whenever a decoder is in use.
        Assertions.checkSupported("DRM on subtitles is not supported", cryptoData == null);
        // The sample ends i3 bytes before bufferEnd and is i2 bytes long, so it starts at
        // bufferEnd - i3 - i2. Example: bufferEnd 100, offset 10 and size 30 give a start of 60,
        // and bufferStart becomes 90.
        int i5 = (this.bufferEnd - i3) - i2;
        decoder.onDataReceived(this.pendingData, i5, i2, new CueOutputCallback(this, j, i));
        this.bufferStart = i5 + i2;
        // Once every buffered byte has been consumed, both indexes reset to 0, so the array is
        // reused from its start.
        if (this.bufferStart == this.bufferEnd) {
            this.bufferStart = 0;
            this.bufferEnd = 0;
        }
    }

    /**
     * Ensures i bytes fit after bufferEnd. If they do not, the unconsumed bytes move to the front,
     * into a new array only when max(2 × used, used + i) exceeds the current length. Example:
     * length 10, start 4, end 9, i 4 give used 5 and max(10, 9) = 10. That fits, so the bytes
     * shift within the same array to positions 0 to 4 and bufferEnd becomes 5.
     */
    public final void ensureBufferCapacity(int i) {
        int length = this.pendingData.length;
        int i2 = this.bufferEnd;
        if (length - i2 >= i) {
            return;
        }
        int i3 = i2 - this.bufferStart;
        byte[] bArr = this.pendingData;
        int iMax = Math.max(i3 + i3, i3 + i);
        if (iMax > bArr.length) {
            bArr = new byte[iMax];
        }
        System.arraycopy(this.pendingData, this.bufferStart, bArr, 0, i3);
        this.bufferStart = 0;
        this.bufferEnd = i3;
        this.pendingData = bArr;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
