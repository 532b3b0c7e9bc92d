/*
 * Tests a byte-array pool and a byte-counting output stream: an array released to the pool comes
 * back from the next allocation of the same size with every byte zeroed, and the counting sink
 * tallies single and sliced writes while passing the bytes on to its target.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CompressionBuffersTest {

    @Test
    public void releasedBufferIsReusedZeroFilled() {
        BufferPool pool = new BufferPool();
        byte[] window = pool.allocate(64);
        // Dirtying one byte makes the zero-fill check meaningful: a reused array still holding 7
        // at index 3 would fail.
        window[3] = 7;
        pool.release(window);
        byte[] again = pool.allocate(64);
        assertSame(window, again);
        assertArrayEquals(new byte[64], again);
    }

    @Test
    public void countingSinkCountsAndFinishReachesTheTarget() throws Exception {
        ByteArrayOutputStream target = new ByteArrayOutputStream();
        CountingOutputStream sink = new CountingOutputStream(target);
        sink.write(1);
        // Offset 1 and length 3 write 3, 4 and 5, so with the single byte before them the count is
        // 4.
        sink.write(new byte[] {2, 3, 4, 5}, 1, 3);
        sink.finish();
        assertEquals(4, sink.bytesWritten);
        assertArrayEquals(new byte[] {1, 3, 4, 5}, target.toByteArray());
    }
}
