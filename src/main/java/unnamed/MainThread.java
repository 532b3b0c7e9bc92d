package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the ad SDK's internals: the handler on the main looper that its tasks are posted to. */
public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThread() {
    }
}
