package unnamed;

/**
 * Sends the serialized backup to the signed-in account under key (kind 0), then runs callback.
 * The account server is the licence server's: its stand-in refuses, so nothing is stored; the
 * callback still runs, so the account page is shown again.
 */
public final class SendTask implements Action {
    public final String key;
    public final String serialized;
    public final Action callback;
    public final int kind;

    public SendTask(String key, String serialized, Action callback, int kind) {
        this.key = key;
        this.serialized = serialized;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (callback != null) {
            TaskUtils.runOnMainThread(callback);
        }
        return UnitObject.instance;
    }
}
