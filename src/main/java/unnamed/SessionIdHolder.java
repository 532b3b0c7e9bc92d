/*
 * Holds a platform media metrics log session id, alongside an UNSET constant of zero.
 */
package unnamed;

import android.media.metrics.LogSessionId;

public final class SessionIdHolder {
   public static final int UNSET;
   public final LogSessionId logSessionId;

   static {
      UNSET = 0;
   }

   public SessionIdHolder(LogSessionId logSessionId) {
      this.logSessionId = logSessionId;
   }
}
