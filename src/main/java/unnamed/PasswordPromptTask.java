/*
 * Runnable that opens a text-input dialog asking for a password over the stored activity and
 * passes what is entered to a BackupPasswordInputCallback built from the owner, listener, activity
 * and the two names. The title comes from the password string resource, read through the
 * application instance rather than the activity. Any Exception raised while building the dialog
 * goes to TaskUtils.logError, so it does not leave run.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

public final class PasswordPromptTask implements Runnable {
    public final Activity activity;
    public final ConfigFlags listener;
    public final ActivityBackupMenu owner;
    /**
     * The two names are passed unchanged to the callback; this class does not read them itself.
     */
    public final String sourceName;
    public final String targetName;

    public PasswordPromptTask(ActivityBackupMenu activityBackupMenu, ConfigFlags listener, Activity activity, String str, String str2) {
        this.activity = activity;
        this.listener = listener;
        this.owner = activityBackupMenu;
        this.sourceName = str;
        this.targetName = str2;
    }

    @Override
    public final void run() {
        try {
            Context context = BaseApplication.instance;
            new TextInputDialog(context.getString(R.string.password), false, null, null, 14).buildDialog(this.activity, null, new BackupPasswordInputCallback(this.owner, this.listener, this.activity, this.sourceName, this.targetName));
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
