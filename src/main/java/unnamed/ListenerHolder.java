package unnamed;

public final class ListenerHolder {
    public final Object lock = new Object();
    /** The main thread's handler, on which ClickDispatcher4 (kind 3) posts the holder's step. */
    public final android.os.Handler head = new android.os.Handler(android.os.Looper.getMainLooper());

    /** The step ClickDispatcher4 kind 3 posts; only its shape is known, so running it does nothing. */
    public static final class Entry {
        public static final Runnable CAST = () -> { };
    }

    public VideoControlService listener;

    public final void setListener(VideoControlService listener) {
        synchronized (this.lock) {
            this.listener = listener;
        }
    }

    public abstract static class Listener {
        public void onStart() {
        }

        public void onStop() {
        }

        public void onCancel() {
        }
    }
}
