package unnamed;

import android.app.Activity;

import studio.daldefen.ottnavigator.EditProviderActivity;

/**
 * Opens the editor of a provider whose login or token is still to be filled in (TaskRunner11),
 * unless the activity has gone in the meantime.
 */
public final class ProviderEntryTask implements Runnable {
    public final Activity activity;
    public final ProviderRegistry.ProviderEntry entry;

    public ProviderEntryTask(Activity activity, ProviderRegistry.ProviderEntry entry) {
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    public final void run() {
        try {
            if (this.activity.isFinishing()) {
                return;
            }
            EditProviderActivity.EditLauncher.startEdit(this.activity, this.entry.typeInfo, this.entry, null);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
