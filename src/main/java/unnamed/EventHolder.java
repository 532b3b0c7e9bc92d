package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A holder whose step runs on the main thread (ClickDispatcher4's default kind posts Entry.CAST on
 * its handler). Only its shape is known: the step does nothing beyond being run there.
 */
public class EventHolder {
    public final Handler head = new Handler(Looper.getMainLooper());

    public static final class Entry {
        public static final Runnable CAST = () -> { };
    }
}
