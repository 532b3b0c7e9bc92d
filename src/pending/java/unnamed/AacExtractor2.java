package unnamed;

import java.io.IOException;

public final class AacExtractor2 implements ks1 {
    public final v2 elementaryStreamReader;
    public final p15 scratch;
    public boolean hasWrittenHeader;

    public AacExtractor2() {
        this.elementaryStreamReader = new v2(null);
        this.scratch = new p15(16384);
    }

    @Override
    public final boolean h(com.google.android.exoplayer2.extractor.ExtractorInput input) throws IOException {
        p15 scratch = new p15(10);
        int offset = 0;
        ta1 stream;
        // skip leading ID3 tags
        while (true) {
            stream = (ta1) input;
            stream.d(scratch.a, 0, 10, false);
            scratch.C(0);
            // The first three bytes are compared with the ID3 marker. Any other value ends tag
            // skipping.
            if (scratch.t() != 4801587) {
                break;
            }
            scratch.D(3);
            int id3Size = scratch.q();
            // Each tag adds its declared size plus its 10-byte header to the offset where the sync
            // search starts.
            offset += id3Size + 10;
            stream.l(id3Size, false);
        }
        // This rewinds the peek position to the stream start, then peeks past all the skipped
        // tags.
        stream.f = 0;
        stream.l(offset, false);
        // require four consecutive frames with a valid sync word
        int result = 0;
        int chunks = offset;
        while (true) {
            stream.d(scratch.a, 0, 7, false);
            scratch.C(0);
            int syncWord = scratch.w();
            // Only these two 16-bit values count as a sync word. With 44097, two more bytes are
            // added to the header length.
            if (syncWord == 44096 || syncWord == 44097) {
                if (++result >= 4) {
                    return true;
                }
                byte[] h = scratch.a;
                int frameSize = -1;
                if (h.length >= 7) {
                    // The size field is the 16 bits in bytes 2–3. The value 65535 means the real
                    // size is the 24 bits in bytes 4–6 with a 7-byte header; otherwise the header
                    // is 4 bytes. Example: bytes 0x01 0x00 give 256 + 4 = 260, so 253 bytes are
                    // skipped after the 7 already peeked.
                    int size = (h[2] & 0xFF) << 8 | (h[3] & 0xFF);
                    int headerBytes = 7;
                    if (size == 65535) {
                        size = ((h[4] & 0xFF) << 16) | ((h[5] & 0xFF) << 8) | (h[6] & 0xFF);
                    } else {
                        headerBytes = 4;
                    }
                    if (syncWord == 44097) headerBytes += 2;
                    frameSize = size + headerBytes;
                }
                if (frameSize == -1) return false;
                int skipBytes = frameSize - 7;
                ta1 s = (ta1) input;
                s.l(skipBytes, false);
            } else {
                // On a mismatch the count restarts and the start moves forward one byte. The
                // search gives up after 8192 bytes past the tags.
                result = 0;
                ta1 s = (ta1) input;
                s.f = 0;
                chunks++;
                if (chunks - offset >= 8192) return false;
                s.l(chunks, false);
            }
        }
    }

    @Override
    public final void f(ns1 output) {
        aw4.c trackIds = new aw4.c(0, 1);
        this.elementaryStreamReader.e(output, trackIds);
        output.d();
        output.m(new ca4.b(-9223372036854775807L));
    }

    @Override
    public final int g(com.google.android.exoplayer2.extractor.ExtractorInput input, fi3 coderResult) throws IOException {
        p15 patternHolder = this.scratch;
        int bytesRead = input.read(patternHolder.a, 0, 16384);
        if (bytesRead == -1) return -1;
        patternHolder.C(0);
        patternHolder.B(bytesRead);
        if (!this.hasWrittenHeader) {
            this.elementaryStreamReader.f(4, 0L);
            this.hasWrittenHeader = true;
        }
        this.elementaryStreamReader.c(patternHolder);
        return 0;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void a(long position, long timeUs) {
        // This forces the reader's start call to be sent again before the next data.
        this.hasWrittenHeader = false;
        this.elementaryStreamReader.a();
    }
}
