/*
 * An immutable pair of playback speed and pitch, both required to be positive, with equality on
 * the exact float values. speedMilli holds the speed rounded to thousandths, so 1.5f becomes 1500.
 */
package unnamed;

import java.util.Locale;

public final class PlaybackParameters {
  public static final PlaybackParameters DEFAULT = new PlaybackParameters(1.0f, 1.0f);

  public final int speedMilli;
  public final float pitch;
  public final float speed;

  static {
    int version = com.google.android.exoplayer2.util.Util.SDK_INT;
    Integer.toString(0, 36);
    Integer.toString(1, 36);
  }

  public PlaybackParameters(float speed, float pitch) {
    // checkState rejects zero, negative and NaN values, since NaN > 0 is false.
    com.google.android.exoplayer2.util.Assertions.checkState(speed > 0.0f);
    com.google.android.exoplayer2.util.Assertions.checkState(pitch > 0.0f);
    this.speed = speed;
    this.pitch = pitch;
    this.speedMilli = Math.round(speed * 1000.0f);
  }

  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || PlaybackParameters.class != o.getClass()) {
      return false;
    }
    PlaybackParameters that = (PlaybackParameters) o;
    return this.speed == that.speed && this.pitch == that.pitch;
  }

  public int hashCode() {
    // Hashes the raw float bits, which agrees with equals here because NaN and -0.0 can't pass the
    // constructor checks.
    return ((527 + Float.floatToRawIntBits(this.speed)) * 31) + Float.floatToRawIntBits(this.pitch);
  }

  public String toString() {
    int version = com.google.android.exoplayer2.util.Util.SDK_INT;
    // Locale.US makes the decimal separator a dot; values are rounded to two places.
    return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", this.speed, this.pitch);
  }
}
