package unnamed;

public final class TimestampAdjuster {

  public long firstSampleTimestamp;
  public long timestampOffset;
  public long lastUnadjustedTimestamp;

  public final synchronized long adjustTimestamp(long pts) {
    if (pts == -9223372036854775807L) {
      return -9223372036854775807L;
    }
    if (this.timestampOffset == -9223372036854775807L) {
      long firstTs = this.firstSampleTimestamp;
      if (firstTs == 9223372036854775806L) {
        Long threadTs = this.threadTimestamp.get();
        threadTs.getClass();
        firstTs = threadTs;
      }
      this.timestampOffset = firstTs - pts;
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
    if (pts == -9223372036854775807L) {
      return -9223372036854775807L;
    }
    lastUnadj = this.lastUnadjustedTimestamp;
    if (lastUnadj != -9223372036854775807L) {
      // 33-bit 90 kHz timestamps wrap; pick the wrap closest to the last timestamp
      long lastPts = lastUnadj * 90000L / 1000000L;
      long wrapReference = (4294967296L + lastPts) / 8589934592L;
      long ptsBelow = (wrapReference - 1L) * 8589934592L + pts;
      pts = wrapReference * 8589934592L + pts;
      if (Math.abs(ptsBelow - lastPts) < Math.abs(pts - lastPts)) {
        pts = ptsBelow;
      }
    }
    return this.adjustTimestamp(pts * 1000000L / 90000L);
  }

  public final synchronized long getFirstSampleTimestamp() {
    long result;
    result = this.firstSampleTimestamp;
    if (result == 9223372036854775807L || result == 9223372036854775806L) {
      result = -9223372036854775807L;
    }
    return result;
  }

  public final synchronized void reset(long firstSampleTimestampUs) {
    this.firstSampleTimestamp = firstSampleTimestampUs;
    long offset = firstSampleTimestampUs == 9223372036854775807L ? 0L : -9223372036854775807L;
    this.timestampOffset = offset;
    this.lastUnadjustedTimestamp = -9223372036854775807L;
  }

  public TimestampAdjuster(long firstSampleTimestampUs) {
    this.threadTimestamp = new ThreadLocal<>();
    this.reset(firstSampleTimestampUs);
  }

  public final ThreadLocal<Long> threadTimestamp;
}
