package unnamed;

/**
 * Syncs one of the premium account's devices with the licence server (SettingsScreen2.syncDevice):
 * the device's id, whether it holds items, and the callback that gets the result. No
 * implementation exists: the licence server stand-in refuses, so PremiumManager.syncClient stays
 * unset.
 */
public interface DeviceSyncClient {
    void sync(String deviceId, boolean hasItems, SyncResultCallback callback);
}
