/*
 * Gives elapsed, uptime and nano time readings and creates handlers on a looper; DEFAULT is one
 * shared instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public interface ExoClock {
    public static final DefaultClock DEFAULT = new DefaultClock();

    SystemHandlerWrapper createHandler(Looper looper, Handler.Callback callback);

    long elapsedRealtime();

    long nanoTime();

    long uptimeMillis();
}
