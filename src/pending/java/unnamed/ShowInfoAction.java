package unnamed;

import kotlin.jvm.functions.Function0;

import android.app.Activity;


public final class ShowInfoAction implements Action {
    public final AccountState.CacheEntry item;
    public final SettingsScreen2 host;

    public ShowInfoAction(SettingsScreen2 host, AccountState.CacheEntry item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        SettingsScreen2 settingsScreen = this.host;
        Activity q = settingsScreen.activity;
        AccountState.CacheEntry entry = this.item;
        String str = entry.value;
        String path = entry.key;
        ConfigLoadCallback callback = new ConfigLoadCallback(settingsScreen);
        TaskUtils.schedule2(new ConfigLoadTask(str, false, q, path, callback));
        return UnitObject.instance;
    }
}
