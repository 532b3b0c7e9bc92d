/*
 * Identifies a player session by a string ID and, on SDK 31 or later, by a SessionIdHolder built
 * from a LogSessionId. Each instance also holds its own new Object, which equals and hashCode
 * include, so two instances are equal only when they are the same object.
 */
package unnamed;

import android.media.metrics.LogSessionId;

import java.util.Objects;

/** Identifier for a player instance. */
public final class PlayerSessionId {

  public final SessionIdHolder sessionHandle;
  public final String sessionId;
  public final Object identity;

  static {
    // Below SDK 31, builds and discards one instance through the string-only constructor, which is
    // only permitted there.
    if (com.google.android.exoplayer2.util.Util.SDK_INT < 31) {
      new PlayerSessionId("");
    } else {
      // Reading the field initializes SessionIdHolder.
      int unset = SessionIdHolder.UNSET;
    }
  }

  public PlayerSessionId(LogSessionId logSessionId, String sessionId) {
    sessionHandle = new SessionIdHolder(logSessionId);
    this.sessionId = sessionId;
    identity = new Object();
  }

  public PlayerSessionId(String sessionId) {
    // Throws on SDK 31 or later; sessionHandle stays null on this path.
    com.google.android.exoplayer2.util.Assertions.checkState(com.google.android.exoplayer2.util.Util.SDK_INT < 31);
    this.sessionId = sessionId;
    sessionHandle = null;
    identity = new Object();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PlayerSessionId)) {
      return false;
    }
    PlayerSessionId br = (PlayerSessionId) o;
    return Objects.equals(sessionId, br.sessionId)
        && Objects.equals(sessionHandle, br.sessionHandle)
        && Objects.equals(identity, br.identity);
  }

  @Override
  public int hashCode() {
    return Objects.hash(sessionId, sessionHandle, identity);
  }
}
