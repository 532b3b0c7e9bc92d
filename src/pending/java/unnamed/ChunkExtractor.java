/*
 * Extractor that recognises input by an int read from its first headerLength bytes, exposes a
 * single track labelled trackLabel, and copies all input into that track as one sample. state 1
 * means reading and 2 means finished. d copies up to 1024 bytes per call and, at end of input,
 * commits one sample whose size is the byte total.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class ChunkExtractor implements cy5 {

    public final int headerLength;
    public final String trackLabel;

    public final int signature;
    public ChannelHost output;
    public bz5 track;

    public int state, bytesWritten;

    public ChunkExtractor(int headerMagic, int headerLength, String trackLabel) {
        this.signature = headerMagic;
        this.headerLength = headerLength;
        this.trackLabel = trackLabel;
    }

    @Override
    public final List b() {
        ImmutableListIterator emptyList = ImmutableList.EMPTY;
        return RegularArrayList.EMPTY2;
    }

    @Override
    public final int d(BinaryStreamIo input, Timestamp2 seekPosition) throws IOException {
        int s = state;
        if (s != 1) {
            if (s == 2) {
                return -1;
            }
            // Any state other than 1 or 2 means g has not run yet.
            DispatchAdapter.fail();
            return 0;
        }
        bz5 track = this.track;
        track.getClass();
        int read = track.e(input, 1024, true);
        if (read == -1) {
            state = 2;
            // Example: reads of 1024, 1024 and 300 bytes followed by end of input commit one
            // sample of size 2348, then the counter resets.
            track.f(0L, 1, bytesWritten, 0, null);
            bytesWritten = 0;
        } else {
            bytesWritten += read;
        }
        return 0;
    }

    @Override
    public final boolean e(BinaryStreamIo input) throws IOException {
        int length = headerLength;
        int magic = signature;
        // Both the signature and the header length must have been given, meaning not -1, before
        // sniffing.
        SharedUtils.checkValid(magic != -1 && length != -1);
        ParsableByteArray3 scratch = new ParsableByteArray3(length);
        ((BufferedExtractorInput) input).peekFully(scratch.data, 0, length, false);
        return scratch.readInt() == magic;
    }

    @Override
    public final void f(long position, long timeUs) {
        // Reading restarts from zero bytes only for a seek to position 0 or while still reading; a
        // finished extractor stays finished for any other position.
        if (position == 0L || state == 1) {
            state = 1;
            bytesWritten = 0;
        }
    }

    @Override
    public final void g(ChannelHost output2) {
        output = output2;
        bz5 track1 = output2.createChannel(1024, 4);
        track = track1;
        FormatBuilder formatBuilder = new FormatBuilder();
        String str = trackLabel;
        formatBuilder.setId(str);
        formatBuilder.setLabel(str);
        track1.b(new Format2(formatBuilder));
        output.close();
        output.addListener(new OutputListener());
        state = 1;
    }
}
