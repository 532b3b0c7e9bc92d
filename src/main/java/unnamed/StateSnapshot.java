/*
 * Value record for two groups of player state, each a time, a Timeline, a count and a
 * MediaPeriodId, plus two trailing longs; all ten fields are final. equals compares every field,
 * the primitives directly and the objects through UriCryptoHelper.areEqual. hashCode hashes the
 * same ten fields.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import java.util.Arrays;

public final class StateSnapshot {
  public final long firstTime;
  public final Timeline firstOffset;
  public final int firstCount;
  public final MediaPeriodId firstState;
  public final long secondTime;
  public final Timeline secondOffset;
  public final int secondCount;
  public final MediaPeriodId secondState;
  public final long lastTime;
  public final long lastOffset;

  public StateSnapshot(
      long firstTime,
      Timeline firstOffset,
      int firstCount,
      MediaPeriodId firstState,
      long secondTime,
      Timeline secondOffset,
      int secondCount,
      MediaPeriodId secondState,
      long lastTime,
      long lastOffset) {
    this.firstTime = firstTime;
    this.firstOffset = firstOffset;
    this.firstCount = firstCount;
    this.firstState = firstState;
    this.secondTime = secondTime;
    this.secondOffset = secondOffset;
    this.secondCount = secondCount;
    this.secondState = secondState;
    this.lastTime = lastTime;
    this.lastOffset = lastOffset;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Requires the exact class rather than using instanceof; since the class is final, the two
    // tests agree.
    if (obj == null || StateSnapshot.class != obj.getClass()) {
      return false;
    }
    StateSnapshot other = (StateSnapshot) obj;
    // The primitive fields are compared first, so a cheap mismatch ends the check before any
    // object comparison.
    return this.firstTime == other.firstTime
        && this.firstCount == other.firstCount
        && this.secondTime == other.secondTime
        && this.secondCount == other.secondCount
        && this.lastTime == other.lastTime
        && this.lastOffset == other.lastOffset
        && UriCryptoHelper.areEqual(this.firstOffset, other.firstOffset)
        && UriCryptoHelper.areEqual(this.firstState, other.firstState)
        && UriCryptoHelper.areEqual(this.secondOffset, other.secondOffset)
        && UriCryptoHelper.areEqual(this.secondState, other.secondState);
  }

  @Override
  public final int hashCode() {
    // Boxes the fields into an array in declaration order. Arrays.hashCode counts a null entry as
    // 0, so a null Timeline or period id still hashes.
    return Arrays.hashCode(
        new Object[] {
          Long.valueOf(this.firstTime),
          this.firstOffset,
          Integer.valueOf(this.firstCount),
          this.firstState,
          Long.valueOf(this.secondTime),
          this.secondOffset,
          Integer.valueOf(this.secondCount),
          this.secondState,
          Long.valueOf(this.lastTime),
          Long.valueOf(this.lastOffset)
        });
  }
}
