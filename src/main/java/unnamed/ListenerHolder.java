package unnamed;

public final class ListenerHolder {
    public final Object lock = new Object();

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
