package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimestampAdjusterTest {

    /** A 33-bit 90 kHz timestamp that wraps past 2^33 keeps counting forward from the last one. */
    @Test
    public void wrappedTimestampContinuesFromTheLastOne() {
        TimestampAdjuster adjuster = new TimestampAdjuster(0L);
        long beforeWrap = 8589934592L - 90000L; // one second before the wrap
        assertEquals(0L, adjuster.adjustTimestampWithWrap(beforeWrap));
        // two seconds later the counter has wrapped to 90000
        assertEquals(2000000L, adjuster.adjustTimestampWithWrap(90000L));
    }
}
