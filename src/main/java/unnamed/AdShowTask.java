/*
 * Runs on demand to show a dialog for an activity. With a provider entry it opens a PlaylistHolder
 * that reports back to the dialog helper through a CastDialogCallback. Without one it asks the
 * helper for the cast dialog with the given label. A cleared or finishing weakly held activity
 * stops the task before either path.
 */
package unnamed;

import unnamed.ProviderRegistry.ProviderEntry;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class AdShowTask implements Runnable {
    public final WeakReference activityRef;
    public final ProviderEntry providerEntry;
    public final CastDialogHelper dialogHelper;
    public final Activity activity;
    public final String label;

    public AdShowTask(WeakReference weakReference, ProviderEntry providerEntry, CastDialogHelper castDialogHelper, Activity activity, String str) {
        this.activityRef = weakReference;
        this.providerEntry = providerEntry;
        this.dialogHelper = castDialogHelper;
        this.activity = activity;
        this.label = str;
    }

    @Override
    public final void run() {
        try {
            // A null reference skips the liveness check, so the dialog is shown against the strong
            // activity field in any case.
            if (this.activityRef != null) {
                Activity current = (Activity) this.activityRef.get();
                if (current == null || current.isFinishing()) {
                    return;
                }
            }
            ProviderEntry providerEntry = this.providerEntry;
            Activity activity = this.activity;
            CastDialogHelper castDialogHelper = this.dialogHelper;
            if (providerEntry == null) {
                castDialogHelper.showCastDialog(activity, this.label);
                return;
            }
            castDialogHelper.prepareDialog();
            new PlaylistHolder(this.providerEntry, null, new CastDialogCallback(castDialogHelper), null, null, 54).show(activity);
        } catch (Exception e) {
            SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
