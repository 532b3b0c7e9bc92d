/*
 * Maps media timestamps in microseconds onto an adjusted timeline, with every method synchronized
 * on the instance. The first timestamp passed to adjustTimestamp fixes an offset so that it lands
 * on firstSampleTimestamp. In shared mode the target comes from a per-thread value instead.
 * adjustTimestampWithWrap first turns a 33-bit 90 kHz PTS into microseconds, choosing the wrap
 * nearest the last timestamp seen. reset restores the initial state, and MODE_NO_OFFSET fixes the
 * offset at 0 at once.
 */
package unnamed;

import com.google.android.exoplayer2.C;

public final class TimestampAdjuster {

  public long firstSampleTimestamp;
  public long timestampOffset;
  public long lastUnadjustedTimestamp;

  public final synchronized long adjustTimestamp(long pts) {
    // C.TIME_UNSET passes through unchanged and neither fixes the offset nor records a last
    // timestamp.
    if (pts == C.TIME_UNSET) {
      return C.TIME_UNSET;
    }
    // Only the first call after reset fixes the offset. Example: with firstSampleTimestamp
    // 1,000,000 and a first pts of 5,000,000, the offset is -4,000,000, so a later 6,000,000 maps
    // to 2,000,000.
    if (this.timestampOffset == C.TIME_UNSET) {
      long firstTs = this.firstSampleTimestamp;
      if (firstTs == com.google.android.exoplayer2.util.TimestampAdjuster.MODE_SHARED) {
        Long threadTs = this.threadTimestamp.get();
        // Throws NullPointerException if this thread has set no value.
        threadTs.getClass();
        firstTs = threadTs;
      }
      this.timestampOffset = firstTs - pts;
      // Wakes any threads waiting on this adjuster's monitor.
      notifyAll();
    }
    this.lastUnadjustedTimestamp = pts;
    return pts + this.timestampOffset;
  }

  /** adjustTimestampWithWrap under the name the TS seeker calls it by. */
  public final long adjustTsTimestamp(long pts) {
    return adjustTimestampWithWrap(pts);
  }

  public final synchronized long adjustTimestampWithWrap(long pts) {
    long lastUnadj;
    if (pts == C.TIME_UNSET) {
      return C.TIME_UNSET;
    }
    lastUnadj = this.lastUnadjustedTimestamp;
    if (lastUnadj != C.TIME_UNSET) {
      // 33-bit 90 kHz timestamps wrap; pick the wrap closest to the last timestamp
      long lastPts = lastUnadj * 90000L / 1000000L;
      // 8589934592 is 2^33, and adding 2^32 rounds to the nearest wrap count. Example: lastPts =
      // 2^33-100 gives wrapReference 1, and a pts of 50 then becomes 2^33+50, which is 150 ticks
      // away and so is kept.
      long wrapReference = (4294967296L + lastPts) / 8589934592L;
      long ptsBelow = (wrapReference - 1L) * 8589934592L + pts;
      pts = wrapReference * 8589934592L + pts;
      if (Math.abs(ptsBelow - lastPts) < Math.abs(pts - lastPts)) {
        pts = ptsBelow;
      }
    }
    // Ticks are converted back to microseconds before the offset is applied.
    return this.adjustTimestamp(pts * 1000000L / 90000L);
  }

  public final synchronized long getFirstSampleTimestamp() {
    long result;
    result = this.firstSampleTimestamp;
    // Both mode values report C.TIME_UNSET, since neither is an actual sample time.
    if (result == com.google.android.exoplayer2.util.TimestampAdjuster.MODE_NO_OFFSET || result == com.google.android.exoplayer2.util.TimestampAdjuster.MODE_SHARED) {
      result = C.TIME_UNSET;
    }
    return result;
  }

  public final synchronized void reset(long firstSampleTimestampUs) {
    this.firstSampleTimestamp = firstSampleTimestampUs;
    // With MODE_NO_OFFSET the offset is 0 from the start; otherwise it stays unset until the first
    // adjusted timestamp.
    long offset = firstSampleTimestampUs == com.google.android.exoplayer2.util.TimestampAdjuster.MODE_NO_OFFSET ? 0L : C.TIME_UNSET;
    this.timestampOffset = offset;
    this.lastUnadjustedTimestamp = C.TIME_UNSET;
  }

  public TimestampAdjuster(long firstSampleTimestampUs) {
    this.threadTimestamp = new ThreadLocal<>();
    this.reset(firstSampleTimestampUs);
  }

  public final ThreadLocal<Long> threadTimestamp;
}
