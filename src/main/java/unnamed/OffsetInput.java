/*
 * Wraps a peekable input so that position, peek position and length are reported relative to a
 * fixed offset. Every read, peek, skip and reset goes straight to the upstream input with its
 * arguments and results unchanged. Only the three position and length getters subtract the offset.
 */
package unnamed;

import java.io.IOException;

public final class OffsetInput implements PeekableInput {
    public final PeekableInput upstream;
    public final long offset;

    /**
     * The check requires the upstream's current position to be at least offset, so the shifted
     * position starts at zero or above. Example: upstream at 1000 with offset 1000 gives
     * getPosition 0.
     */
    public OffsetInput(PeekableInput upstream, long offset) {
        this.upstream = upstream;
        Checks.checkArgument(upstream.getPosition() >= offset);
        this.offset = offset;
    }

    @Override
    public final boolean peekFully(byte[] buffer, int start, int length, boolean allowEnd) throws IOException {
        // forwarded with the caller's start
        return this.upstream.peekFully(buffer, start, length, allowEnd);
    }

    @Override
    public final void peekFully(int start, byte[] buffer, int length) throws IOException {
        // The arguments are forwarded as they are, with no offset subtracted.
        this.upstream.peekFully(start, buffer, length);
    }

    @Override
    public final boolean readFully(byte[] buffer, int start, int length, boolean allowEnd) throws IOException {
        return this.upstream.readFully(buffer, start, length, allowEnd);
    }

    @Override
    public final long getPeekPosition() {
        // The peek position is shifted by the same offset, so it stays comparable with
        // getPosition.
        return this.upstream.getPeekPosition() - this.offset;
    }

    @Override
    public final void skipFully(int length) throws IOException {
        this.upstream.skipFully(length);
    }

    @Override
    public final long getLength() {
        // Example: an upstream length of 5000 with offset 1000 gives 4000.
        return this.upstream.getLength() - this.offset;
    }

    @Override
    public final long getPosition() {
        return this.upstream.getPosition() - this.offset;
    }

    @Override
    public final int peek(int start, byte[] buffer, int length) throws IOException {
        // The start argument passes through unshifted, like every data call here.
        return this.upstream.peek(start, buffer, length);
    }

    @Override
    public final void resetPeek() {
        this.upstream.resetPeek();
    }

    @Override
    public final void advancePeek(int length) throws IOException {
        this.upstream.advancePeek(length);
    }

    @Override
    public final boolean advancePeek(int length, boolean allowEnd) throws IOException {
        // forwarded with the caller's choice on end of input
        return this.upstream.advancePeek(length, allowEnd);
    }

    @Override
    public final int skip() throws IOException {
        // Returns the upstream's own count.
        return this.upstream.skip();
    }

    @Override
    public final int read(byte[] buffer, int start, int length) throws IOException {
        return this.upstream.read(buffer, start, length);
    }

    @Override
    public final void readFully(byte[] buffer, int start, int length) throws IOException {
        this.upstream.readFully(buffer, start, length);
    }
}
