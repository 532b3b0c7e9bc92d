/*
 * Checks that a recycled buffer segment is handed out again with its limit reset to 0, while a
 * segment marked as shared is not taken into the pool.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class SegmentRecyclerTest {
    @Test
    public void recycledSegmentIsHandedOutAgainButSharedOnesAreNot() {
        BufferSegment segment = SegmentRecycler.obtain();
        segment.limit = 100;
        SegmentRecycler.recycle(segment);
        BufferSegment again = SegmentRecycler.obtain();
        assertSame(segment, again);
        assertEquals(0, again.limit);

        // The true flag marks this segment as sharing the recycled segment's data array, so it
        // must not be pooled.
        BufferSegment shared = new BufferSegment(again.data, 0, 10, true);
        SegmentRecycler.recycle(shared);
        assertNotSame(shared, SegmentRecycler.obtain());
    }
}
