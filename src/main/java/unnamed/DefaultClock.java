/*
 * Supplies the platform clocks and builds handlers on a given looper for callers of ExoClock, so
 * timing and message posting go through one replaceable object.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** The system clock, and handlers made on the given looper. */
public final class DefaultClock implements ExoClock {

    @Override
    public SystemHandlerWrapper createHandler(Looper looper, Handler.Callback callback) {
        // The callback runs on the given looper's thread.
        return new SystemHandlerWrapper(new Handler(looper, callback));
    }

    @Override
    public long elapsedRealtime() {
        // Counts since boot including deep sleep, unlike uptimeMillis.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public long nanoTime() {
        return System.nanoTime();
    }

    @Override
    public long uptimeMillis() {
        return SystemClock.uptimeMillis();
    }
}
