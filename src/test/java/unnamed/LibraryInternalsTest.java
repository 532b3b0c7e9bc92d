package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

public class LibraryInternalsTest {

    /** A bytes field copies its input: later writes to the source array don't reach it, and equal content compares equal. */
    @Test
    public void byteStringCopiesAndComparesByContent() {
        byte[] source = {1, 2, 3, 4, 5};
        LiteralByteMessage middle = ByteMessage.copyFrom(1, source, 3);
        source[2] = 9;
        assertArrayEquals(new byte[] {2, 3, 4}, middle.toByteArray());
        assertEquals(ByteMessage.copyFrom(new byte[] {2, 3, 4}), middle);
        assertEquals(ByteMessage.copyFrom(new byte[] {2, 3, 4}).hashCode(), middle.hashCode());
        try {
            ByteMessage.copyFrom(3, source, 4);
            fail("a range past the end is refused");
        } catch (IndexOutOfBoundsException expected) {
        }
    }

    /** The compressor's pool hands a released large array back, zeroed when asked. */
    @Test
    public void arrayPoolReusesReleasedLargeArrays() {
        PrimitiveArrayPool pool = new PrimitiveArrayPool();
        int[] first = pool.getIntArray(40000, true);
        first[7] = 42;
        pool.releaseIntArray(first);
        int[] again = pool.getIntArray(40000, true);
        assertSame(first, again);
        assertEquals(0, again[7]);
        assertNotSame(again, pool.getIntArray(40000, false));
    }
}
