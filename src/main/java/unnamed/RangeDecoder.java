/*
 * Decodes bits from an LZMA range-coded stream. The constructor reads the header, normalize keeps
 * the range wide by shifting in bytes, and decodeBit splits the range by an adaptive probability.
 * decodeBitTree chains decodeBit calls into multi-bit symbols.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * LZMA's range decoder reading from a stream (xz's RangeDecoderFromStream): probabilities are 11
 * bits (2048 is certain), each decoded bit moves its probability by 1/32 of the distance to the
 * bit's side.
 */
public final class RangeDecoder {
    public static final int TOP_MASK = 0xFF000000;
    public static final int BIT_MODEL_TOTAL_BITS = 11;
    public static final int MOVE_BITS = 5;

    public final DataInputStream in;
    public int range;
    public int code;

    public RangeDecoder(InputStream in) throws IOException {
        this.in = new DataInputStream(in);
        // The stream's first byte must be zero, and the next four bytes seed code.
        if (this.in.readUnsignedByte() != 0x00) {
            throw new org.tukaani.xz.CorruptedInputException();
        }
        this.code = this.in.readInt();
        this.range = 0xFFFFFFFF;
    }

    public boolean isFinished() {
        return code == 0;
    }

    public void normalize() throws IOException {
        // The check runs once per decoded bit, so range never drops below 2^24 before it is split.
        if ((range & TOP_MASK) == 0) {
            code = (code << 8) | in.readUnsignedByte();
            range <<= 8;
        }
    }

    public int decodeBit(short[] probs, int index) throws IOException {
        normalize();
        int prob = probs[index];
        // With prob 1024 (even odds), bound is half of range.
        int bound = (range >>> BIT_MODEL_TOTAL_BITS) * prob;
        // Unsigned comparison of code and bound.
        if ((code ^ 0x80000000) < (bound ^ 0x80000000)) {
            range = bound;
            // A 0 bit raises prob toward 2048 by a 32nd of the gap: 1024 becomes 1056.
            probs[index] = (short) (prob + (((1 << BIT_MODEL_TOTAL_BITS) - prob) >>> MOVE_BITS));
            return 0;
        }
        range -= bound;
        code -= bound;
        // A 1 bit lowers prob by a 32nd of itself: 1024 becomes 992.
        probs[index] = (short) (prob - (prob >>> MOVE_BITS));
        return 1;
    }

    /**
     * probs.length must be a power of two: with length 8, three bits are read and 0 to 7 is
     * returned.
     */
    public int decodeBitTree(short[] probs) throws IOException {
        int symbol = 1;
        do {
            symbol = (symbol << 1) | decodeBit(probs, symbol);
        } while (symbol < probs.length);
        return symbol - probs.length;
    }
}
