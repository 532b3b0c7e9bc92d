/*
 * Action that builds a ConfigLoadTask from the cache entry's value and key, the settings screen's
 * activity and a DismissCallback on that screen. It hands the task to TaskUtils.schedule2 and
 * returns the Unit instance without waiting for the load.
 */
package unnamed;

import android.app.Activity;

import java.util.List;

public final class ShareTask implements Action {
    public final SettingsScreen2 screen;
    public final AccountState.CacheEntry entry;

    public ShareTask(SettingsScreen2 screen, AccountState.CacheEntry entry) {
        this.screen = screen;
        this.entry = entry;
    }

    @Override
    public final Object invoke() {
        List<ChannelGroups2.Group> groups = ChannelGroups2.groups;
        SettingsScreen2 settingsScreen2 = this.screen;
        Activity mainActivity = settingsScreen2.activity;
        AccountState.CacheEntry cacheEntry = this.entry;
        ConfigLoadTask configLoadTask = new ConfigLoadTask(cacheEntry.value, true, mainActivity, cacheEntry.key, new DismissCallback(settingsScreen2, 0));
        TaskUtils.schedule2(configLoadTask);
        return UnitObject.instance;
    }
}
