package unnamed;

import android.app.Activity;

/**
 * A choice in an Xtream provider's stream format sheet (ConfigTask2): stored as the provider's
 * "stt" attribute, which XtreamProvider.getItemUrl reads ("auto", as when unset, removes it), then
 * every provider is saved and the settings menu rebuilt, as a picker's choice (PickerClickAction).
 * Kind 1 (TaskInvoker2 kind 3, off the main thread): makes the backup that ActivityBackupMenu's sheet
 * chose (BackupOptions: providers, settings and channel properties go in or stay out, the password
 * protects it) with ProfileSync.encodeRequest, and hands its text (null: nothing to back up) to the
 * menu's postResult, which shows it; the sheet's media library and delete-after-restore ticks have
 * no part in the export's request.
 */
public final class EntryTask implements Action<UnitObject> {
    public final String key;
    public final String selectedKey;
    public final XtreamProvider provider;
    public final ItemEditor host;
    public final int kind;
    public final BackupOptions options;
    public final ResultHolder holder;
    public final Activity activity;
    public final ActivityBackupMenu launcher;

    public EntryTask(String key, String selectedKey, XtreamProvider provider, ItemEditor host, int kind) {
        this.key = key;
        this.selectedKey = selectedKey;
        this.provider = provider;
        this.host = host;
        this.kind = kind;
        this.options = null;
        this.holder = null;
        this.activity = null;
        this.launcher = null;
    }

    public EntryTask(BackupOptions options, ResultHolder holder, Activity activity, ActivityBackupMenu launcher, int kind) {
        this.key = null;
        this.selectedKey = null;
        this.provider = null;
        this.host = null;
        this.kind = kind;
        this.options = options;
        this.holder = holder;
        this.activity = activity;
        this.launcher = launcher;
    }

    @Override
    public UnitObject invoke() {
        if (this.kind == 1) {
            SyncRequest request = new SyncRequest(true, 48 | (options.providers ? 0 : 1) | (options.settings ? 0 : 2) | (options.channelProps ? 0 : 4));
            request.passphrase = options.password;
            launcher.postResult(activity, new ProfileSync().encodeRequest(request), holder);
            return UnitObject.instance;
        }
        provider.settings.attributes.put("stt", Objects2.areEqual(key, "auto") ? null : key);
        ItemEditor.runAndSave(null);
        host.buildMenu();
        return UnitObject.instance;
    }
}
