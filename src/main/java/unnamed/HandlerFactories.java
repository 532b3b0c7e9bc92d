package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/** The app graph's handler modules: MAIN posts to the main thread, BACKGROUND to its own thread. */
public final class HandlerFactories {

    public static final Provider2 MAIN = new Provider2() {
        @Override
        public Object get() {
            return new Handler(Looper.getMainLooper());
        }
    };

    public static final Provider2 BACKGROUND = new Provider2() {
        @Override
        public Object get() {
            HandlerThread thread = new HandlerThread("background");
            thread.start();
            return new Handler(thread.getLooper());
        }
    };

    private HandlerFactories() {
    }
}
