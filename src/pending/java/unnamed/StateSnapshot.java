package unnamed;

import java.util.Arrays;

public final class StateSnapshot {
  public final long firstTime;
  public final i07 firstOffset;
  public final int firstCount;
  public final nga firstState;
  public final long secondTime;
  public final i07 secondOffset;
  public final int secondCount;
  public final nga secondState;
  public final long lastTime;
  public final long lastOffset;

  public StateSnapshot(
      long firstTime,
      i07 firstOffset,
      int firstCount,
      nga firstState,
      long secondTime,
      i07 secondOffset,
      int secondCount,
      nga secondState,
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
    if (obj == null || StateSnapshot.class != obj.getClass()) {
      return false;
    }
    StateSnapshot other = (StateSnapshot) obj;
    return this.firstTime == other.firstTime
        && this.firstCount == other.firstCount
        && this.secondTime == other.secondTime
        && this.secondCount == other.secondCount
        && this.lastTime == other.lastTime
        && this.lastOffset == other.lastOffset
        && UriCryptoHelper.objectsEqual(this.firstOffset, other.firstOffset)
        && UriCryptoHelper.objectsEqual(this.firstState, other.firstState)
        && UriCryptoHelper.objectsEqual(this.secondOffset, other.secondOffset)
        && UriCryptoHelper.objectsEqual(this.secondState, other.secondState);
  }

  @Override
  public final int hashCode() {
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
