package unnamed;

import kotlin.jvm.functions.Function0;

import android.app.Activity;


public final class ShowInfoAction implements Action {
    public final AccountState.CacheEntry item;
    public final SettingsScreen2 host;
    /** The channel menu's info option (ChannelMenu, kind 4): the channel, its activity and onDone. */
    public final Channel channel;
    public final Activity activity;
    public final Action onDone;

    public ShowInfoAction(SettingsScreen2 host, AccountState.CacheEntry item) {
        this.host = host;
        this.item = item;
        this.channel = null;
        this.activity = null;
        this.onDone = null;
    }

    public ShowInfoAction(Activity activity, Channel channel, Action onDone, int kind) {
        this.host = null;
        this.item = null;
        this.channel = channel;
        this.activity = activity;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        if (this.channel != null) {
            // The channel's info: a sheet of its name, key, guide id and group, one line each
            // that it has; onDone hears the end as the menu's other options tell it.
            OptionSheet sheet = new OptionSheet(14, null, this.channel.displayName(), false);
            for (String line : new String[]{this.channel.channelKey, this.channel.epgId, this.channel.group}) {
                if (line != null && !line.isEmpty()) {
                    sheet.addSummary(line);
                }
            }
            sheet.show(this.activity);
            if (this.onDone != null) {
                this.onDone.invoke();
            }
            return UnitObject.instance;
        }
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
