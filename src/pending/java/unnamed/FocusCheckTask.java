package unnamed;

import studio.daldefen.ottnavigator.MainActivity;

public final class FocusCheckTask implements Runnable {
    public final MainActivity activity;
    public final FocusTracker.Listener listener;

    public FocusCheckTask(MainActivity activity, FocusTracker.Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            MainActivity activity = this.activity;
            if (activity.isFinishing() || !activity.hasWindowFocus()) {
                LazyValue2 logger = Log2.delegate;
                // the activity cannot be handled now, so remember it for later
                FocusTracker.pendingFocus = true;
            } else {
                LazyValue2 logger = Log2.delegate;
                LazyValue2 state = FocusTracker.state;
                FocusTracker.handle(this.activity, listener);
            }
        } catch (Exception e) {
            LazyValue2 logger = Log2.delegate;
            Log2.error(e, null);
        }
    }
}
