package unnamed;

import android.content.Context;
import android.view.ViewTreeObserver;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.ComponentActivity;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The component activity the copied lifecycle observers serve (ActivityLifecycleObserver,
 * BackDispatcherObserver, StopInputCanceller): androidx's served ComponentActivity with the few
 * pieces of its own those copies reach: its context holder, its fully-drawn reporter, its back
 * callbacks and the back dispatcher lookup.
 */
public class BaseActivity2 extends ComponentActivity {
    /** Flags shared by all such activities; none is set. */
    public static int sharedFlags;

    public final ContextHelper contextHelper = new ContextHelper();
    public final DrawnExecutor drawnExecutor = new DrawnExecutor();
    /** The back callbacks registered on this activity (ActionRunnable kind 0 adds one). */
    public final CopyOnWriteArrayList<Object> callbacks = new CopyOnWriteArrayList<>();

    /** Holds the context while the activity is alive; cleared on destroy. */
    public static final class ContextHelper {
        public volatile Context context;
    }

    /** Waits for the first draw after a fully-drawn report; removed from the decor view on destroy. */
    public static final class DrawnExecutor implements Runnable, ViewTreeObserver.OnDrawListener {
        public boolean drawn;

        @Override
        public void run() {
        }

        @Override
        public void onDraw() {
            this.drawn = true;
        }
    }

    /** The platform's back dispatcher of an activity. */
    public static final class BackHelper {
        public static final BackHelper instance = new BackHelper();

        public OnBackInvokedDispatcher dispatcherOf(BaseActivity2 activity) {
            return activity.getOnBackInvokedDispatcher();
        }
    }
}
