package unnamed;

import java.io.EOFException;
import java.io.IOException;

/**
 * The header of one Ogg page (ExoPlayer's OggPageHeader role, as OggPageReader reads pages with
 * it): a is the header type flags (4 marks the last page), b the granule position, c the number
 * of segments, d the header size and e the body size. b(input, limit) moves the input to the next
 * "OggS" capture pattern before limit (-1 for none); a(input, quiet) peeks the page header there,
 * answering false (or failing, when not quiet) on a header it cannot read.
 */
public final class OggPageHeader {
    private static final int CAPTURE_PATTERN = 0x4f676753;
    private static final int EMPTY_PAGE_HEADER_SIZE = 27;

    public int a;
    public long b;
    public int c;
    public int d;
    public int e;
    private final ParsableByteArray2 scratch = new ParsableByteArray2(new byte[255]);

    public boolean b(BinaryStreamIo input, long limit) throws IOException {
        Assertions.checkArgument(input.getPosition() == input.getPeekPosition());
        while ((limit == -1L || input.getPosition() + 4 < limit) && peekQuietly(input, 4, true)) {
            if (scratch.readUnsignedInt() == CAPTURE_PATTERN) {
                input.resetPeekPosition();
                return true;
            }
            input.skipFully(1);
        }
        try {
            while (limit == -1L || input.getPosition() < limit) {
                input.skipFully(1);
            }
        } catch (EOFException end) {
            // the input ended before another page
        }
        return false;
    }

    public boolean a(BinaryStreamIo input, boolean quiet) throws IOException {
        a = 0;
        b = 0L;
        c = 0;
        d = 0;
        e = 0;
        if (!peekQuietly(input, EMPTY_PAGE_HEADER_SIZE, quiet) || scratch.readUnsignedInt() != CAPTURE_PATTERN) {
            return false;
        }
        if (scratch.readUnsignedByte() != 0) {
            if (quiet) {
                return false;
            }
            throw new IOException("unsupported bit stream revision");
        }
        a = scratch.readUnsignedByte();
        long low = scratch.readLittleEndianUnsignedInt();
        b = (scratch.readLittleEndianUnsignedInt() << 32) | low;
        scratch.readLittleEndianUnsignedInt(); // stream serial number
        scratch.readLittleEndianUnsignedInt(); // page sequence number
        scratch.readLittleEndianUnsignedInt(); // page checksum
        c = scratch.readUnsignedByte();
        d = EMPTY_PAGE_HEADER_SIZE + c;
        if (!peekQuietly(input, c, quiet)) {
            return false;
        }
        for (int i = 0; i < c; i++) {
            e += scratch.readUnsignedByte();
        }
        return true;
    }

    /** Peeks length bytes into scratch, read from its start; false at the end of the input when quiet. */
    private boolean peekQuietly(BinaryStreamIo input, int length, boolean quiet) throws IOException {
        scratch.reset(length);
        try {
            return input.peekFully(scratch.data, 0, length, quiet);
        } catch (EOFException end) {
            if (quiet) {
                return false;
            }
            throw end;
        }
    }
}
