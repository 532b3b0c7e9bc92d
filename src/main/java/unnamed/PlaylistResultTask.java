package unnamed;

/** Hands a chosen channel and its guide name to a search panel's callback, on the main thread. */
public final class PlaylistResultTask implements Runnable {
    public final PlaylistLoader.Callback callback;
    public final Object item;
    public final String name;

    public PlaylistResultTask(PlaylistLoader.Callback callback, Object item, String name) {
        this.callback = callback;
        this.item = item;
        this.name = name;
    }

    @Override
    public final void run() {
        try {
            callback.onResult(item, name);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
