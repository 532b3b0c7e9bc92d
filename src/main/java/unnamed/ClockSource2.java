package unnamed;

import android.os.Handler;
import android.os.Looper;

public interface ClockSource2 {
    public static final DefaultClock DEFAULT = new DefaultClock();

    Handler2 createHandler(Looper looper, Handler.Callback callback);

    long elapsedRealtime();

    long nanoTime();

    long uptimeMillis();
}
