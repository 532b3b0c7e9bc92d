/*
 * Action that, when invoked, schedules a launch for the cache entry's key through TaskUtils, with
 * results going to the settings screen through a LaunchCallback; invoke returns the shared unit
 * instance on its only path.
 */
package unnamed;

public final class CacheLaunchAction implements Action {
    public final AccountState.CacheEntry entry;
    public final SettingsScreen2 listener;

    public CacheLaunchAction(SettingsScreen2 settingsScreen2, AccountState.CacheEntry cacheEntry) {
        this.entry = cacheEntry;
        this.listener = settingsScreen2;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        String key = this.entry.key;
        LaunchCallback launchCallback = new LaunchCallback(this.listener);
        SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
        TaskUtils.schedule2(new SwitchFunction(key, null, launchCallback, 1));
        return UnitObject.instance;
    }
}
