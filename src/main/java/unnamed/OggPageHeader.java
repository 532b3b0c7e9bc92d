package unnamed;

import java.io.EOFException;
import java.io.IOException;

/**
 * The header of one Ogg page (ExoPlayer's OggPageHeader role, as OggPageReader reads pages with
 * it): type is the header type flags (4 marks the last page). skipToNextPage(input, limit) moves
 * the input to the next "OggS" capture pattern before limit (-1 for none); populate(input, quiet)
 * peeks the page header there, answering false (or failing, when not quiet) on a header it cannot
 * read.
 */
public final class OggPageHeader {
    private static final int CAPTURE_PATTERN = 0x4f676753;
    private static final int EMPTY_PAGE_HEADER_SIZE = 27;

    public int type;
    public long granulePosition;
    public int pageSegmentCount;
    public int headerSize;
    public int bodySize;
    private final ParsableByteArray scratch = new ParsableByteArray(new byte[255]);

    public boolean skipToNextPage(BinaryStreamIo input, long limit) throws IOException {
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

    public boolean populate(BinaryStreamIo input, boolean quiet) throws IOException {
        type = 0;
        granulePosition = 0L;
        pageSegmentCount = 0;
        headerSize = 0;
        bodySize = 0;
        if (!peekQuietly(input, EMPTY_PAGE_HEADER_SIZE, quiet) || scratch.readUnsignedInt() != CAPTURE_PATTERN) {
            return false;
        }
        if (scratch.readUnsignedByte() != 0) {
            if (quiet) {
                return false;
            }
            throw new IOException("unsupported bit stream revision");
        }
        type = scratch.readUnsignedByte();
        long low = scratch.readLittleEndianUnsignedInt();
        granulePosition = (scratch.readLittleEndianUnsignedInt() << 32) | low;
        scratch.readLittleEndianUnsignedInt(); // stream serial number
        scratch.readLittleEndianUnsignedInt(); // page sequence number
        scratch.readLittleEndianUnsignedInt(); // page checksum
        pageSegmentCount = scratch.readUnsignedByte();
        headerSize = EMPTY_PAGE_HEADER_SIZE + pageSegmentCount;
        if (!peekQuietly(input, pageSegmentCount, quiet)) {
            return false;
        }
        for (int i = 0; i < pageSegmentCount; i++) {
            bodySize += scratch.readUnsignedByte();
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
