package unnamed;

/** When the app last synced (device time with the user's clock offset, TaskUtils.retryDelay) and how many syncs ran. */
public final class SyncTimes {
    public static int count;
    public static long lastSync;

    private SyncTimes() {
    }
}
